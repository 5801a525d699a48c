/*
 * Drives the Proxy static methods as the engine's scripts would, on the GameActivity that
 * AppTestBase launches before each test, then checks what the shell did. Scripts sent back to the
 * engine are read from the ConchJNI.TAG log through lastJs and lastJsArg. Toasts, dialogs and the
 * vibrator are read through Robolectric shadows, and the GameCenterSDK and GLogger logs show what
 * reached those hooks. Where a call answers through the main looper, idle() runs it before the
 * assertion, because the result only appears once the looper has run.
 */
package com.velvabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import com.nearme.game.sdk.GameCenterSDK;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import layaair.game.browser.ConchJNI;

/** The game's script calls that the shell answers itself. */
public class ProxyTest extends AppTestBase {
    @Test
    public void loginGivesTheDeviceIdThenComplete() throws Exception {
        // get(0) expects the ok callback, carrying the device id as code, to be the first script
        // logged since launch. lastJs expects the done callback to be the last, so ok comes before
        // done, and fail is never sent.
        Proxy.login("ok", "fail", "done");
        assertEquals("RunJS velvabex_android_proxy.callCallback(\"ok\",{\"code\":\"" + GlobalGameConfig.getDeviceId() + "\"})",
                logs(ConchJNI.TAG).get(0));
        assertEquals("RunJS velvabex_android_proxy.callCallback(\"done\")", lastJs());
    }

    @Test
    public void weChatOpenIdReachesTheCallback() throws Exception {
        Proxy.getWeChatOpenId("cb");
        // The openid arrives through the main looper, so the callback script exists only after
        // this idle. The pattern expects "o" followed by 32 lowercase hex digits.
        idle();
        assertTrue(lastJsArg().getString("openid").matches("o[0-9a-f]{32}"));
    }

    @Test
    public void userIdIsKept() {
        Proxy.setUserId("player-7");
        assertEquals("player-7", GlobalGameConfig.getUserId());
    }

    @Test
    public void toastShowsTheTitleAndNeedsOne() {
        Proxy.showToast("{\"text\":\"no title\"}");
        // Even after the looper runs, JSON with no title leaves no toast at all, not an empty one.
        idle();
        assertNull(ShadowToast.getLatestToast());
        Proxy.showToast("{\"title\":\"hi\"}");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modalConfirmAnswersConfirmNotCancel() {
        Proxy.showModal("Quit?", "Progress is kept", "Yes", "No", "cb");
        idle();
        // Clicking the positive button should produce a callback whose two flags read confirm true
        // and cancel false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("RunJS velvabex_android_proxy.callCallback(\"cb\",true,false)", lastJs());
    }

    @Test
    public void loadingShowsTheTextThenHides() {
        Proxy.showLoading("Loading level");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // The search walks the dialog's whole view tree, and it must find exactly one view showing
        // the text.
        dialog.getWindow().getDecorView().findViewsWithText(found, "Loading level", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        Proxy.hideLoading();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vibrateShortAndLong() {
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        Proxy.vibrateShort();
        // The shadow reports the duration of the latest vibration, so the two checks read 15 ms,
        // then 400 ms.
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
        Proxy.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void clipboardReadsBackWhatWasSet() {
        Proxy.setClipboardData("invite-42");
        // No idle() is needed, so the clipboard write and read both happen within the call.
        assertEquals("invite-42", Proxy.getClipboardData());
    }

    @Test
    public void systemInfoDescribesTheDevice() throws Exception {
        JSONObject info = new JSONObject(Proxy.getSystemInfoSync());
        assertEquals("android", info.getString("platform"));
        assertTrue(info.getInt("screenWidth") > 0 && info.getInt("windowHeight") > 0);
        assertTrue(info.getDouble("pixelRatio") > 0);
        assertTrue(info.getString("system").startsWith("Android "));
    }

    @Test
    public void launchOptionsCarryTheIntentExtras() throws Exception {
        // The intent is replaced after launch, so getLaunchOptionsSync must read the activity's
        // current intent at call time for the extra to show under query.
        activity.setIntent(new Intent().putExtra("scene", "1001"));
        assertEquals("1001", new JSONObject(Proxy.getLaunchOptionsSync()).getJSONObject("query").getString("scene"));
    }

    @Test
    public void backKeyRunsTheGameBackCallbackAndExits() {
        // The back key should be consumed (true), hand the engine a guarded call that runs only if
        // GA.invokeGameBackCallback exists, and finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("RunJS if(GA.invokeGameBackCallback){GA.invokeGameBackCallback()}", lastJs());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leisureSubjectIsAskedOfTheGameCenter() {
        Proxy.jumpLeisureSubject();
        assertTrue(logs(GameCenterSDK.TAG).contains("jumpLeisureSubject"));
    }

    @Test
    public void keyActionReachesTheChannelHook() {
        Proxy.reportKeyAction("{\"action\":\"level_up\"}");
        // The JSON argument is expected in the log exactly as passed, after "reportKeyAction ".
        assertTrue(logs(GLogger.TAG).contains("reportKeyAction {\"action\":\"level_up\"}"));
    }
}
