package com.velvabex.utils;

import android.app.Application;
import android.provider.Settings;

import com.velvabex.utils.model.AdPlatform;
import com.velvabex.utils.model.AdType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The settings of src/main/assets/game_config.json, loaded once at start, and what the game
 * and the start learn while it runs (the OAID, the user id).
 */
public class GlobalGameConfig {
    static final String FILE = "game_config.json";

    static JSONObject config = new JSONObject();
    private static Application application;
    private static String oaid = "";
    private static String userId = "";

    public static void init(Application app) {
        application = app;
        oaid = "";
        userId = "";
        try (InputStream in = app.getAssets().open(FILE)) {
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            GLogger.e("settings %s not read: %s", FILE, e);
        }
    }

    private static JSONObject platform(AdPlatform platform) {
        JSONObject settings = config.optJSONObject(platform.name());
        return settings == null ? new JSONObject() : settings;
    }

    /** The platform's ad app id, "" when unset. */
    public static String getAdAppid(AdPlatform platform) {
        return platform(platform).optString("appId");
    }

    /** The position id of this ad type on the platform, "" when there is none. */
    public static String getAdPosId(AdPlatform platform, AdType type) {
        return platform(platform).optString(type.name());
    }

    public static String getOppoAppSecret() {
        return config.optString("oppoAppSecret");
    }

    /** Seconds to wait before a failed ad load is tried again. */
    public static int getAdRetryInterval() {
        return config.optInt("adRetryInterval", 30);
    }

    public static String getWeChatAppId() {
        return config.optString("weChatAppId");
    }

    public static String getGameName() {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    public static void setOaid(String id) {
        oaid = id;
    }

    /** The OAID once the start has it, else the device's ANDROID_ID. */
    public static String getDeviceId() {
        return oaid.isEmpty()
                ? Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID)
                : oaid;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
