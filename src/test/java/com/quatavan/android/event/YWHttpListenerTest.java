/*
 * Tests YWHttpListener, an OkHttp callback, against a local HttpServer that answers by path with a
 * success body, a refused body, non-JSON, or a truncated body. Each test enqueues a real call and
 * pumps Robolectric's main looper until the Reader subclass reports done. The expected outcomes:
 * success reaches onSuccess on the main thread after the loading dialog closes, failures are
 * toasted, cancels stay silent, and checkNetwork offers retry and detection dialogs when offline.
 */
package com.quatavan.android.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.quatavan.android.R;
import com.quatavan.android.core.YWCore;
import com.quatavan.android.ui.YWDialog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class YWHttpListenerTest {

    private HttpServer server;

    /**
     * Records what the callbacks saw; done is what stops the polling loop in request.
     */
    static class Reader extends YWHttpListener {
        boolean done;
        /**
         * Starts true, so a test sees false only when onSuccess really ran on the main looper with
         * no loading dialog showing.
         */
        boolean loadingShownOrOffMain = true;
        String name;

        Reader(String text) {
            super(text);
        }

        @Override
        protected void onSuccess(Response response) throws Throwable {
            Dialog loading = ShadowDialog.getLatestDialog();
            // False exactly when the thread is the main looper and the latest dialog is absent or
            // closed, which is what the first test asserts.
            loadingShownOrOffMain = Looper.myLooper() != Looper.getMainLooper() || loading != null && loading.isShowing();
            name = checkSuccess(response).getData().getString("name");
            done = true;
        }

        @Override
        protected void onFailure(Throwable throwable, String message) {
            // Marks done first, then lets the parent show the toast that
            // failedRepliesToastTheirReason reads.
            done = true;
            super.onFailure(throwable, message);
        }
    }

    @Before
    public void setUp() throws IOException {
        YWCore.init(Robolectric.buildActivity(Activity.class).setup().get());
        // Port 0 lets the system pick a free port, and call reads the chosen one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The path names the reply; "/short" declares more bytes than it sends.
                String path = exchange.getRequestURI().getPath();
                // /ok and /refused get JSON; every other path, /html and /short included, gets the
                // same non-JSON body.
                byte[] body = (path.equals("/ok") ? "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"quatavan\"}}"
                        : path.equals("/refused") ? "{\"code\":500,\"msg\":\"订单不存在\"}" : "<html>").getBytes("UTF-8");
                // For /short the header promises 100 bytes but only the 6-byte body is written, so
                // the client sees the body end early.
                exchange.sendResponseHeaders(200, path.equals("/short") ? 100 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Call call(String path) {
        return new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + path).build());
    }

    private Reader request(Call call, Reader reader) throws InterruptedException {
        call.enqueue(reader);
        // Up to 200 rounds of 20 ms, about 4 s: the sleep gives OkHttp's thread time, and
        // idleMainLooper runs whatever the listener posted to the main thread.
        for (int i = 0; i < 200 && !reader.done; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(reader.done);
        return reader;
    }

    private String text(int resId) {
        return YWCore.getContext().getString(resId);
    }

    @Test
    public void replyReachesSubclassOnMainThreadAfterLoadingCloses() throws Exception {
        // An empty loading text is expected to show no dialog at all.
        new Reader("").showLoading();
        assertNull(ShadowDialog.getLatestDialog());

        Reader reader = new Reader("加载中");
        reader.showLoading();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        request(call("/ok"), reader);
        assertEquals("quatavan", reader.name);
        assertFalse(reader.loadingShownOrOffMain);
    }

    @Test
    public void failedRepliesToastTheirReason() throws Exception {
        // A code of 500 is a refusal, so the server's msg is expected to be toasted as is.
        request(call("/refused"), new Reader(null));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // The /html body fails JSON parsing, and the analyze-failed text is expected.
        request(call("/html"), new Reader(null));
        assertEquals(text(R.string.quatavan_analyze_failed), ShadowToast.getTextOfLatestToast());
        // The body of /short ends early, and the response-error text is expected instead.
        request(call("/short"), new Reader(null));
        assertEquals(text(R.string.quatavan_response_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCallToastsItsMessageButNotCanceled() throws Exception {
        // With the server stopped the connection is refused, and OkHttp's message, beginning with
        // "Failed to connect", is toasted.
        server.stop(0);
        request(call("/ok"), new Reader(null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));

        Call canceled = call("/ok");
        // Canceled before enqueue, so the call fails at once; the toast count stays at the one
        // above, which means a cancel is not toasted.
        canceled.cancel();
        request(canceled, new Reader(null));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void checkNetworkOfflineOffersRetryAndDetect() {
        final YWDialog[] retried = new YWDialog[1];
        YWValueListener<YWDialog> retry = new YWValueListener<YWDialog>() {
            @Override
            public void onValue(YWDialog value) {
                retried[0] = value;
            }
        };
        Reader reader = new Reader("加载中");
        // Robolectric reports a connected network by default, so checkNetwork passes and shows
        // nothing.
        assertTrue(reader.checkNetwork(retry));
        assertNull(ShadowDialog.getLatestDialog());

        ConnectivityManager manager = (ConnectivityManager) YWCore.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, isNetworkAvailable is false.
        shadowOf(manager).setActiveNetworkInfo(null);
        // This manufacturer value selects the quatavan_mi_disconnect text checked below.
        ShadowBuild.setManufacturer("Xiaomi");
        reader.showLoading();
        AlertDialog loading = (AlertDialog) ShadowDialog.getLatestDialog();
        // Offline: checkNetwork returns false, closes the loading dialog and opens the offline
        // one.
        assertFalse(reader.checkNetwork(retry));
        assertFalse(loading.isShowing());
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.quatavan_mi_disconnect), shadowOf(offline).getMessage());
        // The negative button is retry, and its listener receives the offline dialog itself.
        click(offline, AlertDialog.BUTTON_NEGATIVE);
        assertSame(offline, retried[0]);

        // The positive button is detect: a dialog with the network state opens while the offline
        // one hides, and the offline one shows again once that dialog is dismissed.
        click(offline, AlertDialog.BUTTON_POSITIVE);
        AlertDialog detected = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.quatavan_network_unavailable), shadowOf(detected).getMessage());
        assertFalse(offline.isShowing());
        detected.dismiss();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertTrue(offline.isShowing());
    }

    private static void click(AlertDialog dialog, int which) {
        // performClick runs the handler YWDialog bound in onCreate; idling then runs anything that
        // handler posted.
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}
