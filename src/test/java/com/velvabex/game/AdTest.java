/*
 * Drives the ads through Proxy as the game's scripts do, and checks the results by the lines
 * logged under GLogger's and MobAdManager's tags and by the last script run. idle runs what the
 * calls posted, and ShadowLooper moves the main looper's clock on for delayed retries. The tests
 * assert exact counts, so a load, show or destroy logged once too often or too rarely fails them.
 */
package com.velvabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.MobAdManager;
import com.velvabex.admanager.AdManager;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.model.AdType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The ads, as the game's scripts ask for them. */
public class AdTest extends AppTestBase {
    private static long count(String tag, String text) {
        // Counts the log lines under the tag that contain the text anywhere.
        return logs(tag).stream().filter(line -> line.contains(text)).count();
    }

    private void assertRewardVideoPlays() throws Exception {
        Proxy.showRewardVideoAd("ok", "cb");
        idle();
        // The argument of the last script call; a played reward video has shown and reward true
        // and errorCode 0.
        JSONObject result = lastJsArg();
        assertTrue(result.getBoolean("shown") && result.getBoolean("reward"));
        assertEquals(0, result.getInt("errorCode"));
    }

    @Test
    public void rewardVideoClosesShownWithReward() throws Exception {
        assertRewardVideoPlays();
        assertTrue(logs(GLogger.TAG).contains("onOceanEnginePurchase Video true"));
    }

    @Test
    public void rewardVideoLoadFailedWith1003IsReplacedAtOnce() throws Exception {
        MobAdManager.failNextLoad(1003);
        AdManager.getInstance().initNextAd(AdType.RewardVideoAd, activity);
        idle();
        // No clock time passes here, so the third load line shows that the replacement came
        // without the retry wait.
        assertEquals(3, count(MobAdManager.TAG, "load reward video"));
        assertRewardVideoPlays();
    }

    @Test
    public void rewardVideoLoadFailedOtherwiseIsRetriedAfterTheInterval() throws Exception {
        MobAdManager.failNextLoad(40001);
        AdManager.getInstance().initNextAd(AdType.RewardVideoAd, activity);
        idle();
        // With 40001 only two loads happen before the wait.
        assertEquals(2, count(MobAdManager.TAG, "load reward video"));
        // Moving the clock on 30 seconds runs the delayed retry, the third load.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(3, count(MobAdManager.TAG, "load reward video"));
        assertRewardVideoPlays();
    }

    @Test
    public void fullScreenVideoRunsThePlayCallback() {
        Proxy.showFullScreenVideoAd();
        idle();
        // The play callback gets 0, and a second load follows from the reload after the close.
        assertEquals("RunJS if(GA.invokeFullScreenVideoAdPlayCallback){GA.invokeFullScreenVideoAdPlayCallback(0)}", lastJs());
        assertEquals(2, count(MobAdManager.TAG, "load full-screen video"));
    }

    @Test
    public void bannerIsPlacedFromTheBottomLeftAndHidden() {
        Proxy.showBanner("{\"offsetX\":10,\"offsetY\":20,\"width\":300,\"height\":50}");
        // The content view's second child is the banner view that OppoBannerAd.init added. No idle
        // is needed, since runOnUiThread runs at once on the test's main thread.
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // offsetX becomes the left margin and offsetY the bottom margin.
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.bottomMargin);
        assertEquals(300, params.width);
        assertEquals(50, params.height);
        Proxy.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void genericNativeAdCallsReachTheLoadedAd() {
        Proxy.showNativeAd("{\"offsetX\":0,\"offsetY\":0,\"width\":300,\"height\":200}");
        Proxy.hideNativeAd();
        // Only requires that the native ad logged its info at least once.
        assertTrue(count(GLogger.TAG, "OPPO 原生广告信息") > 0);
    }

    @Test
    public void oppoNativeAdIsLoadedReportedAndClosed() throws Exception {
        Proxy.loadOppoNative("cb");
        idle();
        JSONObject ad = lastJsArg();
        String id = ad.getString("id");
        assertTrue(new File(URI.create(ad.getString("imageUrl"))).isFile());
        Proxy.reportOppoNativeAdShow(id);
        Proxy.reportOppoNativeAdClick(id);
        Proxy.closeOppoNativeAd(id);
        // After the close the id is gone from the map, so this show is logged as unknown and never
        // reaches the SDK.
        Proxy.reportOppoNativeAdShow(id);
        idle();
        // The posted actions run in order, so only the show and click sent before the close reach
        // the SDK.
        assertEquals(1, count(MobAdManager.TAG, "shown"));
        assertEquals(1, count(MobAdManager.TAG, "clicked"));
        assertEquals(1, count(MobAdManager.TAG, "destroy native"));
        assertTrue(logs(GLogger.TAG).contains("OPPO native ad " + id + " is unknown"));
    }

    @Test
    public void oppoNativeClickBeforeShowIsNotReported() throws Exception {
        Proxy.loadOppoNative("cb");
        idle();
        Proxy.reportOppoNativeAdClick(lastJsArg().getString("id"));
        idle();
        // A click reported without a show first must not reach the SDK.
        assertEquals(0, count(MobAdManager.TAG, "clicked"));
    }

    @Test
    public void interstitialShowsAndReloadsAfterClose() {
        Proxy.showInterstitialAd();
        idle();
        // BaseAd logs type, position id and event, so this line is the single show event.
        assertEquals(1, count(GLogger.TAG, "InterstitialAd 472913 show"));
        // One load before the show and one after its close.
        assertEquals(2, count(MobAdManager.TAG, "load interstitial"));
    }

    private void stopAndResumeWithOnTop(ComponentName top) {
        // Sets the top activity that the task list reports, then takes the activity through a full
        // stop and resume.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        controller.pause().stop().restart().resume();
        idle();
    }

    @Test
    public void splashShowsOnReturnFromAnotherApp() {
        stopAndResumeWithOnTop(new ComponentName("com.other.app", "com.other.app.Main"));
        // The list holds only this app's tasks: the game is still on top of its own.
        stopAndResumeWithOnTop(activity.getComponentName());
        // One show and one dismiss for each of the two returns.
        assertEquals(2, count(GLogger.TAG, "oppo splash ad on show."));
        assertEquals(2, count(GLogger.TAG, "oppo splash ad on dismissed."));
    }

    @Test
    public void splashIsNotShownOnReturnFromThisAppOrToTheScreenTurnedOn() {
        // First an activity of this app is on top, then the screen is off; neither return may load
        // a splash.
        stopAndResumeWithOnTop(new ComponentName(activity, "com.velvabex.game.AdActivity"));
        shadowOf(activity.getSystemService(PowerManager.class)).setIsInteractive(false);
        stopAndResumeWithOnTop(activity.getComponentName());
        assertEquals(0, count(MobAdManager.TAG, "load splash"));
    }
}
