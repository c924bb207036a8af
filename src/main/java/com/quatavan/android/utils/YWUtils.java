/*
 * Static helpers, several of which read YWCore's context, so YWCore.init must come first. Worker
 * is a Runnable that routes any exception from its body to onFailure, and mainThread posts one to
 * the main looper.
 */
package com.quatavan.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quatavan.android.core.YWCore;

public class YWUtils {

    /**
     * A CharSequence counts when it is not empty, anything else when it is not null.
     */
    public static boolean isNotEmpty(Object value) {
        // Only a CharSequence is measured, so "" gives false, while a non-null empty collection or
        // a zero gives true.
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        return value != null;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) YWCore.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and
        // YWHttpListenerTest sets it to null to act offline.
        return info != null && info.isConnected();
    }

    public static boolean isMiDevice() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void shortToast(String text) {
        Toast.makeText(YWCore.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static String getErrorMessage(Throwable throwable) {
        return throwable.getMessage();
    }

    public static void mainThread(Worker worker) {
        // A new Handler is made each time; the worker always runs later from the queue, never
        // inline, even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(worker);
    }

    public abstract static class Worker implements Runnable {

        protected abstract void onRunning() throws Throwable;

        protected void onFailure(Throwable throwable) {
            YWLogger.e(throwable, "Worker failed");
        }

        @Override
        public void run() {
            try {
                onRunning();
            } catch (Throwable throwable) {
                // Catching Throwable keeps errors as well as exceptions from escaping into the
                // looper; subclasses override onFailure to report them.
                onFailure(throwable);
            }
        }
    }
}
