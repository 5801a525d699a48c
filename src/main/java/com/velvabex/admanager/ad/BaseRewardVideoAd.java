/*
 * Shared base for reward video ads, tagged with the reward video type when constructed. Subclasses
 * advance status through AdStatus, record shown and gotReward, and report through the listener
 * that show stores; onClose carries both flags plus a code, error text and ecpm.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

import com.velvabex.utils.model.AdType;

public abstract class BaseRewardVideoAd extends BaseAd {

    public enum AdStatus {
        Default,
        Loading,
        Loaded,//网络请求完成广告数据已返回
        LocalLoaded,//广告已获取并且加载完成
        Showing,
        End,
    }

    public interface AdListener {
        void onError(String errorMessage);
        void onLoad();//广告加载完毕
        void onShow();//广告展示出来
        void onClose(boolean shown, boolean gotReward, int code, String error,int ecpm);//广告关闭
    }

    protected AdListener adListener = null;
    protected AdStatus status = AdStatus.Default;
    protected boolean gotReward = false;
    protected boolean shown =false;

    public BaseRewardVideoAd() {
        adType = AdType.RewardVideoAd;
    }
    public void show(String adId, Activity activity, AdListener listener){
        this.adListener = listener;
    }
}
