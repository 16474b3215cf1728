/*
 * Drives the login form opened from the Mine tab against the test backend. The first test logs in
 * a user with a real name and checks the toast, the masked phone on the Mine page, the cached user
 * and token, a thirty-minute session, and a request that needs the token. The second checks when
 * the login button is enabled and the toast for each input check reached through the keyboard's go
 * key. The third expects a wrong password to be refused with the server's message and an emptied
 * password field; neither failing test leaves a cached user.
 */
package com.cytavio.paipaizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.SessionTimer;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.http.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with phone and password; the button rule, the presenter's checks, the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void loginStoresUserStartsSessionAndLaterRequestsCarryToken() {
        BackendServer.addUser("13800010001", "abc123");
        BackendServer.setRealName("13800010001", "张三", "11010519491231002X");
        SessionTimer.getInstance().stopSession(); // static: may be left running by an earlier test
        AppDriver app = AccountSteps.launchAndLogIn("13800010001", "abc123");

        assertEquals("登录成功", AppDriver.lastToast());
        assertNull(app.find("login_phone_editView"));
        // The mask keeps the first three and last two digits: 13800010001 gives 138, six stars,
        // 01.
        assertEquals("138******01", app.text("mine_login_info_text_view"));
        assertNull(app.find("mine_login_view"));
        User user = DataCache.getInstance().getUser();
        assertEquals("13800010001", user.getCust().getTelNo());
        assertFalse(user.getX_UserToken().isEmpty());
        assertTrue(SessionTimer.getInstance().isLoggedIn());
        // 30 * 60 * 1000 = 1,800,000 ms, thirty minutes.
        assertEquals(30 * 60 * 1000L, SessionTimer.getInstance().getSessionTimeout());

        // the safety settings ask the server for the real name, which it gives only to the session's token
        app.click("mine_safe_setting_view");
        // Seeing the update-tel item without the login screen means the real-name request carried
        // an accepted token.
        assertTrue(app.view("user_safe_setting_update_tel_view").isShown());
        assertNull(app.find("login_phone_editView"));
    }

    @Test
    public void buttonRuleAndPresenterChecksShowTheirMessages() {
        AppDriver app = AccountSteps.launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.type("login_phone_editView", "1380001000");
        app.type("login_pwd_editView", "abc123");
        // Ten digits keep the button off. The spaced number has 13 characters but 11 digits and
        // turns it on. A five-character password turns it off again.
        assertFalse(app.view("login_textView").isEnabled());
        app.type("login_phone_editView", "138 0001 0002");
        assertTrue(app.view("login_textView").isEnabled());
        app.type("login_pwd_editView", "abc12");
        assertFalse(app.view("login_textView").isEnabled());

        // the keyboard's go key logs in whatever the button's state
        app.type("login_phone_editView", "");
        goKey(app);
        assertEquals("请输入手机号", AppDriver.lastToast());
        app.type("login_phone_editView", "12800010002");
        goKey(app);
        // Eleven digits but starting with 12, so it fails the format check, not the empty check.
        assertEquals("手机号码格式错误，请重新输入", AppDriver.lastToast());
        app.type("login_phone_editView", "13800010002");
        app.type("login_pwd_editView", "");
        goKey(app);
        assertEquals("请输入密码", AppDriver.lastToast());
        app.type("login_pwd_editView", "abc12");
        goKey(app);
        assertEquals("密码为6-12位字母或数字", AppDriver.lastToast());
        app.type("login_pwd_editView", "abc#123");
        goKey(app);
        // Seven characters is within 6 to 12, but # is neither letter nor digit, so the same
        // message appears.
        assertEquals("密码为6-12位字母或数字", AppDriver.lastToast());
        // None of the refused attempts reached the server, so no user was cached.
        assertNull(DataCache.getInstance().getUser());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndClearsThePassword() {
        BackendServer.addUser("13800010003", "abc123");
        AppDriver app = AccountSteps.launch();
        app.tap("我的");
        app.click("mine_login_view");
        AccountSteps.logIn(app, "13800010003", "abc124");

        assertEquals("手机号或密码错误", AppDriver.lastToast());
        // Only the password is emptied; the phone field stays for a retry.
        assertEquals("", app.text("login_pwd_editView"));
        assertNotNull(app.find("login_phone_editView"));
        assertNull(DataCache.getInstance().getUser());
    }

    /**
     * Sends IME_ACTION_GO straight to the password field, so login runs even while the button is
     * disabled; settle is called before the caller reads the toast.
     */
    private static void goKey(AppDriver app) {
        ((EditText) app.view("login_pwd_editView")).onEditorAction(EditorInfo.IME_ACTION_GO);
        app.settle();
    }
}
