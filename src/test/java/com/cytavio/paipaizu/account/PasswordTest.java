/*
 * Drives the account screens through AppDriver against a BackendServer started once per class,
 * covering forgot-password and the password change from safety settings. Each test seeds its own
 * phone number on the server, so no two tests share a user. SMS codes are read straight from
 * BackendServer.lastCode once the app has asked for them. Results are checked through toasts,
 * which views are shown or enabled, and the user cached in DataCache.
 */
package com.cytavio.paipaizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password (SMS code, new password) and change the login password from the safety settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsInWhileTheOldFails() {
        // Each test uses a different number, from 13800010031 to 13800010035, so a user seeded by
        // one test does not meet another's.
        BackendServer.addUser("13800010031", "old123");
        AppDriver app = AccountSteps.launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.click("login_forget_password_view");
        assertEquals("找回密码", app.text("header_title_text_view"));
        app.type("forget_password_username_edit_view", "13800010031");
        app.click("forget_password_captcha_button");
        // The code is read from the server right after the request and typed in as it is.
        String code = BackendServer.lastCode("13800010031");
        assertEquals("验证码已发送", AppDriver.lastToast());
        app.tap("关闭");
        app.type("forget_pwd_captcha_edit_view", code);
        app.type("forget_password_password_edit_view", "new456");
        app.click("forget_password_button");

        // The first argument, app.screen(), is the assertion message, so a failure also reports
        // what was on screen.
        assertEquals(app.screen(), "密码已重置，请重新登录", AppDriver.lastToast());
        // The reset form is expected to close and the login screen to open in its place.
        assertNull(app.find("forget_password_button"));
        assertTrue(app.view("login_phone_editView").isShown());
        // After the reset, the old password must be refused with the wrong phone or password
        // toast.
        AccountSteps.logIn(app, "13800010031", "old123");
        assertEquals("手机号或密码错误", AppDriver.lastToast());
        AccountSteps.logIn(app, "13800010031", "new456");
        assertEquals("登录成功", AppDriver.lastToast());
        // The masked number keeps the first three and last two digits. 13800010031 becomes
        // 138******31, with one star for each of the six hidden digits.
        assertEquals("138******31", app.text("mine_login_info_text_view"));
    }

    @Test
    public void forgotPasswordChecksAndServerRefusals() {
        BackendServer.addUser("13800010032", "old123");
        AppDriver app = AccountSteps.launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.click("login_forget_password_view");
        // 13800010033 is never added to the server, and every field is filled before any code is
        // requested. The submit button is enabled anyway, so the refusal comes from the click.
        app.type("forget_password_username_edit_view", "13800010033");
        app.type("forget_pwd_captcha_edit_view", "123456");
        app.type("forget_password_password_edit_view", "new456");
        assertTrue(app.view("forget_password_button").isEnabled());
        app.click("forget_password_button");
        assertEquals("请先获取验证码", AppDriver.lastToast());

        // an unregistered phone gets no code
        app.click("forget_password_captcha_button");
        assertEquals("该手机号未注册", AppDriver.lastToast());
        // A null code shows that the server issued nothing for the unregistered number.
        assertNull(BackendServer.lastCode("13800010033"));

        app.type("forget_password_username_edit_view", "13800010032");
        app.click("forget_password_captcha_button");
        app.tap("关闭");
        assertFalse(app.view("forget_password_captcha_button").isEnabled());
        String code = BackendServer.lastCode("13800010032");
        app.type("forget_pwd_captcha_edit_view", code);
        // The all-digit 123456 is refused with the password-rule message, while new456 at the next
        // submit gets past that check.
        app.type("forget_password_password_edit_view", "123456");
        app.click("forget_password_button");
        assertEquals("密码为6-12位字母或数字", AppDriver.lastToast());
        // Types a code that differs from the one issued. If the server sent 000000 the test types
        // 111111, otherwise 000000, so the wrong-code path is always taken.
        app.type("forget_pwd_captcha_edit_view", code.equals("000000") ? "111111" : "000000");
        app.type("forget_password_password_edit_view", "new456");
        app.click("forget_password_button");
        assertEquals("验证码错误", AppDriver.lastToast());
        assertTrue(app.view("forget_password_button").isShown());
    }

    @Test
    public void changeLoginPasswordFromSafetySettingsThenLogInWithTheNewOne() {
        BackendServer.addUser("13800010034", "old123");
        AppDriver app = AccountSteps.launchAndLogIn("13800010034", "old123");
        app.click("mine_safe_setting_view");
        app.click("user_safe_setting_modify_login_password_view");
        assertEquals("修改登录密码", app.text("header_title_text_view"));
        app.type("update_password_old_password_text_view", "old123");
        // Five characters keep the submit button off, and six, on the next line, turn it on.
        app.type("update_password_new_password_text_view", "new45");
        assertFalse(app.view("update_password_button").isEnabled());
        app.type("update_password_new_password_text_view", "new456");
        assertTrue(app.view("update_password_button").isEnabled());
        app.click("update_password_button");

        // signed out, the login screen opens
        assertTrue(app.view("login_phone_editView").isShown());
        // The change signs the user out, which leaves no cached user.
        assertNull(DataCache.getInstance().getUser());
        AccountSteps.logIn(app, "13800010034", "old123");
        assertEquals("手机号或密码错误", AppDriver.lastToast());
        AccountSteps.logIn(app, "13800010034", "new456");
        assertEquals("登录成功", AppDriver.lastToast());
        assertNull(app.find("login_phone_editView"));
        assertEquals("138******34", app.text("mine_login_info_text_view"));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        BackendServer.addUser("13800010035", "old123");
        AppDriver app = AccountSteps.launchAndLogIn("13800010035", "old123");
        app.click("mine_safe_setting_view");
        app.click("user_safe_setting_modify_login_password_view");
        app.type("update_password_old_password_text_view", "bad123");
        app.type("update_password_new_password_text_view", "new456");
        app.click("update_password_button");
        assertEquals("原密码错误", AppDriver.lastToast());
        // A refused change keeps the form open and the session intact: the cached user still has
        // the same phone number.
        assertTrue(app.view("update_password_button").isShown());
        assertEquals("13800010035", DataCache.getInstance().getUser().getCust().getTelNo());
    }
}
