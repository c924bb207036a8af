package com.quicksdk.notifier;

/** Stand-in for QuickSDK's LogoutNotifier (QuickSDK can't be had here): QuickSDK's callback to the game. */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
