/*
 * Writes any throwable at error level under one fixed tag, with its stack trace.
 */
package com.adsdk.logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
