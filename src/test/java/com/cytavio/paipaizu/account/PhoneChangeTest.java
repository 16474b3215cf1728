/*
 * Tests the account-safety hub and its two-step phone change against the shared backend. The
 * phone-change row appears only once BackendServer holds a real name and ID for the user. Step one
 * checks an SMS code sent to the current number together with the last six characters of the ID.
 * Step two sends a code to the new number and commits it, after which the user has to log in
 * again.
 */
package com.cytavio.paipaizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The safety settings hub and its phone-number change (both steps on one screen). */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {
    private static final String ID_CARD = "11010519491231002X";

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void safetySettingsOpenThePasswordChangeAndThePhoneChangeOnlyWithARealName() {
        BackendServer.addUser("13800010041", "abc123");
        AppDriver app = AccountSteps.launchAndLogIn("13800010041", "abc123");
        app.click("mine_safe_setting_view");
        assertEquals("账户安全", app.text("header_title_text_view"));
        // With no real name on the server, the hub shows no phone-change row, so find returns
        // null.
        assertNull(app.find("user_safe_setting_update_tel_view"));
        app.click("user_safe_setting_modify_login_password_view");
        assertEquals("修改登录密码", app.text("header_title_text_view"));
        app.click("header_back_button");
        assertEquals("账户安全", app.text("header_title_text_view"));
        app.click("header_back_button");

        // The real name is set while the app is running. Opening the hub again then shows the row,
        // so the hub picks up the change when it is reopened.
        BackendServer.setRealName("13800010041", "张三", ID_CARD);
        app.click("mine_safe_setting_view");
        assertTrue(app.view("user_safe_setting_update_tel_line_view").isShown());
        app.click("user_safe_setting_update_tel_view");
        assertEquals("验证身份", app.text("header_title_text_view"));
        // Step one shows the current number in full, not masked.
        assertEquals("13800010041", app.text("fragment_check_phone_text_view"));
    }

    @Test
    public void changePhoneInTwoStepsThenTheNewNumberLogsInAndTheOldDoesNot() {
        BackendServer.addUser("13800010042", "abc123");
        BackendServer.setRealName("13800010042", "张三", ID_CARD);
        AppDriver app = AccountSteps.launchAndLogIn("13800010042", "abc123");
        app.click("mine_safe_setting_view");
        app.click("user_safe_setting_update_tel_view");

        app.click("fragment_check_phone_captcha_button");
        assertEquals("验证码已发送", AppDriver.lastToast());
        app.tap("关闭");
        app.type("fragment_check_phone_captcha_edit_view", BackendServer.lastCode("13800010042"));
        // 31002X is the last six characters of ID_CARD.
        app.type("fragment_check_phone_id_edit_view", "31002X");
        app.click("fragment_check_phone_commit_btn");
        // Passing step one hides the identity view and shows the new-number view on the same
        // screen.
        assertNull(app.find("fragment_update_phone_check_info_view"));
        assertTrue(app.view("fragment_update_phone_new_phone_view").isShown());

        // The number is typed with spaces, but its code is looked up under 13800010043 without
        // them. The spaces must therefore be dropped before the request.
        app.type("fragment_update_phone_edit_view", "138 0001 0043");
        app.click("fragment_update_phone_captcha_button");
        assertEquals("验证码已发送", AppDriver.lastToast());
        app.tap("关闭");
        app.type("fragment_update_phone_captcha_edit_view", BackendServer.lastCode("13800010043"));
        app.click("fragment_update_phone_commit");

        assertEquals("手机号修改成功", AppDriver.lastToast());
        assertTrue(app.view("login_phone_editView").isShown());
        // After the change the old number is unknown to the server, and the password carries over
        // to the new number.
        AccountSteps.logIn(app, "13800010042", "abc123");
        assertEquals("该手机号未注册", AppDriver.lastToast());
        AccountSteps.logIn(app, "13800010043", "abc123");
        assertEquals("登录成功", AppDriver.lastToast());
        assertEquals("138******43", app.text("mine_login_info_text_view"));
    }

    @Test
    public void identityAndNewNumberChecks() {
        BackendServer.addUser("13800010044", "abc123");
        BackendServer.setRealName("13800010044", "张三", ID_CARD);
        AppDriver app = AccountSteps.launchAndLogIn("13800010044", "abc123");
        app.click("mine_safe_setting_view");
        app.click("user_safe_setting_update_tel_view");
        app.click("fragment_check_phone_captcha_button");
        app.tap("关闭");
        String code = BackendServer.lastCode("13800010044");
        app.type("fragment_check_phone_captcha_edit_view", code);
        // Five ID characters keep the commit button off. Six characters turn it on even when they
        // are wrong, and the server then refuses them.
        app.type("fragment_check_phone_id_edit_view", "31002");
        assertFalse(app.view("fragment_check_phone_commit_btn").isEnabled());

        // a wrong ID ending: the server refuses, step 1 stays
        app.type("fragment_check_phone_id_edit_view", "310021");
        app.click("fragment_check_phone_commit_btn");
        assertEquals("身份证号后六位不正确", AppDriver.lastToast());
        assertTrue(app.view("fragment_update_phone_check_info_view").isShown());

        app.type("fragment_check_phone_id_edit_view", "31002X");
        app.click("fragment_check_phone_commit_btn");
        assertTrue(app.view("fragment_update_phone_new_phone_view").isShown());
        // Reusing the current number is refused with a message of its own.
        app.type("fragment_update_phone_edit_view", "13800010044");
        app.click("fragment_update_phone_captcha_button");
        assertEquals("手机号不能与原手机号一样", AppDriver.lastToast());
        app.type("fragment_update_phone_edit_view", "14700010045");
        app.click("fragment_update_phone_captcha_button");
        assertEquals("暂不支持147号段", AppDriver.lastToast());
        // The server records no code for the refused 147 number.
        assertNull(BackendServer.lastCode("14700010045"));
    }
}
