package com.example.wanyu;

/** Stand-in for the game's own permission hub: hands a permission result to the SDK's callback. */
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
