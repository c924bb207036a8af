/*
 * Static link between the game's Activity and the SDK: init stores the Activity, and every other
 * call reads it, so init has to run before any of them. A listener added here is registered for
 * the Application's activity callbacks and also kept in a list. The list is needed because result,
 * permission and configuration events are not part of those callbacks; the three static relays
 * pass them to every listener in the order they were added.
 */
package com.quatavan.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.quatavan.android.event.YWLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/** Keeps the game's Activity and hands the events that it forwards on to the SDK's listeners. */
public class YWCore {

    private static Activity activity;

    private static final List<YWLifecycleListener> listeners = new ArrayList<>();

    public static void init(Activity activity) {
        YWCore.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return activity.getApplicationContext();
    }

    public static void addOnLifecycleListener(YWLifecycleListener listener) {
        listeners.add(listener);
        // Registered on the Application, so the listener also hears Activities started later;
        // LongMaoChannelTest expects a newly built Activity's resume to reach the channel.
        activity.getApplication().registerActivityLifecycleCallbacks(listener);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (YWLifecycleListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (YWLifecycleListener listener : listeners) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        for (YWLifecycleListener listener : listeners) {
            listener.onConfiguration(newConfig);
        }
    }
}
