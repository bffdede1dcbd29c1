/*
 * Wrappers over android.util.Log that write every message under the one tag; d and log both write
 * at debug level.
 */
package com.torleza.seeyou.utils;

import android.util.Log;

/**
 * The app's log, written under one tag.
 */
public final class Logging {

    private static final String TAG = "SeeYou";

    private Logging() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void logException(Throwable thr) {
        // Passing thr as well logs its stack trace, not only its text.
        Log.e(TAG, thr.toString(), thr);
    }
}
