/*
 * Wraps one SDK BannerAd. init adds the banner's view to the activity's content and starts the
 * load, and show and hide change the view's layout and visibility on the UI thread. The SDK's
 * callbacks become the base class's logged events, and a failed load is tried again on the same
 * BannerAd after the configured interval.
 */
package com.velvabex.oppoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.velvabex.admanager.ad.BaseBannerAd;
import com.velvabex.utils.GlobalGameConfig;

/**
 * The SDK's banner view sits on the activity, hidden until the game places and shows it.
 */
public class OppoBannerAd extends BaseBannerAd implements IBannerAdListener {

    private BannerAd mAd;

    @Override
    public void init(Activity activity, String adPosId) {
        mActivity = activity;
        this.adPosId = adPosId;
        mAd = new BannerAd(activity, adPosId);
        mAd.setAdListener(this);
        View adView = mAd.getAdView();
        adView.setVisibility(View.GONE);
        // Zero size until show sets real layout params.
        activity.addContentView(adView, new FrameLayout.LayoutParams(0, 0));
        mAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        mAd.destroyAd();
    }

    @Override
    public void show(int x, int bottom, int width, int height) {
        mActivity.runOnUiThread(() -> {
            // Bottom and left gravity make the margins count from the bottom left corner: x 10 and
            // bottom 20 put the banner 10 px from the left edge and 20 px above the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.LEFT);
            params.leftMargin = x;
            params.bottomMargin = bottom;
            View adView = mAd.getAdView();
            adView.setLayoutParams(params);
            adView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hide() {
        mActivity.runOnUiThread(() -> mAd.getAdView().setVisibility(View.GONE));
    }

    @Override
    public void onAdReady() {
        sendOnLoadEvent();
    }

    @Override
    public void onAdShow() {
        sendOnShowEvent();
    }

    @Override
    public void onAdClick() {
        sendOnClickEvent();
    }

    @Override
    public void onAdClose() {
        sendOnCloseEvent();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        onError(code, msg);
        // The interval is in seconds, so the default 30 becomes a 30000 ms delay on the main
        // looper.
        new Handler(Looper.getMainLooper()).postDelayed(mAd::loadAd, GlobalGameConfig.getAdRetryInterval() * 1000);
    }
}
