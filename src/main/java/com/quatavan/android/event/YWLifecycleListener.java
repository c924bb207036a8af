/*
 * Adds three events to the platform's activity callbacks, ones the Application does not deliver;
 * YWCore relays each of them once the game's Activity forwards it.
 */
package com.quatavan.android.event;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

public interface YWLifecycleListener extends Application.ActivityLifecycleCallbacks {

    void onConfiguration(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
