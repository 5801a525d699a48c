/*
 * Wraps one SDK InterstitialVideoAd and tracks it in status: Loading while a load runs, Loaded on
 * onAdReady, Showing once show starts it, and Default after a failure. The SDK's callbacks become
 * the base class's events and the listener's calls. After a close the next load starts at once;
 * after a failure it starts after the retry interval.
 */
package com.velvabex.oppoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.utils.GlobalGameConfig;

/**
 * The SDK's full-screen video. A show before it has loaded does nothing; a close loads the next.
 */
public class OppoFullScreenVideoAd extends BaseFullScreenVideoAd implements IInterstitialVideoAdListener {

    private InterstitialVideoAd mAd;
    /**
     * Whether the video played to its end since the last show; decides whether onAdClose reports a
     * skip.
     */
    private boolean completed = false;

    @Override
    public void init(Activity activity, String adPosId) {
        mActivity = activity;
        this.adPosId = adPosId;
        mAd = new InterstitialVideoAd(activity, adPosId, this);
        loadAd();
    }

    private void loadAd() {
        status = AdStatus.Loading;
        mAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        mAd.destroyAd();
    }

    @Override
    public void show(String adId, Activity activity, AdListener listener) {
        super.show(adId, activity, listener);
        // Only a loaded video is shown; the super call runs in every case.
        if (status == AdStatus.Loaded) {
            status = AdStatus.Showing;
            completed = false;
            activity.runOnUiThread(mAd::showAd);
        }
    }

    @Override
    public void onAdReady() {
        status = AdStatus.Loaded;
        sendOnLoadEvent();
    }

    @Override
    public void onAdShow() {
        sendOnShowEvent();
        if (adListener != null) {
            adListener.onShow(ecpm);
        }
    }

    @Override
    public void onAdClick() {
        sendOnClickEvent();
        if (adListener != null) {
            adListener.onClick();
        }
    }

    @Override
    public void onVideoPlayComplete() {
        completed = true;
    }

    @Override
    public void onAdClose() {
        sendOnCloseEvent();
        if (adListener != null) {
            if (!completed) {
                // A close before onVideoPlayComplete counts as a skip, so the listener gets
                // onSkipped and then onClose.
                adListener.onSkipped();
            }
            adListener.onClose(ecpm);
        }
        // Cleared so that events after this close reach no listener from this play.
        adListener = null;
        loadAd();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        status = AdStatus.Default;
        onError(code, msg);
        // Status goes back to Default, so a show during the wait is ignored until the reload's
        // onAdReady.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadAd, GlobalGameConfig.getAdRetryInterval() * 1000);
    }
}
