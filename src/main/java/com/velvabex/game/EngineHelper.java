package com.velvabex.game;

import android.app.Activity;

import demo.JSBridge;
import layaair.game.browser.ConchJNI;

/** The engine as the Java side sees it: the game's activity, and scripts run in the game. */
public class EngineHelper {
    public static Activity getGameActivity() {
        return JSBridge.mMainActivity;
    }

    public static void runJsCode(String js) {
        ConchJNI.RunJS(js);
    }
}
