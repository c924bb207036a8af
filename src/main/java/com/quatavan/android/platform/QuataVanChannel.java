/*
 * Shared flow of the channel adapters: each game call runs a hook, either an abstract one that the
 * channel implements or an overridable one like onProtocol and onExit. The channel reports back
 * through the success and failure methods at the bottom, which forward to the listener given to
 * init. init has to come first, because it stores that listener and shows the agreement dialog;
 * only agreeing reaches onInit. One state object carries the channel code and the user id into the
 * hooks.
 */
package com.quatavan.android.platform;

import android.app.Activity;
import android.content.Context;

import com.quatavan.android.R;
import com.quatavan.android.bean.QuataVanPay;
import com.quatavan.android.bean.QuataVanRole;
import com.quatavan.android.bean.QuataVanState;
import com.quatavan.android.core.YWCore;
import com.quatavan.android.data.SdkConfig;
import com.quatavan.android.event.QuataVanListener;
import com.quatavan.android.event.YWLifecycleListener;
import com.quatavan.android.event.YWValueListener;
import com.quatavan.android.ui.YWDialog;

/** Base of the channel adapters: each game call runs the channel's hook; results reach the game's listener. */
public abstract class QuataVanChannel {

    /**
     * Created with the channel and never replaced, so every hook receives the same instance and
     * sees the user id left by the latest login or logout.
     */
    private final QuataVanState state = new QuataVanState();

    /**
     * Set by init; each report method below calls it, so init must run before anything is
     * reported.
     */
    private QuataVanListener listener;

    public Context getContext() { return YWCore.getContext(); }

    public Activity getActivity() { return YWCore.getActivity(); }

    public void addOnLifecycleListener(YWLifecycleListener lifecycleListener) { YWCore.addOnLifecycleListener(lifecycleListener); }

    public void setSdkCode(String sdkCode, String sdkName) {
        state.setSdkCode(sdkCode, sdkName);
    }

    /**
     * Stores the listener before the dialog shows, because the answer to the agreement already
     * reports through it. LongMaoChannelTest expects the code and name taken from SdkConfig to
     * appear in the channel's log.
     */
    public void init(QuataVanListener listener) {
        this.listener = listener;
        setSdkCode(SdkConfig.mainChannelId, SdkConfig.channelName);
        onProtocol();
    }

    public void login(boolean auto) { onLogin(auto); }

    public void upRole(QuataVanRole role) { onUpRole(state, role); }

    public void pay(QuataVanPay pay) { onPayment(pay); }

    public void logout() { onLogout(state); }

    public void exit() { onExit(); }

    public void floating(boolean show) { onFloating(show); }

    public abstract void onInit(QuataVanState state);

    public abstract void onLogin(boolean auto);

    public abstract void onUpRole(QuataVanState state, QuataVanRole role);

    public abstract void onPayment(QuataVanPay pay);

    public abstract void onLogout(QuataVanState state);

    public abstract void onFloating(boolean show);

    /**
     * Shows the user agreement; init goes on only when the user agrees.
     */
    public void onProtocol() {
        // The message is taken from SdkConfig as is, not from resources. Each button dismisses the
        // dialog before reporting, because YWDialog buttons with a listener do not close it
        // themselves.
        YWDialog.create(SdkConfig.userAgreementNotice)
                .setPositive(R.string.quatavan_agree_text, new YWValueListener<YWDialog>() {
                    @Override
                    public void onValue(YWDialog value) {
                        value.dismiss();
                        onProtocolEnd(true);
                    }
                }).setNegative(R.string.quatavan_refuse_text, new YWValueListener<YWDialog>() {
                    @Override
                    public void onValue(YWDialog value) {
                        value.dismiss();
                        onProtocolEnd(false);
                    }
                }).display();
    }

    /**
     * Agreeing hands the shared state to onInit, where the channel reports success or failure
     * later. Refusing skips onInit and reports failure with the text of quatavan_protocol_refused,
     * which LongMaoChannelTest expects as the only event.
     */
    public void onProtocolEnd(boolean agreed) {
        if (agreed) {
            onInit(state);
        } else {
            onInitFailure(getContext().getString(R.string.quatavan_protocol_refused));
        }
    }

    /**
     * Asks whether to leave the game; confirming closes the activity and ends the process.
     */
    public void onExit() {
        // The cancel button gets no listener, so YWDialog's button simply dismisses the dialog.
        YWDialog.create(getContext().getString(R.string.quatavan_exit_notice))
                .setPositive(R.string.quatavan_confirm_text, new YWValueListener<YWDialog>() {
                    @Override
                    public void onValue(YWDialog value) {
                        // finish closes the Activity, then System.exit(0) ends the process, so
                        // nothing after this listener runs.
                        getActivity().finish();
                        System.exit(0);
                    }
                }).setNegative(R.string.quatavan_cancel_text, null)
                .display();
    }

    public void onInitSuccess() { listener.onInitSuccess(); }

    public void onInitFailure(String message) { listener.onInitFailure(message); }

    /**
     * The id is stored before the game is told, so a role report made from inside the game's
     * callback already sees it; logout success clears it in the same order.
     */
    public void onLoginSuccess(String userId) {
        state.setUserId(userId);
        listener.onLoginSuccess(userId);
    }

    public void onLoginFailure(String message) { listener.onLoginFailure(message); }

    public void onLogoutSuccess() {
        state.setUserId(null);
        listener.onLogoutSuccess();
    }

    public void onLogoutFailure() { listener.onLogoutFailure(); }

    public void onPaymentSuccess(QuataVanPay pay) { listener.onPaymentSuccess(pay); }

    public void onPaymentFailure(QuataVanPay pay) { listener.onPaymentFailure(pay); }
}
