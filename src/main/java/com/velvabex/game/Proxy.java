/*
 * Static bridge between the game script and the native layers: methods forward requests to
 * AdManager, GameHelper, WeChatHelper or CustomPlatform, and results flow back through
 * callJSCallback under a key the caller passes, or as direct return values for the clipboard and
 * Sync getters. Banner, native-ad and toast requests take JSON text and are dropped when it cannot
 * be parsed. Native-ad reports are wrapped as {"id": ...} and routed through
 * CustomPlatform.invokeCustomMethod by method name.
 */
package com.velvabex.game;

import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.game.helper.GameHelper;
import com.velvabex.game.helper.WeChatHelper;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class Proxy {
    public static void onOceanEngineInit() {
    }
    public static void onOceanEngineRegister(String userid, boolean success) {
    }
    public static void onOceanEnginePurchase(String transactionId, boolean success) {
    }
    /**
     * Builds velvabex_android_proxy.callCallback("key",...) and runs it in the engine. Each param is
     * preceded by a comma. Strings are quoted as they are, numbers and booleans are written
     * literally, and anything else uses toString, so a JSONObject becomes JSON text. For example,
     * key "k" with {"a", 3, true} gives callCallback("k","a",3,true). With a null or empty params
     * array it gives callCallback("k").
     */
    public static void callJSCallback(String key,Object[] params)
    {
        StringBuilder sb = new StringBuilder();

        if(params!=null) {
            for(Object obj:params) {
                sb.append(",");
                if(obj instanceof String) {
                    sb.append("\"").append(obj).append("\"");
                }
                else if(obj instanceof Number) {
                    sb.append(obj.toString());
                }
                else if(obj instanceof Boolean) {
                    sb.append(((Boolean) obj) ? "true" : "false");
                }
                else {
                    sb.append(obj.toString());
                }
            }
        }

        // The key is placed between quotes as given, and the params string already starts with its
        // comma, so both halves join without extra separators.
        EngineHelper.runJsCode("velvabex_android_proxy.callCallback(\"" + key + "\"" + sb + ")");
    }


    public static void login(String success, String fail, String complete) {
        JSONObject param = new JSONObject();
        try {
            // The success key receives {"code": device id} and complete follows with no arguments,
            // in that order.
            param.put("code", GlobalGameConfig.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJSCallback(success,new Object[] { param });
        callJSCallback(complete,new Object[] {});
    }

    public static void getWeChatOpenId(String cb) {
        // The reply arrives when WeChatHelper calls back, as one JSON object {"openid": ...}
        // passed to cb.
        WeChatHelper.getInstance().getOpenId(openid -> {
            JSONObject result = new JSONObject();

            try {
                result.put("openid",openid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJSCallback(cb,new Object[] { result });
        });
    }

    public static void setUserId(String userid) {
        // The id is stored before onOceanEngineInit runs.
        GlobalGameConfig.setUserId(userid);
        CustomPlatform.onOceanEngineInit();
    }

    public static void showFullScreenVideoAd() {
        AdManager.getInstance().showFullScreenVideoAd(EngineHelper.getGameActivity(),new BaseFullScreenVideoAd.AdListener() {
            @Override
            public void onShow(int ecpm) {
                // Only onShow reaches the game; the script function is called only if it exists,
                // with ecpm as an integer, e.g. ecpm 120 gives
                // GA.invokeFullScreenVideoAdPlayCallback(120).
                EngineHelper.runJsCode(String.format("if(GA.invokeFullScreenVideoAdPlayCallback){GA.invokeFullScreenVideoAdPlayCallback(%d)}",ecpm));
            }

            @Override
            public void onSkipped() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose(int ecpm) {

            }
        });
    }

    public static void showRewardVideoAd(String success,String cb) {
        GLogger.d("try to show reward video ad.");
        AdManager.getInstance().showRewardVideoAd(EngineHelper.getGameActivity(),new BaseRewardVideoAd.AdListener() {
            @Override
            public void onError(String errorMessage) {
                // Errors and closes both go to cb, so the script tells them apart by fields: an
                // error sends errorCode 1 and errorMsg without shown or reward.
                JSONObject result = new JSONObject();

                try {
                    result.put("errorCode",1);
                    result.put("errorMsg",errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callJSCallback(cb,new Object[] {result});
            }

            @Override
            public void onLoad() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose(boolean shown, boolean gotReward, int code, String errorMsg,int ecpm) {
                // Example: shown true, reward true, code 0 and ecpm 50 send those values under
                // shown, reward, errorCode and ecpm plus errorMsg, then record a "Video" purchase;
                // a close with shown false also shows a toast asking the player to try later.
                JSONObject result = new JSONObject();

                try {
                    result.put("shown",shown);
                    result.put("reward", gotReward);
                    result.put("errorCode", code);
                    result.put("errorMsg", errorMsg);
                    result.put("ecpm",ecpm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callJSCallback(cb,new Object[] {result});

                if(gotReward) {
                    CustomPlatform.onOceanEnginePurchase("Video",true);
                }
                if(!shown) {
                    GameHelper.getInstance().showToast("暂无合适的广告，请稍后再试");
                }
            }
        });
    }

    public static void showBanner(String dataStr) {
        try {
            // The data must hold integer offsetX, offsetY, width and height; offsetX and offsetY
            // go to AdManager as left and bottom. Any failure, from bad JSON to a missing key, is
            // swallowed and no banner is shown. Example:
            // {"offsetX":0,"offsetY":20,"width":600,"height":100} gives
            // showBanner(activity,0,20,600,100).
            JSONObject data = new JSONObject(dataStr);

            int left = data.getInt("offsetX");
            int bottom = data.getInt("offsetY");
            int width = data.getInt("width");
            int height = data.getInt("height");

            AdManager.getInstance().showBanner(EngineHelper.getGameActivity(),left,bottom,width,height);
        } catch (Exception e) {
        }
    }

    public static void hideBanner() {
        AdManager.getInstance().hideBanner();
    }

    public static void showNativeAd(String dataStr) {
        GLogger.d("try to show native ad %s",dataStr);
        try {
            // Same fields and silent failure as showBanner, passed to AdManager.showNativeAd.
            JSONObject data = new JSONObject(dataStr);

            int left = data.getInt("offsetX");
            int bottom = data.getInt("offsetY");
            int width = data.getInt("width");
            int height = data.getInt("height");

            AdManager.getInstance().showNativeAd(EngineHelper.getGameActivity(),left,bottom,width,height);
        } catch (Exception e) {
        }
    }

    public static void hideNativeAd() {
        GLogger.d("try to hide native ad");
        AdManager.getInstance().hideNativeAd();
    }

    public static void showInterstitialAd() {
        AdManager.getInstance().showInterstitialAd(EngineHelper.getGameActivity());
    }

    public static void showToast(String optionStr) {
        try {
            JSONObject option = new JSONObject(optionStr);
            // Only the "title" field is shown; a parse error or missing title prints a stack trace
            // and shows nothing.
            GameHelper.getInstance().showToast(option.getString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showModal(String title,String content,String confirmText,String cancelText,String cb) {
        GameHelper.getInstance().showModal(title, content, confirmText, cancelText, (confirm,cancel) -> {
            // The two values are passed to cb in the order confirm, cancel, each written by
            // callJSCallback's type rules.
            callJSCallback(cb,new Object[] {confirm,cancel});
        });
    }

    public static void showLoading(String title) {
        GameHelper.getInstance().showLoading(title);
    }

    public static void hideLoading() {
        GameHelper.getInstance().hideLoading();
    }

    public static void vibrateShort() {
        // Short and long vibration differ only in the duration value passed to GameHelper.
        GameHelper.getInstance().vibrate(15L);
    }

    public static void vibrateLong() {
        GameHelper.getInstance().vibrate(400L);
    }

    public static void setClipboardData(String data) {
        GameHelper.getInstance().setClipboard(data);
    }

    /**
     * Returns the text directly instead of through a callback, as do the two Sync getters.
     */
    public static String getClipboardData() {
        return GameHelper.getInstance().getClipboard();
    }

    public static void reportKeyAction() {
        CustomPlatform.reportKeyAction();
    }
    /**
     * Both overloads delegate to CustomPlatform; the string form passes params through unchanged.
     */
    public static void reportKeyAction(String params) {
        CustomPlatform.reportKeyAction(params);
    }

    public static String getSystemInfoSync() {
        return GameHelper.getInstance().getSystemInfo();
    }

    public static String getLaunchOptionsSync() {
        return GameHelper.getInstance().getLaunchOptions();
    }

    public static void jumpLeisureSubject() {
        CustomPlatform.jumpLeisureSubject();
    }

    public static void loadOppoNative(String callback) {
        // createNativeAd ignores param, so null is passed; the SDK's result is forwarded to
        // callback as one argument.
        CustomPlatform.invokeCustomMethod("createNativeAd",null,result -> {
            callJSCallback(callback,new Object[] {result});
        });
    }

    public static void reportOppoNativeAdShow(String arg) {
        // The id is wrapped as {"id": arg} because invokeCustomMethod reads it with getString;
        // with a null arg org.json stores no key, so that lookup fails and the report is skipped.
        JSONObject param = new JSONObject();

        try {
            param.put("id",arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomPlatform.invokeCustomMethod("reportNativeAdShow",param,null);
    }

    public static void reportOppoNativeAdClick(String arg){
        JSONObject param = new JSONObject();

        try {
            param.put("id",arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomPlatform.invokeCustomMethod("reportNativeAdClick",param,null);
    }

    public static void closeOppoNativeAd(String arg) {
        // Same {"id": arg} wrapping as the show report, routed to destroyNativeAd.
        JSONObject param = new JSONObject();

        try {
            param.put("id",arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomPlatform.invokeCustomMethod("destroyNativeAd",param,null);
    }
}
