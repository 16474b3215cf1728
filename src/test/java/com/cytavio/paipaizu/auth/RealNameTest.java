/*
 * Checks the real-name form reached from the home left button and its identify row, with a freshly
 * logged-in user per test. A valid name and an 18-character ID number enable the commit button,
 * which opens a confirm dialog echoing both. OK commits, toasts and moves on to the base info
 * form; the auth info list then marks real name as submitted, and reopening it shows a masked,
 * read-only name. Bad input is refused by toasts before the dialog appears.
 */
package com.cytavio.paipaizu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytavio.paipaizu.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name check: name + ID number, the confirm dialog, the commit, the flag, then base info. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /**
     * Each test passes its own phone, so the users it creates on the shared backend never meet.
     */
    private static AppDriver openRealName(String phone) {
        AppDriver app = AuthSteps.launchLoggedIn(phone);
        app.click("home_left_btn");
        app.click("identify_ll");
        assertEquals("实名认证", app.text("header_title_text_view"));
        return app;
    }

    @Test
    public void confirmedRealNameIsCommittedAndTheFlowGoesOnToBaseInfo() {
        AppDriver app = openRealName("13800030101");
        app.type("auth_real_username_edit_view", "张三");
        app.type("auth_user_identity_edit_view", "110105198001013014");
        assertTrue(app.view("auth_real_name_commit_button").isEnabled());
        app.click("auth_real_name_commit_button");
        assertEquals("张三", app.text("dialog_auth_real_name_name_text_view"));
        assertEquals("110105198001013014", app.text("dialog_auth_real_name_identity_text_view"));
        app.click("dialog_auth_real_name_ok");
        assertEquals("实名认证已提交", AppDriver.lastToast());
        assertEquals("基本信息", app.text("header_title_text_view"));

        // Two backs leave base info and then the real-name page, landing on the auth info list.
        app.back();
        app.back();
        assertEquals("认证信息", app.text("header_title_text_view"));
        assertEquals("已提交", app.text("identify_status"));
        assertEquals("未提交", app.text("baseinfo_status"));
        app.click("identify_ll");
        // Only the last character of 张三 stays visible, and the edit field is gone, so a committed
        // name can no longer be changed.
        assertEquals("*三", app.text("auth_real_username_text_view"));
        assertTrue(app.find("auth_real_username_edit_view") == null);
    }

    @Test
    public void badNamesAndNumbersAreRefusedBeforeAnythingIsSent() {
        AppDriver app = openRealName("13800030102");
        app.type("auth_real_username_edit_view", "张三");
        app.type("auth_user_identity_edit_view", "11010519800101301");
        // Seventeen characters leave the commit button disabled, so nothing is checked or sent
        // yet.
        assertFalse(app.view("auth_real_name_commit_button").isEnabled());
        // an 18th character other than a digit or X is flagged as it is typed
        app.type("auth_user_identity_edit_view", "11010519800101301Y");
        assertEquals("身份证号格式不正确", AppDriver.lastToast());

        // Latin letters and a digit in the name pass typing but are refused on commit.
        app.type("auth_real_username_edit_view", "zhang3");
        app.type("auth_user_identity_edit_view", "110105198001013014");
        app.click("auth_real_name_commit_button");
        assertEquals("姓名格式不正确", AppDriver.lastToast());

        // a wrong check digit
        app.type("auth_real_username_edit_view", "张三");
        // This is the valid number from the first test with its last character changed from 4 to
        // 5.
        app.type("auth_user_identity_edit_view", "110105198001013015");
        app.click("auth_real_name_commit_button");
        assertEquals("身份证号格式不正确", AppDriver.lastToast());
        // No confirm dialog was opened, so the refusal came before anything was sent.
        assertTrue(app.find("dialog_auth_real_name_ok") == null);
    }
}
