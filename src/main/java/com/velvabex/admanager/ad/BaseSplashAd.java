/*
 * Splash base: tags the ad's type and keeps the listener whose onClose ends the splash, whether it
 * closed or failed.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

import com.velvabex.utils.model.AdType;

public abstract class BaseSplashAd extends BaseAd {
    public interface AdListener {
        void onClose();//广告关闭或失败
    }

    protected AdListener adListener = null;

    public BaseSplashAd() {
        adType = AdType.SplashAd;
    }

    public abstract void show(String adPosId, Activity activity, AdListener listener);
}
