// Stand-in for OPPO's game SDK: it logs what it is asked; on exit the player confirms at once.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    public static final String TAG = "GameCenterSDK";
    private static GameCenterSDK instance;

    public static void init(String appSecret, Context context) {
        Log.d(TAG, "init " + context.getPackageName() + " with secret " + appSecret);
        instance = new GameCenterSDK();
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.d(TAG, "onExit " + activity.getLocalClassName());
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject");
    }
}
