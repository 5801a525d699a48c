package com.velvabex.oppogamecenter;

import android.app.Activity;
import android.app.Application;

import com.nearme.game.sdk.GameCenterSDK;

/**
 * The OPPO game center: its SDK's start, exit flow and leisure page.
 */
public class GameCenter {
    public static void init(Application application, String appSecret) {
        GameCenterSDK.init(appSecret, application);
    }

    /** The SDK asks the player; on confirm the activity finishes. */
    public static void exitGame(Activity activity) {
        GameCenterSDK.getInstance().onExit(activity, activity::finish);
    }

    public static void jumpLeisureSubject() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }
}
