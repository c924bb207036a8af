/*
 * Callbacks the game implements. QuataVanChannel forwards each result to them, storing or clearing
 * the user id first on login and logout success.
 */
package com.quatavan.android.event;

import com.quatavan.android.bean.QuataVanPay;

public interface QuataVanListener {

    void onInitSuccess();

    void onInitFailure(String message);

    void onLoginSuccess(String userId);

    void onLoginFailure(String message);

    void onLogoutSuccess();

    void onLogoutFailure();

    void onPaymentSuccess(QuataVanPay pay);

    void onPaymentFailure(QuataVanPay pay);
}
