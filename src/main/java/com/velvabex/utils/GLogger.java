package com.velvabex.utils;

import android.util.Log;

/**
 * The app's log, under one tag. A message with no arguments is logged as it is.
 */
public class GLogger {
    public static final String TAG = "velvabex";

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object[] args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
