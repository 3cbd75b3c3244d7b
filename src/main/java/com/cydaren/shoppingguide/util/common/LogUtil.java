/*
 * Sends every message to logcat under the single tag ShoppingGuide: debug, print and log write at
 * debug level, while error and logError write at error level. String.valueOf turns a null message
 * into the text "null".
 */
package com.cydaren.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志工具，统一使用一个 TAG
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
