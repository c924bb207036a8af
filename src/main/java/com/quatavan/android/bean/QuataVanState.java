/*
 * Holds the channel code and name and the signed-in user id, which QuataVanChannel keeps and hands
 * to its hooks. toString prints all three, and that is how LongMaoChannelTest checks the settings.
 */
package com.quatavan.android.bean;

public class QuataVanState {

    private String sdkCode;
    private String sdkName;
    private String userId;

    public void setSdkCode(String sdkCode, String sdkName) {
        this.sdkCode = sdkCode;
        this.sdkName = sdkName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "QuataVanState{sdkCode=" + sdkCode + ", sdkName=" + sdkName + ", userId=" + userId + "}";
    }
}
