// Stand-in for OPPO's ad SDK: an interstitial ad. A show plays through: shown, then closed.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final String posId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Context context, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.load("interstitial " + posId, listener::onAdReady,
                code -> listener.onAdFailed(code, "interstitial load failed"));
    }

    /**
     * Shown and closed both follow on the next main-looper turn, with no click and nothing
     * actually displayed.
     */
    public void showAd() {
        MobAdManager.play("show interstitial " + posId, () -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroy interstitial " + posId);
    }
}
