/*
 * Checks the home page with no user and with a logged-in user. It covers the notices ticker, the
 * banner pager and its indicator row, the upload text, and the loan entry that opens the auth
 * items list.
 */
package com.cytavio.paipaizu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import com.cytavio.paipaizu.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Home page: notices ticker from the server, banners from system resources, upload bar and loan entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void homeShowsNoticesBannersAndTheLoanEntry() {
        AppDriver app = AuthSteps.launch();
        assertTrue(app.view("home_top_broadcast").isShown());
        TextSwitcher ticker = (TextSwitcher) app.view("noticeScrollTextSwicher");
        // the ticker draws its text itself; it starts on the second top notice
        assertEquals("服务升级通知", ReflectionHelpers.getField(ticker.getCurrentView(), "text"));
        assertEquals("首页", app.text("header_title_text_view"));
        assertTrue(app.view("home_bottom_banner_view").isShown());
        assertEquals(2, ((LinearLayout) app.view("imgFlagListView")).getChildCount());
        assertTrue(((ViewPager) app.view("home_bottom_banner_pager")).getAdapter() != null);
        assertEquals("尚未申请", app.text("home_center_btn"));
        // With no user the right-hand text is empty. After login it shows the upload count, as the
        // next test checks.
        assertEquals("", app.text("fragment_home_right_text"));
    }

    @Test
    public void loggedInHomeShowsTheUploadBarAndTheLoanEntryOpensTheAuthItems() {
        AppDriver app = AuthSteps.launchLoggedIn("13800030001");
        // A new user has uploaded nothing, so the count reads 0.
        assertEquals("已上传资料 0 条", app.text("fragment_home_right_text"));
        assertEquals("尚未申请", app.text("home_center_btn"));
        // The view clicked is authing_home_center_btn, not home_center_btn whose text is checked
        // above, and the click opens the list.
        app.click("authing_home_center_btn");
        assertEquals("认证信息", app.text("header_title_text_view"));
        assertEquals("未提交", app.text("identify_status"));
    }
}
