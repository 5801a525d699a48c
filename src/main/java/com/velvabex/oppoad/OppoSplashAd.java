/*
 * Shows an SDK splash ad on demand. init only records the activity and position. Each show
 * releases any earlier SDK splash and builds a new one, with the game name as title and
 * description. Dismissal and both failure callbacks release the ad and call onClose, so the caller
 * goes on the same way whether or not an ad appeared. An exception while building the ad also
 * calls onClose.
 */
package com.velvabex.oppoad;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;

public class OppoSplashAd extends BaseSplashAd implements ISplashAdListener {

    private SplashAd mAd;

    @Override
    public void init(Activity activity, String adPosId) {
        if (mActivity != activity) {
            mActivity = activity;
        }
        this.adPosId = adPosId;
    }

    @Override
    public void show(String adPosId, Activity activity, AdListener adListener) {

        this.adListener = adListener;
        mActivity = activity;

        try {
            // Releasing first means at most one SDK splash is held at a time, even if show is
            // called again before the last one ended.
            destroyAd();
            // The SDK gets 3000 ms to fetch the splash.
            SplashAdParams params = new SplashAdParams.Builder().setFetchTimeout(3000L).setTitle(GlobalGameConfig.getGameName()).setDesc(GlobalGameConfig.getGameName()).build();
            // Building the SplashAd is the only start step here; there is no separate load or show
            // call, and further progress arrives through the listener methods below.
            mAd = new SplashAd(activity, adPosId, this, params);
        } catch (Exception e) {
            GLogger.e("oppo splash init error %s", e);
            this.adListener.onClose();
        }
    }

    /** Releases the current SDK splash ad, if there is one. */
    private void destroyAd() {
        if (mAd != null) {
            mAd.destroyAd();
            mAd = null;
        }
    }

    @Override
    public void onAdDismissed() {
        GLogger.d("oppo splash ad on dismissed.");
        // Released before the caller is told, so a show started from onClose builds a fresh ad.
        destroyAd();
        if (adListener != null) {
            adListener.onClose();
        }
    }

    @Override
    public void onAdShow(String msg) {
        GLogger.d("oppo splash ad on show. msg:%s", msg);
    }

    @Override
    public void onAdShow() {
        GLogger.d("oppo splash ad on show.");
    }

    @Override
    public void onAdFailed(String msg) {
        GLogger.d("oppo splash ad on failed %s.", msg);
        destroyAd();
        if (adListener != null) {
            adListener.onClose();
        }
    }

    @Override
    public void onAdFailed(int code, String msg) {
        GLogger.d("oppo splash ad on failed %d %s.", code, msg);
        destroyAd();
        if (adListener != null) {
            adListener.onClose();
        }
    }

    @Override
    public void onAdClick() {
        GLogger.d("oppo splash ad on click.");
    }

}
