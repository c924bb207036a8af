/*
 * Tests LongMaoChannel, a QuataVanChannel built on QuickSDK, through its public calls. Each test
 * builds a fresh Activity for YWCore, and most start a channel by granting permissions and
 * clicking agree. The results the listener records in events are then compared, in order, with the
 * expected list: init after agreement or refusal, refused permissions, a missing product key,
 * login and logout, account switching, role defaults, payment, exit, and relayed Activity events.
 */
package com.quatavan.android.platform;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;

import com.example.wanyu.Manager;
import com.quatavan.android.bean.QuataVanPay;
import com.quatavan.android.bean.QuataVanRole;
import com.quatavan.android.core.YWCore;
import com.quatavan.android.data.SdkConfig;
import com.quatavan.android.event.QuataVanListener;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.yw.ParamsManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LongMaoChannelTest {

    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
    /**
     * Holds strings for most callbacks, but for payments it holds the pay object itself ahead of
     * paid or unpaid, so a test can check which order was reported.
     */
    private final List<Object> events = new ArrayList<>();
    private Activity activity;

    private final QuataVanListener listener = new QuataVanListener() {
        public void onInitSuccess() { events.add("init"); }
        public void onInitFailure(String message) { events.add("init failed: " + message); }
        public void onLoginSuccess(String userId) { events.add("login " + userId); }
        public void onLoginFailure(String message) { events.add("login failed: " + message); }
        public void onLogoutSuccess() { events.add("logout"); }
        public void onLogoutFailure() { events.add("logout failed"); }
        public void onPaymentSuccess(QuataVanPay pay) { events.add(pay); events.add("paid"); }
        public void onPaymentFailure(QuataVanPay pay) { events.add(pay); events.add("unpaid"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        YWCore.init(activity);
    }

    private LongMaoChannel start() {
        // Granting first means no permission request comes in between, unlike in
        // refusedPermissionStillStartsInitOnce, so clicking agree leads straight to the init
        // event.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        LongMaoChannel channel = new LongMaoChannel();
        channel.init(listener);
        click(AlertDialog.BUTTON_POSITIVE);
        return channel;
    }

    /**
     * Clicks a button of the newest dialog, then idles the main looper so work posted by the click
     * runs before the assertions.
     */
    private static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static UserInfo user(String uid) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        return user;
    }

    @Test
    public void initRunsAfterAgreementWithChannelSettings() {
        start();
        assertEquals(Arrays.asList("init"), events);
        // Landscape, plus the logged code and name, are the channel settings init is expected to
        // apply.
        assertTrue(QuickSDK.getInstance().isLandScape());
        assertTrue(ShadowLog.getLogsForTag(LongMaoChannel.TAG).toString().contains("sdkCode=longmao, sdkName=longmao_sdk"));
    }

    @Test
    public void refusedAgreementFailsInit() {
        new LongMaoChannel().init(listener);
        // The agreement text is SdkConfig's notice as is, the same text QuataVanChannel.onProtocol
        // passes to YWDialog.
        assertEquals(SdkConfig.userAgreementNotice, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("init failed: 未同意用户协议"), events);
    }

    @Test
    public void refusedPermissionStillStartsInitOnce() {
        new LongMaoChannel().init(listener);
        click(AlertDialog.BUTTON_POSITIVE);
        // Without granted permissions, agreeing asks for them with LongMaoChannel.REQUESTCODE and
        // reports nothing yet.
        assertEquals(LongMaoChannel.REQUESTCODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(events.isEmpty());
        // -1 is PERMISSION_DENIED. The result is delivered twice, and init is still expected to
        // start, exactly once.
        int[] refused = {-1, -1};
        Manager.getInstance().onRequestPermissionsResult(LongMaoChannel.REQUESTCODE, PERMISSIONS, refused);
        Manager.getInstance().onRequestPermissionsResult(LongMaoChannel.REQUESTCODE, PERMISSIONS, refused);
        assertEquals(Arrays.asList("init"), events);
    }

    @Test
    public void initFailsWithoutProductKey() throws Exception {
        ParamsManager.getInstance().init(activity);
        // Reflection reaches the private params, so productKey can be blanked here and restored in
        // finally, because ParamsManager is one shared instance.
        Field field = ParamsManager.class.getDeclaredField("params");
        field.setAccessible(true);
        JSONObject params = (JSONObject) field.get(ParamsManager.getInstance());
        // getString throws if the asset file has no productKey, so this test needs the real file
        // to load.
        String key = params.getString("productKey");
        params.put("productKey", "");
        try {
            start();
        } finally {
            params.put("productKey", key);
        }
        assertEquals(Arrays.asList("init failed: productCode or productKey is empty"), events);
    }

    @Test
    public void loginAndLogoutReportTheUser() {
        LongMaoChannel channel = start();
        User.getInstance().signIn(user("1001"));
        channel.login(false);
        channel.logout();
        channel.login(false);
        // After logout, the second login is expected to fail with the message listed here rather
        // than report user 1001 again.
        assertEquals(Arrays.asList("init", "login 1001", "logout", "login failed: 取消登录"), events);
    }

    @Test
    public void accountSwitchLogsOutThenLogsInLater() {
        start();
        User.getInstance().switchAccount(user("2002"));
        // A switch reports logout at once; login for the new user follows only after the main
        // looper runs through 2000 ms of delayed work.
        assertEquals(Arrays.asList("init", "logout"), events);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Arrays.asList("init", "logout", "login 2002"), events);
    }

    @Test
    public void roleReportFillsDefaults() {
        LongMaoChannel channel = start();
        QuataVanRole role = new QuataVanRole();
        // Level "0" and no create time: the expected defaults are level "1" and the current epoch
        // second, within 5 s. Female is expected to arrive as the gender text listed below, and
        // create to mark the role as new.
        role.setRoleLevel("0");
        role.setGender(QuataVanRole.Gender.female);
        role.setRoleEvent(QuataVanRole.Event.create);
        channel.upRole(role);
        GameRoleInfo info = User.getInstance().getGameRoleInfo();
        assertEquals("1", info.getGameUserLevel());
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(info.getRoleCreateTime()), 5);
        assertEquals("女", info.getGameRoleGender());
        assertTrue(User.getInstance().isCreateRole());
    }

    @Test
    public void payReportsTheGivenOrder() {
        LongMaoChannel channel = start();
        QuataVanPay pay = new QuataVanPay();
        pay.setOrderNum("A100");
        // 600 cents give an amount of 6.0; the order number fills both the channel order id and
        // its extras, and no callback URL is set.
        pay.setProductPrice("600");
        channel.pay(pay);
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertEquals(6.0, order.getAmount(), 0);
        assertEquals("A100", order.getCpOrderID());
        assertEquals("A100", order.getExtrasParams());
        assertEquals(null, order.getCallbackUrl());
        // The first pay, unpaid, reports failure; after setPaid(true) the same order reports
        // success, each time preceded by the pay object.
        Payment.getInstance().setPaid(true);
        channel.pay(pay);
        assertEquals(Arrays.asList("init", pay, "unpaid", pay, "paid"), events);
    }

    @Test
    public void exitUsesQuickSdkDialogOnlyWhenItShowsOne() {
        LongMaoChannel channel = start();
        channel.exit();
        // Without QuickSDK's own exit dialog, the channel shows the confirm dialog with the listed
        // text and records nothing.
        assertEquals("确定要退出游戏吗？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        // With QuickSDK's dialog on, exit is expected to go to its notifier instead, which records
        // exit; the flag is turned back off afterwards.
        QuickSDK.getInstance().setShowExitDialog(true);
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() { events.add("exit"); }
            public void onFailed(String message, String trace) { }
        });
        channel.exit();
        QuickSDK.getInstance().setShowExitDialog(false);
        assertEquals(Arrays.asList("init", "exit"), events);
    }

    @Test
    public void activityEventsReachTheChannel() {
        // Only constructing the channel is expected to register it, since nothing else here ties
        // it to YWCore; the new Activity's resume and the relayed configuration then reach its
        // overrides.
        new LongMaoChannel() {
            @Override
            public void onActivityResumed(Activity activity) { events.add("resumed"); }

            @Override
            public void onConfiguration(Configuration newConfig) { events.add("configuration"); }
        };
        Robolectric.buildActivity(Activity.class).setup();
        YWCore.onConfigurationChanged(new Configuration());
        assertEquals(Arrays.asList("resumed", "configuration"), events);
    }
}
