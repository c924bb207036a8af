package com.quicksdk.notifier;

/** Stand-in for QuickSDK's callback LogoutNotifier (QuickSDK can't be had here). */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
