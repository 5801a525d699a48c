/*
 * Shared base for full-screen video ads, tagged with the full-screen video type when constructed.
 * Subclasses move status through the AdStatus stages and report through the listener that show
 * records, passing ecpm to both onShow and onClose.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

import com.velvabex.utils.model.AdType;

public abstract class BaseFullScreenVideoAd extends BaseAd {
    public enum AdStatus{
        Default,
        Loading,
        Loaded,//网络请求广告数据完成
        LocalLoaded,//广告已获取并且加载完成
        Showing,
        End,
    }
    protected AdStatus status = AdStatus.Default;

    public interface AdListener {
        void onShow(int ecpm);//广告显示
        void onSkipped();//跳过广告
        void onClick();//点击广告
        void onClose(int ecpm);//广告关闭
    }

    protected AdListener adListener = null;
    protected int ecpm = 0;

    public BaseFullScreenVideoAd() {
        adType = AdType.FullScreenVideoAd;
    }

    public void show(String adId,Activity activity,AdListener listener){
        this.adListener =listener;
    }
}
