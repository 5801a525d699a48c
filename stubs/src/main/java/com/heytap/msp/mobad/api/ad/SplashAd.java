// Stand-in for OPPO's ad SDK: a splash ad, loaded and shown as it is made, then dismissed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    private final String posId;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.posId = posId;
        MobAdManager.load("splash " + posId + " titled " + params.title, () -> {
            listener.onAdShow();
            listener.onAdDismissed();
        }, code -> listener.onAdFailed(code, "splash load failed"));
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroy splash " + posId);
    }
}
