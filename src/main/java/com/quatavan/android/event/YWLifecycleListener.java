package com.quatavan.android.event;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game Activity's lifecycle, with the events that the Activity forwards through YWCore.
 */
public interface YWLifecycleListener extends Application.ActivityLifecycleCallbacks {

    void onConfiguration(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
