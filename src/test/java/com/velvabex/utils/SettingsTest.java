/*
 * Each test changes GlobalGameConfig.config or a device setting after launch, then reruns or calls
 * the affected step and checks what the app falls back to.
 */
package com.velvabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.velvabex.admanager.AdManager;
import com.velvabex.game.AppTestBase;
import com.velvabex.game.CustomPlatform;
import com.velvabex.game.Proxy;
import com.velvabex.utils.model.AdPlatform;
import com.velvabex.utils.model.AdType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the app does when the settings leave something out or change it. */
public class SettingsTest extends AppTestBase {
    @Test
    public void unsetAppIdRegistersNoOppoSdk() throws Exception {
        GlobalGameConfig.config.getJSONObject("Oppo").remove("appId");
        boolean[] called = {false};
        // With appId removed, getAdAppid gives "" and no Oppo SDK is registered, yet initAd must
        // still run its completion callback.
        CustomPlatform.initAd(RuntimeEnvironment.getApplication(), () -> called[0] = true);
        assertEquals("", GlobalGameConfig.getAdAppid(AdPlatform.Oppo));
        assertNull(AdManager.getInstance().getAdSdk(AdPlatform.Oppo));
        assertTrue(called[0]);
    }

    @Test
    public void deviceIdIsTheOaidKeptOverEmptyResultsElseAndroidId() {
        // At launch the device id has the 36-character UUID form. After ANDROID_ID is set and the
        // config is initialised again, the id is that ANDROID_ID exactly.
        assertTrue(GlobalGameConfig.getDeviceId().matches("[0-9a-f-]{36}"));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01");
        GlobalGameConfig.init(RuntimeEnvironment.getApplication());
        assertEquals("5f2a9c01", GlobalGameConfig.getDeviceId());
    }

    @Test
    public void rewardVideoWithNoAdConfiguredAnswersAnError() throws Exception {
        GlobalGameConfig.config.getJSONObject("Oppo").remove(AdType.RewardVideoAd.name());
        AdManager.getInstance().initNextAd(AdType.RewardVideoAd, activity);
        // With no reward video position configured, the answer comes without idle(), and the last
        // script's JSON carries errorCode 1.
        Proxy.showRewardVideoAd("ok", "cb");
        assertEquals(1, lastJsArg().getInt("errorCode"));
    }

    @Test
    public void noWeChatAppIdGivesAnEmptyOpenid() throws Exception {
        GlobalGameConfig.config.remove("weChatAppId");
        // With weChatAppId removed, the callback still arrives after idle, with an empty openid.
        Proxy.getWeChatOpenId("cb");
        idle();
        assertEquals("", lastJsArg().getString("openid"));
    }
}
