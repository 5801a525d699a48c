/*
 * Interstitial base: tags the ad's type and shows with a position id and activity.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

import com.velvabex.utils.model.AdType;

public abstract class BaseInterstitialAd extends BaseAd {
    public BaseInterstitialAd() {
        adType = AdType.InterstitialAd;
    }

    public abstract void show(String adPosId, Activity activity);
}
