// Stand-in for the LayaAir engine: a plain view, no renderer and no JS; it logs what it is asked.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Init reads CacheDir from the stored proxy and builds a black FrameLayout, so the proxy must be
 * set first and the view stays null until init.
 */
public class GameEngine implements IPlugin {
    public static final String TAG = "LayaEngine";

    public static class LayaEngine {
        public void setInterceptKey(boolean intercept) {
            Log.d(TAG, "setInterceptKey " + intercept);
        }
    }

    public final LayaEngine mLayaGameEngine = new LayaEngine();
    private final Context context;
    private IPluginRuntimeProxy proxy;
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        Log.d(TAG, "option " + key + " = " + value);
    }

    public void game_plugin_init(int threadMode) {
        Log.d(TAG, "init, threads " + threadMode + ", cache " + proxy.laya_get_value("CacheDir"));
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.BLACK);
    }

    public View game_plugin_get_view() {
        return view;
    }

    public void game_plugin_onPause() {
        Log.d(TAG, "onPause");
    }

    public void game_plugin_onResume() {
        Log.d(TAG, "onResume");
    }

    public void game_plugin_onDestory() {
        Log.d(TAG, "onDestroy");
    }
}
