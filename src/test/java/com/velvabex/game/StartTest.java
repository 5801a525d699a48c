/*
 * Checks the launch path as a whole. The application and launcher classes are checked first, then
 * the Oppo app id and ad SDK registration, the engine's view and options, and a load for each ad
 * type. It also checks that activity lifecycle calls reach the engine in order. Evidence comes
 * from the logs of the MobAdManager, GameCenterSDK and GameEngine stubs.
 */
package com.velvabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.velvabex.admanager.AdManager;
import com.velvabex.oppoad.OppoAdSdk;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdPlatform;
import com.velvabex.utils.model.AdType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import layaair.game.Market.GameEngine;

public class StartTest extends AppTestBase {
    @Test
    public void startRunsTheApplicationShowsTheEngineAndLoadsEachAd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertEquals(GameActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals("30268341", GlobalGameConfig.getAdAppid(AdPlatform.Oppo));
        assertTrue(AdManager.getInstance().getAdSdk(AdPlatform.Oppo) instanceof OppoAdSdk);
        // The configured Oppo app id, 30268341, must reach MobAdManager.init unchanged.
        assertTrue(logs(MobAdManager.TAG).contains("init 30268341"));
        // The first GameCenterSDK log must be its init, which starts with the package name.
        assertTrue(logs(GameCenterSDK.TAG).get(0).startsWith("init com.velvabex.game"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertTrue(logs(GameEngine.TAG).get(0).startsWith("option localize"));

        List<String> loads = logs(MobAdManager.TAG);
        for (AdType type : Arrays.asList(AdType.RewardVideoAd, AdType.FullScreenVideoAd, AdType.BannerAd,
                AdType.InterstitialAd, AdType.NativeAd)) {
            String adPosId = GlobalGameConfig.getAdPosId(AdPlatform.Oppo, type);
            // Each of the five types needs a "load" line containing its own position id, and
            // type.name() as the message names the type that failed.
            assertTrue(type.name(), loads.stream().anyMatch(line -> line.startsWith("load") && line.contains(adPosId)));
        }
    }

    @Test
    public void lifecycleReachesTheEngine() {
        controller.pause().resume().destroy();
        List<String> engine = logs(GameEngine.TAG);
        // Only the last three engine logs are compared, so earlier launch logs don't matter, and
        // they must read pause, resume, destroy in that order.
        assertEquals(Arrays.asList("onPause", "onResume", "onDestroy"), engine.subList(engine.size() - 3, engine.size()));
    }
}
