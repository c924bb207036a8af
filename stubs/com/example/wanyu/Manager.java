package com.example.wanyu;

/**
 * Stand-in for the game's own permission hub (the game's code, not in this SDK): the game's
 * Activity hands it each permission result, and it goes to the callback that the SDK set.
 */
public class Manager {

    private static final Manager INSTANCE = new Manager();

    private OnPermissionsCallback callback;

    public interface OnPermissionsCallback {
        void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static Manager getInstance() {
        return INSTANCE;
    }

    public void setCallback(OnPermissionsCallback callback) {
        this.callback = callback;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        callback.requestPermissionsResult(requestCode, permissions, grantResults);
    }
}
