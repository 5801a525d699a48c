/*
 * Answers the engine's value queries for one activity.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/** The engine's runtime proxy for the game's activity. */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String laya_get_value(String key) {
        // Only "CacheDir" is known, answered with the cache directory's absolute path; any other
        // key gets null.
        return "CacheDir".equals(key) ? mActivity.getCacheDir().getAbsolutePath() : null;
    }
}
