package com.velvabex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start (README): launches the app from its manifest and, as the engine's scripts would, makes
 * the Proxy calls in -Dcalls ("name|arg|arg;name"), printing what each returns.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) continue;
            String[] parts = call.split("\\|", -1);
            Class<?>[] types = new Class<?>[parts.length - 1];
            Arrays.fill(types, String.class);
            Method method = Proxy.class.getMethod(parts[0], types);
            System.out.println(parts[0] + " -> " + method.invoke(null, (Object[]) Arrays.copyOfRange(parts, 1, parts.length)));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
