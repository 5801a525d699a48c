package com.velvabex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import layaair.game.browser.ConchJNI;

/** Launches the app from its manifest, as the device would; the engine's scripts are Proxy calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The last script handed to the engine. */
    protected static String lastJs() {
        List<String> scripts = logs(ConchJNI.TAG);
        return scripts.get(scripts.size() - 1);
    }

    /** The JSON object in the last script handed to the engine. */
    protected static JSONObject lastJsArg() throws JSONException {
        String js = lastJs();
        return new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
    }
}
