/*
 * Loads one native ad through the SDK and passes it on only as data: the id and the first image
 * URL, sent once as JSON to a one-shot NativeListener. show and hide do nothing, so drawing the ad
 * is up to the caller. When a load succeeds with images, an invisible placeholder View is added to
 * the container so that reportShow and reportClick have a view to report against. setAdContainer
 * must be called before such a load arrives, because the placeholder is added to mAdContainer.
 * Every new load removes the old placeholder and data.
 */
package com.velvabex.oppoad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.velvabex.admanager.ad.BaseNativeAd;
import com.velvabex.utils.GLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoNativeAd extends BaseNativeAd implements INativeAdListener {

    private String id;
    private NativeAd mAd;
    private View adView;

    private INativeAdData adData;

    private boolean isShown;

    /**
     * One-shot: onAdLoad clears it after its first call, so later loads notify nobody until a new
     * listener is set.
     */
    private OppoAdSdk.NativeListener nativeListener;

    public OppoNativeAd() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnLoadListener(OppoAdSdk.NativeListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public void destroy() {
        GLogger.d("OPPO 原生广告 销毁：" + id);
        if (mAdContainer != null && adView != null) {
            mAdContainer.removeView(adView);
        }
        if (mAd != null) {
            mAd.destroyAd();
        }
        super.destroy();
    }


    public void setAdContainer(FrameLayout container) {
        mAdContainer = container;
    }

    @Override
    public void init(Activity activity, String adPosId) {
        mActivity = activity;
        this.adPosId = adPosId;
        mAd = new NativeAd(activity, adPosId, this);
        loadAd();
    }

    private void loadAd() {
        // Clearing the data and placeholder first means any report made before the new ad arrives
        // is logged as a failure.
        adData = null;
        if (adView != null) {
            // adView exists only after it was added to mAdContainer, so the container is set here.
            mAdContainer.removeView(adView);
        }
        adView = null;
        mAd.loadAd();
    }

    public void reportShow() {
        if (adData != null && adView != null) {
            // The SDK is only told about a show for data it still reports as valid; otherwise
            // isShown stays false and clicks are refused.
            if (adData.isAdValid()) {
                adData.onAdShow(adView);
                isShown = true;
            }
        }
        GLogger.d("OPPO 原生广告 上报展示: %s %s", id, isShown ? "成功" : "失败");
    }

    public void reportClick() {
        // A click is reported only after a successful show report for the current ad data, because
        // isShown is reset for each new ad.
        if (adData != null && adView != null && isShown) {
            adData.onAdClick(adView);
            GLogger.d("OPPO 原生广告上报点击：成功 %s", id);
            return;
        }
        GLogger.d("OPPO 原生广告上报点击：失败 %s", id);
    }

    @Override
    public void show(int x, int y, int w, int h) {

    }

    @Override
    public void hide() {

    }

    private void onAdLoad(String imageUrl) {
        if (nativeListener != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("id", id);
                data.put("imageUrl", imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            nativeListener.onLoad(data);
            // Dropping the listener keeps the caller from getting a second result from a later
            // load or failure.
            nativeListener = null;
        }
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // A null or empty list is ignored: the listener is not called and the previous data has
        // already been cleared.
        if (list != null && list.size() > 0) {
            isShown = false;
            adData = list.get(0);
            GLogger.d("OPPO 原生广告信息：%s", adData.getTitle());
            List<INativeAdFile> files = adData.getImgFiles();
            // Only the first image is used. With no images no placeholder is made, so both reports
            // fail for this ad while the listener still gets an empty URL.
            if (files.size() > 0) {

                GLogger.d("OPPO 原生广告信息：%s", files.get(0).getUrl());
                // invisible placeholder view used for show/click reporting
                adView = new View(mActivity);
                // Full width and 100 px high, pinned to the bottom centre of the container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                adView.setLayoutParams(params);
                mAdContainer.addView(adView);
                onAdLoad(files.get(0).getUrl());
            } else {
                onAdLoad("");
            }
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        onError(nativeAdError.code, nativeAdError.msg);
        // Failures still answer the waiting listener, with an empty image URL.
        onAdLoad("");
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData data) {
        onError(nativeAdError.code, nativeAdError.msg);
        onAdLoad("");
    }
}
