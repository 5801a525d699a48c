/*
 * Runs an SDK reward video through the statuses Default, Loading and Loaded. init replaces the SDK
 * ad and preloads. show checks that the activity and ad position match those given to init. It
 * then plays at once if the ad is Loaded, or sets waitAdToShow so that onAdSuccess plays it on
 * arrival. onReward sets gotReward, which the close callbacks pass to the listener. After a close
 * or a play error, reset drops the listener and preloads again. Load failures report to the
 * listener and ask AdManager to set up the next RewardVideoAd source.
 */
package com.velvabex.oppoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

import java.util.Locale;

public class OppoRewardVideoAd extends BaseRewardVideoAd implements IRewardVideoAdListener {

    private RewardVideoAd mRewardVideoAd;
    /**
     * Set when show comes before the ad has loaded; onAdSuccess then plays the ad as soon as it
     * arrives.
     */
    private boolean waitAdToShow = false;

    @Override
    public void init(Activity activity, String adPosId) {
        if (mActivity != activity) {
            mActivity = activity;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            mRewardVideoAd = null;
        }
        this.adPosId = adPosId;
        mRewardVideoAd = new RewardVideoAd(activity, this.adPosId, this);
        loadAd();
    }

    private void loadAd() {

        GLogger.d("oppo preload reward video ad %s", adPosId);
        status = AdStatus.Loading;
        // Cleared on every load so that a reward from the previous ad is not reported with the
        // next one.
        gotReward = false;
        // The SDK is given 3000 ms to fetch the ad.
        RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
        mRewardVideoAd.loadAd(params);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            mRewardVideoAd = null;
        }
    }


    @Override
    public void show(String adId, Activity activity, AdListener adListener) {
        // The activity and position checks come before any status check, so a mismatch is reported
        // even if an ad is loaded.
        if (activity != mActivity) {
            GLogger.d("oppo reward video ad show error : show activity is not init activity.");
            adListener.onError("oppo reward video ad show error : show activity is not init activity.");
        } else if (!adId.equals(adPosId)) {
            GLogger.d("oppo reward video ad show error : ad pos id is different.");
            adListener.onError("oppo reward video ad show error : ad pos id is different.");
        } else if (status == AdStatus.Loaded) {
            super.show(adId, activity, adListener);
            showAd();
        } else if (status == AdStatus.Loading) {
            super.show(adId, activity, adListener);
            waitAdToShow = true;
        } else if (status == AdStatus.Default) {
            // From Default this starts a new load and plays it on arrival.
            super.show(adId, activity, adListener);
            waitAdToShow = true;
            loadAd();
        } else {
            GLogger.w("toutiao reward video is %s,please show later.", status.name());
        }
    }

    @Override
    public void onAdSuccess() {
        GLogger.d("oppo reward video ad on success.");
        status = AdStatus.Loaded;
        if (waitAdToShow) {
            showAd();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        GLogger.d("oppo reward video ad on fail %s.", msg);
        if (adListener != null) {
            adListener.onError("");
        }
    }

    @Override
    public void onAdFailed(int code, String msg) {
        GLogger.d("oppo reward video ad on fail %d %s.", code, msg);
        // Code 1003 hands over to the next source at once, using the current activity. Other codes
        // destroy this ad first and hand over after the retry interval, with a null activity.
        if (code == 1003) {
            if (adListener != null) {
                adListener.onError("");
            }
            AdManager.getInstance().initNextAd(AdType.RewardVideoAd, mActivity);
        } else {
            if (adListener != null) {
                adListener.onError(String.format(Locale.CHINESE, "%d:%s", code, msg));
            }
            destroy();
            // retry interval is configured in seconds
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AdManager.getInstance().initNextAd(AdType.RewardVideoAd, null);
            }, GlobalGameConfig.getAdRetryInterval() * 1000);
        }
    }

    @Override
    public void onAdClick(long time) {
        GLogger.d("oppo reward video ad on click.");
    }

    @Override
    public void onVideoPlayStart() {
        GLogger.d("oppo reward video ad on video play start.");
        shown = true;
        if (adListener != null) {
            adListener.onShow();
        }
    }

    @Override
    public void onVideoPlayComplete() {
        GLogger.d("oppo reward video ad on video play complete.");
    }

    @Override
    public void onVideoPlayError(String msg) {
        GLogger.d("oppo reward video ad on video play error : %s.", msg);
        if (adListener != null) {
            adListener.onError("");
        }
        reset();
    }

    @Override
    public void onVideoPlayClose(long time) {
        GLogger.d("oppo reward video ad on video play close %d.", time);
        if (adListener != null) {
            // The reward amount and name arguments are always passed as zero and empty.
            adListener.onClose(shown, gotReward, 0, "", 0);
        }
        reset();
    }

    @Override
    public void onLandingPageOpen() {
        GLogger.d("oppo reward video ad on loading page open.");
    }

    @Override
    public void onLandingPageClose() {
        GLogger.d("oppo reward video ad on loading page close.");
        if (adListener != null) {
            // Closing the landing page also ends the session, with the same close report and reset
            // as closing the video.
            adListener.onClose(shown, gotReward, 0, "", 0);
        }
        reset();
    }

    @Override
    public void onReward(Object... objects) {
        GLogger.d("oppo reward video ad on reward.");
        gotReward = true;
    }

    /**
     * The listener is cleared before the next load starts, so a failure of that load is not
     * reported to the caller who has just finished.
     */
    private void reset() {
        adListener = null;
        status = AdStatus.Default;
        waitAdToShow = false;
        loadAd();
    }

    private void showAd() {
        mActivity.runOnUiThread(() -> {
            mRewardVideoAd.showAd();
        });
    }
}
