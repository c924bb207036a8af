package com.quicksdk.entity;

/** Stand-in for QuickSDK's UserInfo (QuickSDK can't be had here): the account signed in. */
public class UserInfo {

    private String uid;
    private String userName;

    public String getUID() { return uid; }
    public void setUID(String uid) { this.uid = uid; }
    public String getUserName() { return userName; }
}
