/*
 * Covers registration from the register tab of the login screen, with SMS codes issued by
 * BackendServer and read back from it. A successful registration logs the new user in, fills
 * DataCache and starts the SessionTimer session. Refusals, whether from the form or from the
 * server, show up as toasts and leave no cached user.
 */
package com.cytavio.paipaizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.SessionTimer;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Register with an SMS code and the agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /**
     * Opens Mine, then the login screen, and switches to its register tab. It returns whatever tap
     * returns, and the tests then drive that.
     */
    private static AppDriver openRegisterTab() {
        AppDriver app = AccountSteps.launch();
        app.tap("我的");
        app.click("mine_login_view");
        return app.tap("注册");
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheUserAndLogsIn() {
        SessionTimer.getInstance().stopSession(); // static: may be left running by an earlier test
        AppDriver app = openRegisterTab();
        // Typed with spaces. The code lookup under 13800010021 works only if the spaces are
        // dropped before the request.
        app.type("register_phone_editView", "138 0001 0021");
        app.click("register_auth_code_textView");
        String code = BackendServer.lastCode("13800010021");
        assertEquals("验证码已发送", AppDriver.lastToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog message is the code after its label, so the code shown must match the
        // server's exactly.
        assertEquals("验证码：" + code, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        app.tap("关闭");
        assertFalse(dialog.isShowing());
        // Once a code has been sent, the code button turns off.
        assertFalse(app.view("register_auth_code_textView").isEnabled());

        app.type("register_auth_code_editView", code);
        app.type("register_pwd_editView", "pass123");
        // Phone, code and password are all filled, yet the register button stays off until the
        // agreement box is ticked.
        assertFalse(app.view("register_textView").isEnabled());
        app.click("regedit_agreement_checkbox");
        assertTrue(app.view("register_textView").isEnabled());
        app.click("register_textView");

        assertEquals("注册成功", AppDriver.lastToast());
        assertNull(app.find("register_phone_editView"));
        assertEquals("138******21", app.text("mine_login_info_text_view"));
        assertEquals("13800010021", DataCache.getInstance().getUser().getCust().getTelNo());
        // This check would pass trivially if a session from an earlier test were still running,
        // which is why stopSession is called at the start.
        assertTrue(SessionTimer.getInstance().isLoggedIn());

        // the new account logs in with its password
        app.click("mine_more_view");
        // Logs out so that the new account can be logged into again with its password.
        app.click("logout_button");
        AccountSteps.logIn(app, "13800010021", "pass123");
        assertEquals("登录成功", AppDriver.lastToast());
    }

    @Test
    public void checksAndServerRefusalsShowTheirMessages() {
        BackendServer.addUser("13800010022", "abc123");
        AppDriver app = openRegisterTab();

        // A 147 number is refused before a code is issued, so the server records nothing.
        app.type("register_phone_editView", "14700010023");
        app.click("register_auth_code_textView");
        assertEquals("暂不支持147号段注册", AppDriver.lastToast());
        assertNull(BackendServer.lastCode("14700010023"));

        // an existing phone: the server refuses the code
        app.type("register_phone_editView", "13800010022");
        app.click("register_auth_code_textView");
        assertEquals("该手机号已注册，请直接登录", AppDriver.lastToast());

        // a code typed before any was sent
        app.type("register_phone_editView", "13800010023");
        app.type("register_auth_code_editView", "123456");
        app.type("register_pwd_editView", "pass123");
        app.click("regedit_agreement_checkbox");
        app.click("register_textView");
        assertEquals("请先获取验证码", AppDriver.lastToast());

        // agreement unticked: the button turns off, and a click is refused
        app.click("regedit_agreement_checkbox");
        assertFalse(app.view("register_textView").isEnabled());
        app.click("register_textView");
        assertEquals("请先勾选协议", AppDriver.lastToast());
        app.click("regedit_agreement_checkbox");

        // a wrong code: the server's message, no user
        app.click("register_auth_code_textView");
        app.tap("关闭");
        String code = BackendServer.lastCode("13800010023");
        // Picks a code that differs from the one sent: 111111 if the server issued 000000,
        // otherwise 000000.
        app.type("register_auth_code_editView", code.equals("000000") ? "111111" : "000000");
        app.type("register_pwd_editView", "pass123");
        app.click("register_textView");
        assertEquals("验证码错误", AppDriver.lastToast());
        assertTrue(app.view("register_phone_editView").isShown());
        // A refused registration leaves no cached user.
        assertNull(DataCache.getInstance().getUser());
    }
}
