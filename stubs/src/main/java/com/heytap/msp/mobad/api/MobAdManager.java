// Stand-in for OPPO's ad SDK, its entry point: no ad is fetched or drawn. Every load is answered on
// the main looper with success, unless a test has asked for the next one to fail.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

public class MobAdManager {
    public static final String TAG = "MobAd";
    private static final MobAdManager instance = new MobAdManager();
    private static int nextLoadError = 0;

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        Log.d(TAG, "init " + appId);
    }

    /** A test's call: the next load fails with this code. */
    public static void failNextLoad(int code) {
        nextLoadError = code;
    }

    /** Logs the load and answers it on the main looper. */
    public static void load(String what, Runnable loaded, IntConsumer failed) {
        int code = nextLoadError;
        nextLoadError = 0;
        Log.d(TAG, "load " + what);
        post(() -> {
            if (code == 0) loaded.run();
            else failed.accept(code);
        });
    }

    /** Logs the request and runs its callbacks on the main looper. */
    public static void play(String what, Runnable callbacks) {
        Log.d(TAG, what);
        post(callbacks);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
