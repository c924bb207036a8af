package com.quicksdk.notifier;

/** Stand-in for QuickSDK's InitNotifier (QuickSDK can't be had here): QuickSDK's callback to the game. */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
