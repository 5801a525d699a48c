/*
 * Wraps the SDK InterstitialAd as a BaseInterstitialAd and acts as its own listener. init releases
 * any previous SDK ad, makes a new one and starts loading. Each load clears readyToShow and
 * onAdReady sets it, so show plays only an ad the SDK has reported ready. Closing an ad starts the
 * next load at once. A failed load retries after the configured interval, on the looper of the
 * thread that ran the failure callback.
 */
package com.velvabex.oppoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.velvabex.admanager.ad.BaseInterstitialAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;

public class OppoInterstitialAd extends BaseInterstitialAd implements IInterstitialAdListener {

    private InterstitialAd mAd;
    /**
     * Cleared at the start of every load and set in onAdReady; while it is false, show does
     * nothing.
     */
    private boolean readyToShow = false;
    @Override
    public void init(Activity activity, String adPosId) {
        mActivity = activity;
        this.adPosId = adPosId;
        // release the previous InterstitialAd before creating a new one
        if (mAd != null) {
            mAd.destroyAd();
            mAd = null;
        }
        mAd = new InterstitialAd(activity, adPosId);
        mAd.setAdListener(this);
        loadAd();
    }

    @Override
    public void show(String adPosId, final Activity activity) {
        if(readyToShow){
            // showAd always runs on the activity's UI thread. readyToShow is not cleared here, so
            // it stays true until onAdClose triggers the next load.
            activity.runOnUiThread(()->{mAd.showAd();});
        }
    }

    private void loadAd() {
        readyToShow = false;
        mAd.loadAd();
    }

    @Override
    public void onAdReady() {
        GLogger.d("OPPO 插屏 ready");
        // Set before the load event, so a show called synchronously from that event plays the ad.
        readyToShow = true;
        sendOnLoadEvent();
    }

    @Override
    public void onAdClose() {
        GLogger.d("OPPO 插屏 关闭");
        sendOnCloseEvent();
        // Reloading straight after close keeps an ad loading for the next show.
        loadAd();
    }

    @Override
    public void onAdShow() {
        GLogger.d("OPPO 插屏 显示");
        sendOnShowEvent();
    }

    @Override
    public void onAdFailed(String msg) {
        GLogger.d("OPPO 插屏异常:%s", msg);
        onError(-1, msg);
        // The retry interval is configured in seconds; for example, an interval of 5 posts the
        // reload 5000 ms later.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            loadAd();
        }, GlobalGameConfig.getAdRetryInterval() * 1000);
    }

    @Override
    public void onAdFailed(int code, String msg) {
        GLogger.d("OPPO 插屏异常:(%d:%s)", code, msg);
        onError(code, msg);
        new Handler(Looper.myLooper()).postDelayed(() -> {
            loadAd();
        }, GlobalGameConfig.getAdRetryInterval() * 1000);
    }

    @Override
    public void onAdClick() {
        GLogger.d("OPPO 插屏 点击");
        sendOnClickEvent();
    }
}
