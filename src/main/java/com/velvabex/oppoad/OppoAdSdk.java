package com.velvabex.oppoad;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.MobAdManager;
import com.velvabex.admanager.AppAdInfo;
import com.velvabex.admanager.BaseAdSdk;
import com.velvabex.admanager.ad.BaseAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdPlatform;
import com.velvabex.utils.model.AdType;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The OPPO ad platform. Native ads that the game draws itself are kept by id; their calls come
 * from the engine's thread and run on the main thread, in order.
 */
public class OppoAdSdk extends BaseAdSdk {
    public interface NativeListener {
        void onLoad(JSONObject data);
    }

    private final Map<String, OppoNativeAd> nativeAds = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int lastNativeId = 0;

    public OppoAdSdk(Application application, AppAdInfo adInfo) {
        MobAdManager.getInstance().init(application, adInfo.appId);
    }

    @Override
    public BaseAd createAd(AdType type, Activity activity) {
        switch (type) {
            case RewardVideoAd: return new OppoRewardVideoAd();
            case FullScreenVideoAd: return new OppoFullScreenVideoAd();
            case BannerAd: return new OppoBannerAd();
            case InterstitialAd: return new OppoInterstitialAd();
            case NativeAd: return newNativeAd(activity);
            case SplashAd: return new OppoSplashAd();
            default: return null;
        }
    }

    /** A native ad with the next id and a container of its own on the activity. */
    private OppoNativeAd newNativeAd(Activity activity) {
        OppoNativeAd ad = new OppoNativeAd();
        ad.setId(String.valueOf(++lastNativeId));
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.setAdContainer(container);
        nativeAds.put(ad.getId(), ad);
        return ad;
    }

    public void createNativeAd(Activity activity, NativeListener listener) {
        mainHandler.post(() -> {
            OppoNativeAd ad = newNativeAd(activity);
            ad.setOnLoadListener(listener);
            ad.init(activity, GlobalGameConfig.getAdPosId(AdPlatform.Oppo, AdType.NativeAd));
        });
    }

    public void reportNativeShow(String id) {
        withNativeAd(id, OppoNativeAd::reportShow);
    }

    public void reportNativeClick(String id) {
        withNativeAd(id, OppoNativeAd::reportClick);
    }

    public void destroyNativeAd(String id) {
        withNativeAd(id, ad -> {
            nativeAds.remove(id);
            ad.destroy();
        });
    }

    /** Runs the action on the main thread on the native ad with this id; an unknown id is logged. */
    private void withNativeAd(String id, Consumer<OppoNativeAd> action) {
        mainHandler.post(() -> {
            OppoNativeAd ad = nativeAds.get(id);
            if (ad == null) {
                GLogger.w("OPPO native ad %s is unknown", id);
            } else {
                action.accept(ad);
            }
        });
    }
}
