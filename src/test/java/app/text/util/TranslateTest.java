/*
 * Drives AppUtils' translation calls end to end over HTTP against a local server and points
 * AppSettings.translateBaseUrl at it. Replies arrive asynchronously, so each test polls with
 * await, which sleeps and drains the main looper until the expected view text, dialog or toast
 * appears. The tests cover plain-text and dialog output, a signature mismatch, an empty result
 * list and an HTTP 500, and the last three must all end in the string_err toast.
 */
package app.text.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.essay.config.AppSettings;

import com.baidu.translate.LocalTranslateServer;
import com.sun.net.httpserver.HttpServer;
import com.shenyang.student.high.school.classification.composition.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Translation through the app's Retrofit calls against the local translation server. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /**
     * The JVM name saved before the class runs, so restore can put it back for other test classes.
     */
    private static String vmName;
    private LocalTranslateServer server;

    @BeforeClass
    public static void androidPlatform() {
        // Retrofit picks its Android platform (callbacks on the main thread) as on a device.
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void restore() {
        System.setProperty("java.vm.name", vmName);
    }

    @After
    public void stop() {
        // The empty-result test never calls start, so server stays null there.
        if (server != null) {
            server.stop();
        }
    }

    private void start(String secret) throws Exception {
        // Passing 0 as the port and then taking the URL from baseUrl keeps the test off any fixed
        // port.
        server = new LocalTranslateServer(0, secret);
        // Static setting read by the translation calls, so it must be set before any AppUtils call
        // in a test.
        AppSettings.translateBaseUrl = server.baseUrl();
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Polls at most 400 times with 25 ms sleeps, about ten seconds, and idles the main looper each
     * round so posted callbacks run. On timeout it returns without failing and leaves the next
     * assertion to report the problem.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String message(Dialog dialog) {
        // Reads the tip dialog's message text by its view id.
        return ((TextView) dialog.findViewById(R.id.tv_tip_message)).getText().toString();
    }

    @Test
    public void translateToViewPicksTargetByText() throws Exception {
        start(LocalTranslateServer.SECRET);
        Context context = Robolectric.setupActivity(AppCompatActivity.class);
        final TextView view = new TextView(context);
        // Chinese-only text is translated, and the result ni hao is written into the view.
        AppUtils.translateToView(context, "你好", false, false, view);
        await(() -> view.length() > 0);
        assertEquals("ni hao", view.getText().toString());

        // Cleared so the next await waits for the new result instead of passing at once on the old
        // text.
        view.setText("");
        // Text containing Latin letters picks the other target, and the expected reply is the
        // input unchanged with the prefix 中文：.
        AppUtils.translateToView(context, "hello 你好", false, false, view);
        await(() -> view.length() > 0);
        assertEquals("中文：hello 你好", view.getText().toString());
    }

    @Test
    public void translateAndShowResultShowsDialogOrErrorToast() throws Exception {
        start(LocalTranslateServer.SECRET);
        Context context = Robolectric.setupActivity(AppCompatActivity.class);
        // The first two flags select the target: true, false gives xue xi, and false, true gives
        // the 中文： form.
        AppUtils.translateAndShowResult(context, "学习", true, false, true);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("xue xi", message(dialog));

        AppUtils.translateAndShowResult(context, "学习", false, true, true);
        // Waits for a different dialog object, because the first dialog stays the latest until the
        // second one shows.
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("中文：学习", message(ShadowDialog.getLatestDialog()));

        // A server that signs with another secret answers error_code 54001.
        server.stop();
        // A new server means a new base URL, and the app's signature no longer matches the one
        // this server expects.
        start("OTHER_SECRET");
        AppUtils.translateAndShowResult(context, "学习", true, false, true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.string_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyResultOrHttpErrorShowsTheErrorToast() throws Exception {
        // A server that answers with an empty result list, or with an HTTP error and no body.
        final int[] status = {200};
        // Bound to the loopback address on a free port. The handler reads its status from
        // status[0] on every request, so the same server can switch to 500 later.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"from\":\"zh\",\"to\":\"en\",\"trans_result\":[]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // The base path ends with a slash, which Retrofit requires for resolving its relative
        // endpoints.
        AppSettings.translateBaseUrl = "http://localhost:" + empty.getAddress().getPort() + "/api/trans/vip/";
        Context context = Robolectric.setupActivity(AppCompatActivity.class);
        String error = context.getString(R.string.string_err);
        try {
            AppUtils.translateToView(context, "你好", false, false, new TextView(context));
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            // Reset between steps so that each await waits for the toast of its own step.
            ShadowToast.reset();
            AppUtils.translateAndShowResult(context, "你好", true, false, true);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // translateAndShare takes the same error path as the other two calls.
            AppUtils.translateAndShare(context, "你好", true, false);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // From here on the handler answers 500, so the call fails at the HTTP level rather
            // than with an empty list.
            status[0] = 500;
            AppUtils.translateAndShowResult(context, "你好", true, false, true);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped with no delay inside finally, so a failed assertion still frees the port.
            empty.stop(0);
        }
    }
}
