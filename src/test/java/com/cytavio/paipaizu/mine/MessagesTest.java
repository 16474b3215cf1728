/*
 * Robolectric tests of the messages tab against the local backend. One test logs in, reads the
 * system notice list and a personal message, then opens a notice in AdActivity and checks the body
 * its WebView received. The other stays logged out, so the personal tab sends the user to login;
 * cancelling returns to the system tab.
 */
package com.cytavio.paipaizu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioButton;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.activity.AdActivity;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages tab: system notices (tap opens the notice page) and, logged in, personal messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Started once for the class, before either test.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void noticesAndPersonalMessagesLoadAndANoticeOpensItsPage() {
        BackendServer.addUser("13800020201", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020201", "abc123");
        app.tap("消息");
        assertEquals("消息中心", app.text("header_title_text_view"));
        assertEquals("平台公告", app.text("user_massage_sys_item_title_text_view"));
        app.tap("个人消息");
        assertEquals("注册成功", app.text("user_massage_personal_item_title_text_view"));
        assertEquals("欢迎注册，完成认证资料即可提交申请。", app.text("user_massage_personal_item_desc"));
        assertEquals("提醒", app.text("user_massage_personal_item_type_text_view"));

        app.tap("系统消息");
        app.tap("安全提示");
        // A notice opens in its own activity, not inside the tab.
        assertTrue(app.activity instanceof AdActivity);
        assertEquals("安全提示", app.text("header_title_text_view"));
        WebView web = app.webView();
        // The body is checked as the data string handed to loadDataWithBaseURL, not as a loaded
        // URL.
        assertEquals("平台工作人员不会向您索取验证码和密码，请注意防范诈骗。",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Back finishes AdActivity and the message centre header shows again.
        app.click("header_back_button");
        assertEquals("消息中心", app.text("header_title_text_view"));
    }

    @Test
    public void personalTabAsksLoggedOutUserToLogInAndCancelReturnsToNotices() {
        // No login, so the personal tab must not load.
        AppDriver app = new AppDriver().launch();
        app.tap("消息");
        app.tap("个人消息");
        assertTrue(app.view("login_phone_editView").isShown());
        app.click("login_regist_back_iv");
        // After cancelling, the system tab is checked again and its list still shows.
        assertTrue(((RadioButton) app.view("user_massage_sys_radio_button")).isChecked());
        assertEquals("平台公告", app.text("user_massage_sys_item_title_text_view"));
    }
}
