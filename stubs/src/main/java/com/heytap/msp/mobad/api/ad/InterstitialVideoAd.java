// Stand-in for OPPO's ad SDK: a full-screen (interstitial) video ad. A show plays through to the end.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd {
    private final String posId;
    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.load("full-screen video " + posId, listener::onAdReady,
                code -> listener.onAdFailed(code, "full-screen video load failed"));
    }

    /**
     * Every show counts as watched to the end, with no click or skip, all on one main-looper turn.
     */
    public void showAd() {
        MobAdManager.play("show full-screen video " + posId, () -> {
            listener.onAdShow();
            listener.onVideoPlayComplete();
            listener.onAdClose();
        });
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroy full-screen video " + posId);
    }
}
