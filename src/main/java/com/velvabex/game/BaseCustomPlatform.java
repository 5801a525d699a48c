package com.velvabex.game;

import com.velvabex.utils.GLogger;

import org.json.JSONObject;

/**
 * The channel's hooks, reached from Proxy through CustomPlatform. The OPPO channel has no
 * attribution SDK, so these only log what they are handed.
 */
public class BaseCustomPlatform {
    public interface CustomListener {
        void onSuccess(JSONObject result);
    }

    public interface OAIDListener {
        void onResult(String oaid);
    }

    public static void onOceanEngineInit() {
        GLogger.d("onOceanEngineInit");
    }

    public static void onOceanEnginePurchase(String type, boolean success) {
        GLogger.d("onOceanEnginePurchase %s %b", type, success);
    }

    public static void reportKeyAction() {
        GLogger.d("reportKeyAction");
    }

    public static void reportKeyAction(String params) {
        GLogger.d("reportKeyAction %s", params);
    }
}
