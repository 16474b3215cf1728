/*
 * Checks that the login screen opens from each place that needs login and closes back to where it
 * came from: the Mine tab's login entry, More's agreement item, the Messages personal tab, and a
 * help web page calling JsBridge.startLogin. Its register and login tabs swap forms, so only one
 * form's fields are found at a time. A second test logs a new backend user in, expires the session
 * on the server and expects the next protected click to show the timeout toast and the login
 * screen.
 */
package com.cytavio.paipaizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioButton;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** The login/register host opens from every place that asks for login, switches tabs, back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class LoginHostTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void opensFromMineMoreMessagesAndWebPageSwitchesTabsAndBackLeaves() throws Exception {
        AppDriver app = AccountSteps.launch();
        app.tap("我的");
        app.click("mine_login_view");
        assertTrue(app.view("login_phone_editView").isShown());
        app.tap("注册");
        assertTrue(app.view("register_phone_editView").isShown());
        assertNull(app.find("login_phone_editView"));
        app.tap("登录");
        assertTrue(app.view("login_phone_editView").isShown());
        assertNull(app.find("register_phone_editView"));
        app.back();
        assertNull(app.find("login_phone_editView"));
        assertTrue(app.view("mine_login_view").isShown());

        // More's agreement asks for login; back returns to More
        app.click("mine_more_view");
        app.click("me_argeement_view");
        assertTrue(app.view("login_phone_editView").isShown());
        // Leaves through the header's back icon instead of system back, covering the second way
        // out.
        app.click("login_regist_back_iv");
        assertNull(app.find("login_phone_editView"));
        assertTrue(app.view("version_text_view").isShown());
        app.back();

        // Messages' personal tab asks for login; leaving it goes back to the system notices
        app.tap("消息");
        app.tap("个人消息");
        assertTrue(app.view("login_phone_editView").isShown());
        app.back();
        assertNull(app.find("login_phone_editView"));
        // After the login screen closes, the system notices button is checked again, so the
        // personal tab stays unselected without a session.
        assertTrue(((RadioButton) app.view("user_massage_sys_radio_button")).isChecked());

        // a web page's script asks for login through its bridge
        app.tap("我的");
        app.click("mine_help_view");
        WebView web = app.webView();
        // The screen description is the assertion message, so a failure names the screen that had
        // no WebView.
        assertNotNull(app.screen(), web);
        // The object registered as "JsBridge" is called by reflection because its class is not
        // visible here; setAccessible lets the call through even if that class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridge");
        Method startLogin = bridge.getClass().getMethod("startLogin");
        startLogin.setAccessible(true);
        startLogin.invoke(bridge);
        app.settle();
        assertTrue(app.view("login_phone_editView").isShown());
        app.back();
        assertNull(app.find("login_phone_editView"));
        assertTrue(app.view("mine_login_view").isShown());
    }

    @Test
    public void aLostSessionShowsTheMessageAndOpensTheLoginScreen() {
        // Each test registers its own phone number, so users on the shared backend don't collide.
        BackendServer.addUser("13800010011", "abc123");
        AppDriver app = AccountSteps.launchAndLogIn("13800010011", "abc123");
        assertEquals("登录成功", AppDriver.lastToast());
        // Expiring after login leaves the app holding a token the server now refuses; the safety
        // settings click sends it.
        BackendServer.expireSessions("13800010011");

        app.click("mine_safe_setting_view");
        assertEquals("登录超时，请重新登录", AppDriver.lastToast());
        assertTrue(app.view("login_phone_editView").isShown());
    }
}
