/*
 * Each QuataVanChannel entry point is translated into a QuickSDK call on the Activity captured in
 * onInit, and QuickSDK's notifier callbacks are mapped back to the base class's onInitSuccess,
 * onLoginSuccess, onPaymentSuccess and related methods. onInit must run first: it sets activity
 * and handler, registers every notifier, and then starts QuickSDK. That start happens at once when
 * both permissions are already granted, or after the permission result arrives through Manager or
 * onRequestPermissionsResult. The isInit flag keeps the start to a single run whichever path
 * reaches it first, and role and payment data are reshaped into GameRoleInfo and OrderInfo with
 * blank values replaced by defaults.
 */
package com.quatavan.android.platform;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.example.wanyu.Manager;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.yw.ParamsManager;
import com.quatavan.android.bean.QuataVanPay;
import com.quatavan.android.bean.QuataVanRole;
import com.quatavan.android.bean.QuataVanState;
import com.quatavan.android.event.YWLifecycleListener;

/**
 * Channel adapter that forwards SDK calls to QuickSDK and reports QuickSDK results back through
 * the QuataVanChannel callbacks; settings are read from ParamsManager.
 */
public class LongMaoChannel extends QuataVanChannel implements YWLifecycleListener {

    /**
     * Keys for string values read through ParamsManager.getStringParam; isLandscape and
     * showProtocol count as on only when the value equals "true" exactly.
     */
    static final String CALLBACK_URL = "CALLBACK_URL";
    static final String IS_LANDSCAPE = "isLandscape";
    static final String FLAG = "flag";
    static final String SHOW_PROTOCOL = "showProtocol";
    static final String PRODUCT_CODE = "productCode";
    static final String PRODUCT_KEY = "productKey";
    private boolean firstLogin = true;
    /**
     * Captured in onInit; login, role, payment, logout and exit all pass it to QuickSDK, so they
     * depend on onInit having run.
     */
    private Activity activity;
    /**
     * Main-looper handler, created in onInit, used to delay the login report after an account
     * switch.
     */
    private Handler handler;
    private QuataVanRole brsdkRole;
    /**
     * Last order passed to onPayment. Pay notifier callbacks report this object rather than the
     * ids they receive, so a newer order placed before a callback arrives replaces what that
     * callback reports.
     */
    private QuataVanPay brsdkPay;
    static final String TAG = "SDK 接口日志";
    private String userId;

    /**
     * Registers itself for activity lifecycle events and initialises ParamsManager once, so
     * channel parameters can be read from the start.
     */
    public LongMaoChannel() {
        addOnLifecycleListener(this);

        if (!ParamsManager.getInstance().isInit())
            ParamsManager.getInstance().init(getContext());
    }

    /**
     * 以渠道参数 flag 设置 SDK 代号，传入的参数不使用
     */
    @Override
    public void setSdkCode(String sdkCode, String sdkName) {

        // Same initialisation guard as the constructor, so the flag can be read whenever this
        // runs. With flag "abc" the code becomes "abc" and the name "abc_sdk"; a null flag gives
        // "null_sdk" by string concatenation.
        if (!ParamsManager.getInstance().isInit()) {
            Log.e(TAG, "setSdkCode init");
            ParamsManager.getInstance().init(getContext());
        }
        String flag = ParamsManager.getInstance().getStringParam(FLAG);
        Log.e(TAG, FLAG + ":" + flag);

        super.setSdkCode(flag, flag + "_sdk");

    }

    @Override
    public void onProtocol() {
        Log.e(TAG, "onProtocol");
        // Unless showProtocol is exactly "true", the base protocol step is skipped and
        // onProtocolEnd(true) is reported straight away.
        if ("true".equals(ParamsManager.getInstance().getStringParam(SHOW_PROTOCOL))) {
            super.onProtocol();
        } else {
            onProtocolEnd(true);
        }
    }

    @Override
    public void onInit(final QuataVanState quataVanState) {
        Log.e(TAG, "init:" + quataVanState.toString());
        // Both fields are set before the notifiers are registered because several of those
        // callbacks use them.
        activity = getActivity();
        handler = new Handler(Looper.getMainLooper());
        // Orientation comes from isLandscape and is handed to QuickSDK here, ahead of the
        // notifiers and Sdk.init.
        QuickSDK.getInstance().setIsLandScape("true".equals(ParamsManager.getInstance().getStringParam(IS_LANDSCAPE)));
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "init onSuccess");
                onInitSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "init onFailed：" + message);
                onInitFailure(message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A success with no user data is reported as a login failure, since there is no
                // UID to pass on.
                if (userInfo != null) {
                    Log.e(TAG, "login onSuccess：" + userInfo.getUID() + " -- UserName" + userInfo.getUserName());
                    onLoginSuccess(userInfo.getUID());
                } else {
                    onLoginFailure("登录成功，获取用户信息失败");
                }
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "login onCancel");
                onLoginFailure("取消登录");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "login onFailed -- message：" + message + " -- trace:" + trace);
                onLoginFailure(message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                onLogoutSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                onLogoutFailure();
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // An account switch is reported as a logout followed, 2000 ms later on the main
                // thread, by a login with the new UID, so listeners see the two events in that
                // order.
                if (userInfo != null) {
                    Log.e(TAG, "switch onSuccess：" + userInfo.getUID());
                    onLogoutSuccess();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoginSuccess(userInfo.getUID());
                        }
                    }, 2000);
                } else {
                    onLoginFailure("登录成功，获取用户信息失败");
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "切换账号失败:" + message);
                onLogoutFailure();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "取消切换账号");
                onLogoutFailure();
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                Log.e(TAG, "pay onSuccess");
                onPaymentSuccess(brsdkPay);
            }

            @Override
            public void onCancel(String cpOrderId) {
                Log.e(TAG, "pay onCancel");
                onPaymentFailure(brsdkPay);
            }

            @Override
            public void onFailed(String cpOrderId, String message, String trace) {
                Log.e(TAG, "pay onFailed:" + message);
                onPaymentFailure(brsdkPay);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "exit onFailed -- message：" + message + " -- trace:" + trace);
            }

            @Override
            public void onSuccess() {
                // A successful exit finishes the activity and then ends the process with status 0.
                activity.finish();
                System.exit(0);
            }
        });

        // Permission results delivered through Manager reach the same handler as
        // onRequestPermissionsResult; because of isInit, a second delivery does not start QuickSDK
        // again.
        Manager.getInstance().setCallback(new Manager.OnPermissionsCallback() {
            @Override
            public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                LongMaoChannel.this.requestPermissionsResult(requestCode, permissions, grantResults);
            }
        });

        try {
            // Init runs at once only when both phone-state and storage permissions are granted;
            // otherwise the request uses REQUESTCODE and init waits for the result callback.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //不需要额外申请权限,正常执行自己的初始化逻辑
                initSDK();
            } else {
                Log.e(TAG, "申请权限");
                //申请权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //有异常直接执行初始化逻辑
            initSDK();
        }

    }

    static final int REQUESTCODE = 123;

    private boolean isInit;

    /**
     * Starts QuickSDK with the productCode and productKey parameters; the isInit flag, set before
     * the call, makes later calls return at once.
     */
    private void initSDK() {
        Log.e(TAG, "initSDK");
        if (isInit)
            return;
        isInit = true;
        Sdk.getInstance().init(
                activity,
                ParamsManager.getInstance().getStringParam(PRODUCT_CODE),
                ParamsManager.getInstance().getStringParam(PRODUCT_KEY));
    }

    /**
     * Only REQUESTCODE (123) is handled, and init runs whether or not the first permission was
     * granted; other request codes are ignored.
     */
    private void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUESTCODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意权限,正常执行
                    initSDK();
                } else {
                    //拒绝权限，正常执行
                    initSDK();
                }
        }
    }

    @Override
    public void onLogin(boolean auto) {
        Log.e(TAG, "onLogin:" + auto);
        // The auto flag is only logged; every call opens QuickSDK's login on the captured
        // activity.
        User.getInstance().login(activity);
    }

    /**
     * Null or empty input becomes the placeholder "无"; any other string is returned as given.
     */
    private String fmtNull(String s) {
        if (TextUtils.isEmpty(s))
            return "无";
        return s;
    }

    private String fmtNull(String s, String defStr) {
        if (TextUtils.isEmpty(s))
            return defStr;
        return s;
    }

    @Override
    public void onUpRole(QuataVanState quataVanState, QuataVanRole quataVanRole) {
        Log.e(TAG, "onUpRole:" + quataVanRole.toString());
        brsdkRole = quataVanRole;

        // Defaults differ by field: ids become empty strings, names the placeholder, numbers "0"
        // or "1". For example, an empty create time becomes "0" and is then replaced by the
        // current time in whole seconds, so 5000 ms gives "5".
        String serverId = fmtNull(brsdkRole.getServerId(), "");
        String serverName = fmtNull(brsdkRole.getServerName());
        String roleName = fmtNull(brsdkRole.getRoleName());
        String roleId = fmtNull(brsdkRole.getRoleId(), "");
        String roleLevel = fmtNull(brsdkRole.getRoleLevel(), "1");
        String roleBalance = fmtNull(brsdkRole.getBalance(), "0");
        String roleVipLevel = fmtNull(brsdkRole.getVipLevel(), "0");
        String roleGuild = fmtNull(brsdkRole.getPartyName());
        String partyId = fmtNull(brsdkRole.getPartyId(), "");
        QuataVanRole.Gender sex = brsdkRole.getGender();
        String createRoleTime = fmtNull(brsdkRole.getCreateTime(), "0");
        String profession = fmtNull(brsdkRole.getProfession(), "");
        String rolePower = fmtNull(brsdkRole.getRolePower(), "0");

        if (createRoleTime.equals("0"))
            createRoleTime = (System.currentTimeMillis() / 1000L) + "";
        // Both an empty level and an explicit "0" end up as "1".
        if (roleLevel.equals("0"))
            roleLevel = "1";
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(roleLevel);
        gameRoleInfo.setVipLevel(roleVipLevel);
        gameRoleInfo.setGameBalance(roleBalance);
        gameRoleInfo.setGameUserLevel(roleLevel);
        gameRoleInfo.setPartyName(roleGuild);
        gameRoleInfo.setRoleCreateTime(createRoleTime);
        gameRoleInfo.setPartyId(partyId);
        // A null or unlisted gender leaves the QuickSDK gender unset.
        if (sex == QuataVanRole.Gender.unknown) {
            gameRoleInfo.setGameRoleGender("未知");
        } else if (sex == QuataVanRole.Gender.male) {
            gameRoleInfo.setGameRoleGender("男");
        } else if (sex == QuataVanRole.Gender.female) {
            gameRoleInfo.setGameRoleGender("女");
        }
        gameRoleInfo.setGameRolePower(rolePower);
        gameRoleInfo.setProfession(profession);


        // The third argument is true only for the create event; every other event passes false.
        if (brsdkRole.getRoleEvent() == QuataVanRole.Event.create)
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
        else User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);

    }

    @Override
    public void onPayment(QuataVanPay quataVanPay) {
        Log.e(TAG, "onPayment:" + quataVanPay.toString());
        brsdkPay = quataVanPay;
        // The price is read as hundredths: "600" becomes 6.0. A null or non-numeric price throws
        // here, before any order reaches QuickSDK.
        double amount = Double.parseDouble(quataVanPay.getProductPrice()) / 100;

        // Unlike onUpRole, server and role ids default to the placeholder rather than an empty
        // string.
        String serverId = fmtNull(quataVanPay.getServerId());
        String serverName = fmtNull(quataVanPay.getServerName());
        String roleName = fmtNull(quataVanPay.getRoleName());
        String roleId = fmtNull(quataVanPay.getRoleId());
        String roleLevel = fmtNull(quataVanPay.getRoleLevel(), "1");
        String roleBalance = fmtNull(quataVanPay.getBalance(), "0");
        String roleVipLevel = fmtNull(quataVanPay.getVipLevel(), "0");
        String roleGuild = fmtNull(quataVanPay.getPartyName());
        String createRoleTime = fmtNull(quataVanPay.getCreateTime(), "0");

        if (createRoleTime.equals("0"))
            createRoleTime = (System.currentTimeMillis() / 1000L) + "";
        if (roleLevel.equals("0"))
            roleLevel = "1";

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(roleLevel);
        gameRoleInfo.setVipLevel(roleVipLevel);
        gameRoleInfo.setGameBalance(roleBalance);
        gameRoleInfo.setPartyName(roleGuild);
        gameRoleInfo.setRoleCreateTime(createRoleTime);

        OrderInfo orderInfo = new OrderInfo();
        // The order number is sent both as the CP order id and as the extras parameter.
        orderInfo.setCpOrderID(brsdkPay.getOrderNum());
        orderInfo.setGoodsName(brsdkPay.getProductName());
        orderInfo.setCount(1);
        orderInfo.setAmount(amount);
        orderInfo.setGoodsID(brsdkPay.getProductId());
        orderInfo.setGoodsDesc(fmtNull(quataVanPay.getProductName(), brsdkPay.getProductName()));
        orderInfo.setExtrasParams(brsdkPay.getOrderNum());
        // A callback URL is set only when the channel parameter is non-empty; otherwise
        // setCallbackUrl is not called.
        String callbackUrl = ParamsManager.getInstance().getStringParam(CALLBACK_URL);
        if (!TextUtils.isEmpty(callbackUrl))
            orderInfo.setCallbackUrl(callbackUrl);

        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);

    }

    @Override
    public void onLogout(QuataVanState quataVanState) {
        Log.e(TAG, "onLogout:" + quataVanState.toString());
        User.getInstance().logout(activity);
    }

    @Override
    public void onExit() {
        Log.e(TAG, "onExit");
        // When QuickSDK reports that it shows its own exit dialog, exit goes through Sdk.exit;
        // otherwise the base class's exit flow runs.
        if (QuickSDK.getInstance().isShowExitDialog())
            Sdk.getInstance().exit(activity);
        else
            super.onExit();

    }

    @Override
    public void onFloating(boolean show) {
        Log.e(TAG, "onFloating");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        requestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void channelToast(String text) {
    }

    /**
     * The remaining lifecycle hooks have empty bodies, so these events cause no channel action.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onConfiguration(Configuration newConfig) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
