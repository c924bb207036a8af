package com.quicksdk.notifier;

/** Stand-in for QuickSDK's callback InitNotifier (QuickSDK can't be had here). */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
