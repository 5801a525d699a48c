/*
 * Gets the player's WeChat openid by WeChat sign-in on the game activity, using the app id from
 * the settings, and hands it to the callback.
 */
package com.velvabex.game.helper;

import com.velvabex.game.EngineHelper;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;

import wechat.WeChatSignIn;

/**
 * The player's WeChat openid, through WeChat sign-in with the app id in the settings.
 */
public class WeChatHelper {
    public interface OpenIdCallback {
        void onResult(String openid);
    }

    private static final WeChatHelper instance = new WeChatHelper();

    public static WeChatHelper getInstance() {
        return instance;
    }

    public void getOpenId(OpenIdCallback callback) {
        String appId = GlobalGameConfig.getWeChatAppId();
        // Without an app id, sign-in is not started and the callback gets an empty openid at once.
        if (appId.isEmpty()) {
            GLogger.w("no WeChat app id in the settings: empty openid");
            callback.onResult("");
            return;
        }
        WeChatSignIn.requestOpenId(EngineHelper.getGameActivity(), appId, callback::onResult);
    }
}
