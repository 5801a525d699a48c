/*
 * Hosts the LayaAir engine in a full-screen activity and wires it to the ad and helper layers.
 * onCreate sets the window flags, builds the engine view, connects GameHelper's loading and
 * vibration hooks to this activity and calls AdManager.initNextAd for five ad types. Lifecycle
 * callbacks reach the engine once it is loaded, back presses go to both the game and GameCenter,
 * and onStop and onResume together decide whether coming back to the app attempts a splash ad.
 */
package com.velvabex.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.velvabex.admanager.AdManager;
import com.velvabex.game.helper.GameHelper;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.LoadingDialog;
import com.velvabex.utils.Utils;
import com.velvabex.utils.model.AdType;

import demo.JSBridge;
import demo.RuntimeProxy;

import layaair.game.IMarket.IPlugin;
import layaair.game.Market.GameEngine;

public class GameActivity extends Activity {

    private IPlugin mPlugin = null;

    /**
     * Set by initEngine once the engine view is installed; the lifecycle forwards check it so they
     * never reach an engine that was not built.
     */
    boolean isLoad = false;

    private LoadingDialog loadingDialog;

    /**
     * 是否退出
     */
    boolean isExit = false;
    /**
     * Written in onStop and cleared in onResume, where true triggers one splash-ad attempt.
     */
    boolean isInBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GLogger.d("laya gameactivity");

        // Window features must be requested before any content view is set, so this precedes
        // initEngine, which calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        JSBridge.mMainActivity = this;
        initEngine();

        Utils.hideNavigation(this);

        loadingDialog = new LoadingDialog(this);
        // GameHelper's loading requests are routed to this activity's dialog.
        GameHelper.getInstance().setLoadingItem(new GameHelper.LoadingItem() {
            @Override
            public void show(String show) {
                showLoading(show);
            }

            @Override
            public void hide() {
                hideLoading();
            }
        });
        GameHelper.getInstance().setGameVibrator((Vibrator) getSystemService(VIBRATOR_SERVICE));

        AdManager.getInstance().initNextAd(AdType.RewardVideoAd,this);
        AdManager.getInstance().initNextAd(AdType.FullScreenVideoAd,this);
        AdManager.getInstance().initNextAd(AdType.BannerAd,this);
        AdManager.getInstance().initNextAd(AdType.InterstitialAd,this);
        AdManager.getInstance().initNextAd(AdType.NativeAd,this);
    }

    public void showLoading(String content) {
        // The dialog is shown only if hidden, but the text is replaced on every call, so repeated
        // calls just update the message.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setTextContent(content);
    }
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void onBackPressed() {
        GameHelper.getInstance().callGameBack(GameActivity.this);
        CustomPlatform.onGameBack(GameActivity.this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        GLogger.d("on key down " + keyCode);

        // Returning true without calling super consumes the back key here, giving the same game
        // and GameCenter handling as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameHelper.getInstance().callGameBack(GameActivity.this);
            CustomPlatform.onGameBack(GameActivity.this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void initEngine() {

        // 获取引擎实例
        mPlugin = new GameEngine(GameActivity.this);
        // Proxy and options are set before game_plugin_init so the engine starts with them.
        mPlugin.game_plugin_set_runtime_proxy(new RuntimeProxy(GameActivity.this));
        // 本地化设置
        mPlugin.game_plugin_set_option("localize", "true");
        // 设置游戏url
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        // 设置引擎视图
        setContentView(mPlugin.game_plugin_get_view());
        isLoad=true;
        // 设置是否拦截硬件返回按键
        ((GameEngine) mPlugin).mLayaGameEngine.setInterceptKey(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad)
            mPlugin.game_plugin_onPause();
        GLogger.d( "GameActivity on Pause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad)
            mPlugin.game_plugin_onResume();

        Utils.hideNavigation(this);
        GLogger.d("GameActivity on Resume");

        // isInBackground is set in onStop only when another app came in front. Returning from an
        // activity of this app, or to a screen turned on again, shows no splash ad.
        if(isInBackground) {
            // Cleared before the ad call so the splash ad is attempted once per return.
            isInBackground = false;
            //游戏切换到前台，尝试显示开机广告
            AdManager.getInstance().showSplashAd(this,null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad)
            mPlugin.game_plugin_onDestory();
        GLogger.d("GameActivity on Destroy");
    }
    @Override
    protected void onStop() {
        super.onStop();
        GLogger.d("GameActivity on Stop");
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // When the task list is null, the app is treated as backgrounded. The list holds only this
        // app's tasks, so this activity still on top of its task, with the screen on, means that
        // another app came in front.
        if( activityManager.getRunningTasks(1) != null && activityManager.getRunningTasks(1).get(0)!=null ){
            ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
            // Tracing the expression: a top activity from another package gives true; this same
            // activity on top with the screen interactive gives true; this activity on top with
            // the screen off, or another activity of this package on top, gives false.
            isInBackground= !topActivity.getPackageName().equals(getPackageName())
                    || (topActivity.equals(getComponentName()) && ((PowerManager) getSystemService(POWER_SERVICE)).isInteractive());
        } else {
            isInBackground = true;
        }
    }

    public static final int AR_CHECK_UPDATE = 1;

}
