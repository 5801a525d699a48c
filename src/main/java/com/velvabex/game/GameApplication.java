package com.velvabex.game;

import android.app.Application;
import android.text.TextUtils;

import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;

/**
 * Starts the shell: the settings, the OAID, the ads and the game center.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GlobalGameConfig.init(this);
        // getOAID may also answer with an empty string, which must not replace an OAID already had.
        CustomPlatform.getOAID(this, oaid -> {
            if (!TextUtils.isEmpty(oaid)) {
                GlobalGameConfig.setOaid(oaid);
            }
        });
        CustomPlatform.initAd(this, () -> GLogger.d("ads initialised"));
    }
}
