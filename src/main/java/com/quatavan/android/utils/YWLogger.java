/*
 * Writes debug and error lines to the Android log under one tag; the error form includes the
 * throwable's stack trace.
 */
package com.quatavan.android.utils;

import android.util.Log;

public class YWLogger {

    private static final String TAG = "QuataVan";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
