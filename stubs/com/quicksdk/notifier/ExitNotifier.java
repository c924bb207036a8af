package com.quicksdk.notifier;

/** Stand-in for QuickSDK's ExitNotifier (QuickSDK can't be had here): QuickSDK's callback to the game. */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
