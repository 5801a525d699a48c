package demo;

import android.app.Activity;

/** What the engine's scripts reach on the Java side: the game's activity. */
public class JSBridge {
    public static Activity mMainActivity = null;
}
