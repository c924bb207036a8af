/*
 * Runs the SDK the way a game would, under Robolectric. It starts a LongMaoChannel with a listener
 * that prints each result, agrees and grants permissions, signs in, reports a role, pays and logs
 * out. Last, it fetches one JSON reply from a local server through YWHttpListener. Nothing is
 * asserted; the printed game lines and the SDK's log, both on standard output, show what happened.
 */
package com.quatavan.android.example;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;

import com.example.wanyu.Manager;
import com.quatavan.android.bean.QuataVanPay;
import com.quatavan.android.bean.QuataVanRole;
import com.quatavan.android.core.YWCore;
import com.quatavan.android.data.SdkConfig;
import com.quatavan.android.event.QuataVanListener;
import com.quatavan.android.event.YWHttpListener;
import com.quatavan.android.platform.LongMaoChannel;
import com.quatavan.android.platform.QuataVanChannel;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The game's part, run under Robolectric as the host: start the SDK, sign in, report the role,
 * pay, sign out, and read one reply from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        // Sends Robolectric's captured log to standard output, so the SDK's own log lines appear
        // among the game lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before the channel, whose dialogs and context all come from YWCore.
        YWCore.init(activity);
        QuataVanChannel channel = new LongMaoChannel();
        // init shows the agreement dialog at once, so the listener has to be given here, before
        // the click below.
        channel.init(new QuataVanListener() {
            public void onInitSuccess() { say("init success"); }
            public void onInitFailure(String message) { say("init failure " + message); }
            public void onLoginSuccess(String userId) { say("login " + userId); }
            public void onLoginFailure(String message) { say("login failure " + message); }
            public void onLogoutSuccess() { say("logout success"); }
            public void onLogoutFailure() { say("logout failure"); }
            public void onPaymentSuccess(QuataVanPay pay) { say("paid " + pay.getOrderNum()); }
            public void onPaymentFailure(QuataVanPay pay) { say("payment failure " + pay.getOrderNum()); }
        });
        // The player agrees, then grants the permissions; the game's Activity hands the result to Manager.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Grant results of 0 are PERMISSION_GRANTED for both permissions.
        Manager.getInstance().onRequestPermissionsResult(123, new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});

        UserInfo user = new UserInfo();
        user.setUID("10086");
        // The user is signed in on the QuickSDK side first, so login(false) has someone to report;
        // LongMaoChannelTest expects the uid in the login event.
        User.getInstance().signIn(user);
        channel.login(false);

        QuataVanPay pay = new QuataVanPay();
        // A QuataVanPay is also a role, so the same object is reported with the enter event and
        // then paid.
        pay.setRoleEvent(QuataVanRole.Event.enter);
        channel.upRole(pay);
        pay.setOrderNum("order-1");
        pay.setProductName("60 gems");
        // Cents: LongMaoChannelTest expects 600 to become an order amount of 6.0.
        pay.setProductPrice("600");
        channel.pay(pay);
        channel.logout();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves only the game init path from SdkConfig, so the URL below must use the same path.
        server.createContext(SdkConfig.ApiPaths.gameInitPath, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"notice\":\"welcome\"}}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        final String[] read = new String[1];
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort()
                + SdkConfig.ApiPaths.gameInitPath).build()).enqueue(new YWHttpListener("加载中") {
            @Override
            protected void onSuccess(Response response) throws Throwable {
                // The data object of this reply prints as {"notice":"welcome"}.
                read[0] = checkSuccess(response).getData().toString();
                say("read " + read[0]);
            }
        });
        // Up to 250 rounds of 20 ms, 5 s in all, idling the main looper so the callback posted
        // there can run; the loop ends as soon as read is filled.
        for (int i = 0; i < 250 && read[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
    }

    private static void say(String text) {
        System.out.println("game: " + text);
    }
}
