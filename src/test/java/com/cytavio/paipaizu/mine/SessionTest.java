/*
 * Robolectric tests of losing a session: the idle timer firing, a request after the server expired
 * the session, and a login from another device. Each case must end at the login screen with the
 * cached user cleared. The timer cases move the main looper's clock forward with idleFor instead
 * of waiting.
 */
package com.cytavio.paipaizu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Session timeout (SessionTimer) and the forced re-login on a lost session (-9981/-9982/-9983). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void sessionTimerFiresWhileLoggedInShowsMessageAndOpensLogin() {
        BackendServer.addUser("13800020301", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020301", "abc123");
        assertEquals("138******01", app.text("mine_login_info_text_view"));

        // Moves main-looper time forward 1790 s (30 minutes less 10 seconds), so the timeout must
        // fire within that span after login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30).minusSeconds(10));
        app.settle();
        assertEquals("登录超时，请重新登录", AppDriver.lastToast());
        assertTrue(app.view("login_phone_editView").isShown());
        assertNull(DataCache.getInstance().getUser());
    }

    @Test
    public void lostSessionOnARequestShowsMessageClearsUserAndOpensLogin() {
        BackendServer.addUser("13800020302", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020302", "abc123");
        // The app is not told; only its next request, the personal messages load, meets the lost
        // session.
        BackendServer.expireSessions("13800020302");
        app.tap("消息");
        app.tap("个人消息");
        assertEquals("登录超时，请重新登录", AppDriver.lastToast());
        assertTrue(app.view("login_phone_editView").isShown());
        assertNull(DataCache.getInstance().getUser());
        app.back();
        app.tap("我的");
        assertEquals("登录/注册", app.text("mine_login_view"));
    }

    @Test
    public void loginOnAnotherDeviceEndsThisOne_andNoTimeoutAfterLogout() throws Exception {
        BackendServer.addUser("13800020303", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020303", "abc123");
        // Logs the same user in again from outside the app; the app's next request gets the
        // other-device reply.
        post("userLogin", "telNo=13800020303&loginPwd=abc123");
        app.tap("消息");
        app.tap("个人消息");
        assertEquals("您的账号已在其他设备登录，请重新登录", AppDriver.lastToast());
        assertTrue(app.view("login_phone_editView").isShown());
        assertNull(DataCache.getInstance().getUser());

        // logged in again, then out: the timer no longer fires
        app.type("login_phone_editView", "13800020303");
        app.type("login_pwd_editView", "abc123");
        app.click("login_textView");
        app.tap("我的");
        app.click("mine_more_view");
        app.click("logout_button");
        app.back();
        // 31 minutes is past the span that fired the timer above; after logout, the timeout toast
        // must not appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        app.settle();
        assertNotEquals("登录超时，请重新登录", AppDriver.lastToast());
    }

    /** A call from another device (a plain form POST to the backend). */
    private static void post(String call, String form) throws Exception {
        // No request method is set; calling getOutputStream on an HttpURLConnection turns the
        // request into a POST. No session token is sent, as from a device with no session.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + call).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Checks the status, then closes the response stream.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
