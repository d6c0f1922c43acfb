package com.teldeto.bg.utils;

import android.util.Log;

/**
 * Log helpers used across the game and the ad providers.
 */
public class X2Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
