/*
 * Platform glue for the Oppo build: initAd registers the Oppo ad SDK with AdManager and starts
 * GameCenter, invokeCustomMethod routes named native-ad requests to that SDK, and getOAID reports
 * a device OAID or an empty string through its listener. The native-ad cases fetch the SDK from
 * AdManager on each call, so initAd must have registered it first.
 */
package com.velvabex.game;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.AppAdInfo;
import com.velvabex.admanager.BaseAdSdk;
import com.velvabex.oppoad.OppoAdSdk;
import com.velvabex.oppogamecenter.GameCenter;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPlatform extends BaseCustomPlatform {
    public static void invokeCustomMethod(String method, JSONObject param, CustomListener listener) {
        // Unknown method names fall through to default and do nothing; only createNativeAd uses
        // listener, so the other cases accept a null listener.
        switch (method) {
            case "createNativeAd":
                ((OppoAdSdk) AdManager.getInstance().getAdSdk(AdPlatform.Oppo))
                        .createNativeAd(EngineHelper.getGameActivity(), listener::onSuccess);
                break;
            case "reportNativeAdShow":
                try {
                    OppoAdSdk sdk = (OppoAdSdk) AdManager.getInstance().getAdSdk(AdPlatform.Oppo);
                    // A missing "id" throws JSONException, which is printed and skips the SDK
                    // call.
                    String id = param.getString("id");
                    sdk.reportNativeShow(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "reportNativeAdClick":
                try {
                    OppoAdSdk sdk = (OppoAdSdk) AdManager.getInstance().getAdSdk(AdPlatform.Oppo);
                    String id = param.getString("id");
                    sdk.reportNativeClick(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "destroyNativeAd":
                try {
                    OppoAdSdk sdk = (OppoAdSdk) AdManager.getInstance().getAdSdk(AdPlatform.Oppo);
                    String id = param.getString("id");
                    sdk.destroyNativeAd(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default: break;
        }
    }
    public static void getOAID(Application application,OAIDListener listener) {
        int ret = 0;
        try {
            // The callback passes the supplier's OAID only when a supplier exists and reports
            // support, and an empty string otherwise.
            ret = MdidSdkHelper.InitSdk(application, true, (supported,idSupplier) -> {
                listener.onResult(idSupplier!=null && idSupplier.isSupported() ? idSupplier.getOAID() : "");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        GLogger.d("OAID init result %d  品牌：%s",ret,Build.BRAND);

        // A result of 0, which is also what remains when InitSdk throws, or a realme device gets
        // an empty OAID right away without waiting for the callback.
        if(ret == 0 || Build.BRAND.equals("realme")) {
            listener.onResult("");
        }
    }
    public static void initAd(Application application, BaseAdSdk.InitCallback callback) {
        AdManager.getInstance().init(application);

        String appId = GlobalGameConfig.getAdAppid(AdPlatform.Oppo);

        // The Oppo ad SDK is added only when a non-empty ad app id is configured; AdManager is
        // initialised first, before any SDK is added.
        if(!appId.equals("")) {
            AppAdInfo adInfo = new AppAdInfo();
            adInfo.appId = appId;


            AdManager.getInstance().addAdSdk(AdPlatform.Oppo,new OppoAdSdk(application,adInfo));
        }

        GameCenter.init(application,GlobalGameConfig.getOppoAppSecret());
        // The callback runs synchronously once GameCenter.init returns.
        callback.execute();
    }

    public static void onGameBack(Activity activity) {
        GameCenter.exitGame(activity);
    }
    public static void jumpLeisureSubject() {
        GameCenter.jumpLeisureSubject();
    }
}
