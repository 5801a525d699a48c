/*
 * Holds one BaseAdSdk per AdPlatform and at most one live ad per AdType, both in enum maps.
 * initNextAd destroys a type's ad and asks the SDKs, in AdPlatform declaration order, for a
 * replacement, which it stores and starts loading. The show and hide methods look up the stored ad
 * and forward to it. init clears both maps and the remembered activity, so it must run before any
 * addAdSdk.
 */
package com.velvabex.admanager;

import android.app.Activity;
import android.app.Application;

import com.velvabex.admanager.ad.BaseAd;
import com.velvabex.admanager.ad.BaseBannerAd;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseInterstitialAd;
import com.velvabex.admanager.ad.BaseNativeAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdPlatform;
import com.velvabex.utils.model.AdType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the registered ad SDKs and the current ad of each type, and passes show requests to it.
 */
public class AdManager {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final AdManager instance = new AdManager();

    /**
     * EnumMap iterates in the enum's declaration order, which fixes which platform initNextAd
     * tries first.
     */
    private final Map<AdPlatform, BaseAdSdk> adSdks = new EnumMap<>(AdPlatform.class);
    private final Map<AdType, BaseAd> ads = new EnumMap<>(AdType.class);
    /**
     * The last non-null activity given to initNextAd, reused by calls that pass null.
     */
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    /** Called at start, before any SDK is added: forgets the SDKs and ads of an earlier start. */
    public void init(Application application) {
        adSdks.clear();
        ads.clear();
        activity = null;
    }

    public void addAdSdk(AdPlatform platform, BaseAdSdk sdk) {
        // A second SDK for the same platform replaces the first.
        adSdks.put(platform, sdk);
    }

    public BaseAdSdk getAdSdk(AdPlatform platform) {
        return adSdks.get(platform);
    }

    /**
     * Replaces the ad of this type with a new one from the first SDK that has a position id for it,
     * and starts its load. A null activity keeps the last one.
     */
    public void initNextAd(AdType type, Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }
        // The old ad is destroyed even when no SDK can make a new one, which leaves the type with
        // no ad.
        BaseAd old = ads.remove(type);
        if (old != null) {
            old.destroy();
        }
        for (Map.Entry<AdPlatform, BaseAdSdk> entry : adSdks.entrySet()) {
            String adPosId = GlobalGameConfig.getAdPosId(entry.getKey(), type);
            // An empty position id skips the SDK without calling createAd; a null from createAd
            // also moves on to the next platform.
            BaseAd ad = adPosId.isEmpty() ? null : entry.getValue().createAd(type, this.activity);
            if (ad != null) {
                ads.put(type, ad);
                // init gets the remembered activity, so a null argument still loads on the last
                // known one.
                ad.init(this.activity, adPosId);
                return;
            }
        }
        GLogger.w("no %s configured", type);
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseAd> T ad(AdType type) {
        // Unchecked: the cast only fails where the caller assigns the result, so each type's ad
        // must extend the base class its show method expects.
        return (T) ads.get(type);
    }

    /** A null listener is allowed; the splash ad is made on its first show. */
    public void showSplashAd(Activity activity, BaseSplashAd.AdListener listener) {
        // Only the splash ad is created lazily here; the other types need an earlier initNextAd.
        if (ad(AdType.SplashAd) == null) {
            initNextAd(AdType.SplashAd, activity);
        }
        BaseSplashAd ad = ad(AdType.SplashAd);
        if (ad != null) {
            ad.show(ad.adPosId, activity, listener != null ? listener : () -> GLogger.d("splash ad closed"));
        } else if (listener != null) {
            listener.onClose();
        }
    }

    public void showRewardVideoAd(Activity activity, BaseRewardVideoAd.AdListener listener) {
        BaseRewardVideoAd ad = ad(AdType.RewardVideoAd);
        if (ad == null) {
            // Reported synchronously, on the caller's thread.
            listener.onError("no reward video ad");
        } else {
            ad.show(ad.adPosId, activity, listener);
        }
    }

    public void showFullScreenVideoAd(Activity activity, BaseFullScreenVideoAd.AdListener listener) {
        BaseFullScreenVideoAd ad = ad(AdType.FullScreenVideoAd);
        if (ad != null) {
            ad.show(ad.adPosId, activity, listener);
        }
    }

    public void showBanner(Activity activity, int x, int bottom, int width, int height) {
        BaseBannerAd ad = ad(AdType.BannerAd);
        if (ad != null) {
            ad.show(x, bottom, width, height);
        }
    }

    public void hideBanner() {
        BaseBannerAd ad = ad(AdType.BannerAd);
        if (ad != null) {
            ad.hide();
        }
    }

    public void showNativeAd(Activity activity, int x, int bottom, int width, int height) {
        BaseNativeAd ad = ad(AdType.NativeAd);
        if (ad != null) {
            ad.show(x, bottom, width, height);
        }
    }

    public void hideNativeAd() {
        BaseNativeAd ad = ad(AdType.NativeAd);
        if (ad != null) {
            ad.hide();
        }
    }

    public void showInterstitialAd(Activity activity) {
        BaseInterstitialAd ad = ad(AdType.InterstitialAd);
        if (ad != null) {
            ad.show(ad.adPosId, activity);
        }
    }
}
