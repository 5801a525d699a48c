/*
 * Answers the game scripts' requests to the device: toasts, a two-button dialog, a loading
 * indicator, vibration, the clipboard, screen sizes and the launch extras. Each method works on
 * the activity that EngineHelper returns. The toast, dialog and loading calls go through
 * runOnUiThread, while vibration and the clipboard run on the caller's thread. The loading item
 * and vibrator live in the singleton and must be set by their setters before showLoading,
 * hideLoading or vibrate. getSystemInfo and getLaunchOptions return JSON text, or "{}" when
 * building it fails.
 */
package com.velvabex.game.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.velvabex.game.EngineHelper;
import com.velvabex.utils.GLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the game's scripts ask of the device. They call from the engine's thread, so UI work goes
 * to the game activity's UI thread.
 */
public class GameHelper {
    /**
     * Shown and hidden by showLoading and hideLoading, always on the UI thread.
     */
    public interface LoadingItem {
        void show(String text);
        void hide();
    }

    /**
     * The positive button gives (true, false) and the negative one (false, true).
     */
    public interface ModalCallback {
        void onResult(boolean confirm, boolean cancel);
    }

    private static final GameHelper instance = new GameHelper();

    private LoadingItem loadingItem;
    private Vibrator vibrator;

    public static GameHelper getInstance() {
        return instance;
    }

    public void setLoadingItem(LoadingItem loadingItem) {
        this.loadingItem = loadingItem;
    }

    public void setGameVibrator(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    private static void runOnUiThread(Runnable action) {
        // Activity.runOnUiThread runs the action at once when already on the UI thread and posts
        // it otherwise.
        EngineHelper.getGameActivity().runOnUiThread(action);
    }

    /** Runs the game's back callback, when the game has one. */
    public void callGameBack(Activity activity) {
        // The guard makes the script do nothing when the game has not defined the callback.
        EngineHelper.runJsCode("if(GA.invokeGameBackCallback){GA.invokeGameBackCallback()}");
    }

    public void showToast(String text) {
        runOnUiThread(() -> Toast.makeText(EngineHelper.getGameActivity(), text, Toast.LENGTH_SHORT).show());
    }

    public void showModal(String title, String content, String confirmText, String cancelText, ModalCallback callback) {
        // Not cancelable, so back or an outside tap cannot close it, and the callback only comes
        // from the two buttons.
        runOnUiThread(() -> new AlertDialog.Builder(EngineHelper.getGameActivity())
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> callback.onResult(true, false))
                .setNegativeButton(cancelText, (dialog, which) -> callback.onResult(false, true))
                .show());
    }

    public void showLoading(String text) {
        // loadingItem is read when the action runs, so the item set last by then is the one used.
        runOnUiThread(() -> loadingItem.show(text));
    }

    public void hideLoading() {
        runOnUiThread(() -> loadingItem.hide());
    }

    public void vibrate(long milliseconds) {
        vibrator.vibrate(milliseconds);
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) EngineHelper.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void setClipboard(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, "" when it holds none. */
    public String getClipboard() {
        ClipData clip = clipboard().getPrimaryClip();
        // coerceToText also turns a URI or intent item into text; only the first item is read.
        return clip == null || clip.getItemCount() == 0 ? ""
                : clip.getItemAt(0).coerceToText(EngineHelper.getGameActivity()).toString();
    }

    /** Sizes are in density-independent pixels, as the game lays out. */
    public String getSystemInfo() {
        Activity activity = EngineHelper.getGameActivity();
        DisplayMetrics screen = new DisplayMetrics();
        // getRealMetrics measures the whole display, system bars included, while the resources'
        // metrics below give the app's window.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        DisplayMetrics window = activity.getResources().getDisplayMetrics();
        try {
            // Pixels are divided by density and rounded: 1080 by 2340 at density 3.0 gives 360 by
            // 780.
            return new JSONObject()
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("pixelRatio", screen.density)
                    .put("screenWidth", Math.round(screen.widthPixels / screen.density))
                    .put("screenHeight", Math.round(screen.heightPixels / screen.density))
                    .put("windowWidth", Math.round(window.widthPixels / window.density))
                    .put("windowHeight", Math.round(window.heightPixels / window.density))
                    .put("system", "Android " + Build.VERSION.RELEASE)
                    .put("platform", "android")
                    .toString();
        } catch (JSONException e) {
            GLogger.e("system info: %s", e);
            return "{}";
        }
    }

    /** The game activity's launch intent, its extras as the query. */
    public String getLaunchOptions() {
        JSONObject query = new JSONObject();
        Bundle extras = EngineHelper.getGameActivity().getIntent().getExtras();
        try {
            if (extras != null) {
                for (String key : extras.keySet()) {
                    // JSONObject.wrap turns arrays, collections and maps into JSON; for a value it
                    // cannot wrap it returns null, and put with null leaves the key out.
                    query.put(key, JSONObject.wrap(extras.get(key)));
                }
            }
            // Extras {from: "push"} give {"query":{"from":"push"}}, and no extras give
            // {"query":{}}.
            return new JSONObject().put("query", query).toString();
        } catch (JSONException e) {
            GLogger.e("launch options: %s", e);
            return "{}";
        }
    }
}
