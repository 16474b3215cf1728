package com.cytavio.paipaizu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.activity.AdActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing from the page through the Umeng stand-in, and the ad/notice page. */
@RunWith(RobolectricTestRunner.class)
public class WebShareAndAdTest {
    private static final String SHARE = "{\"shareUrl\":\"http://127.0.0.1/invite\",\"title\":\"邀请好友\","
            + "\"descr\":\"一起来\",\"callback\":\"shared\"}";

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Before
    public void fresh() {
        WebPages.freshProcess();
        // a phone with its storage mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the permissions the share flow asks for, granted by the user (those a user can grant)
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
    }

    private static void choose(String platform) {
        PopupWindow board = shadowOf(AppDriver.app()).getLatestPopupWindow();
        ViewGroup list = (ViewGroup) board.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (platform.equals(((TextView) entry).getText().toString())) {
                entry.performClick();
                return;
            }
        }
        throw new AssertionError("no " + platform + " on the share board");
    }

    @Test
    public void shareToWechatReportsSuccessToThePage() {
        AppDriver.install("com.tencent.mm");
        AppDriver app = WebPages.loggedIn("13800060041");
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        WebPages.js(app, "shareToOthers", SHARE);
        choose("WEIXIN");
        app.settle();
        Intent sent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1/invite"));
        assertEquals("WEIXIN 分享成功啦", AppDriver.lastToast());
        assertEquals("javascript:shared({\"shareCode\":1001,\"shareStatus\":0})", WebPages.lastUrl(app));
        // the share SDK's return activity is declared
        assertTrue(AppDriver.app().getPackageManager().queryIntentActivities(new Intent().setComponent(
                new ComponentName(AppDriver.app(), "com.cytavio.paipaizu.WBShareActivity")), 0).size() == 1);
    }

    @Test
    public void closedBoardCancelsAndLoggedOutOrNoClientGivesItsHint() {
        AppDriver app = WebPages.launch();
        app.tap("我的");
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        WebPages.js(app, "shareToOthers", SHARE);
        assertEquals("您还没有登陆，请先登陆", AppDriver.lastToast());

        AppDriver.install("com.tencent.mobileqq");
        app = WebPages.loggedIn("13800060042");
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        WebPages.js(app, "shareToOthers", SHARE);
        shadowOf(AppDriver.app()).getLatestPopupWindow().dismiss();
        app.settle();
        assertEquals("javascript:shared({\"shareCode\":0,\"shareStatus\":2})", WebPages.lastUrl(app));
    }

    @Test
    public void adPageShowsHtmlWithTitleAndProgressAndBackCloses() {
        AppDriver app = new AppDriver();
        app.start(new Intent(AppDriver.app(), AdActivity.class).putExtra("HTML_CONTENT_KEY", "<p>公告正文</p>")
                .putExtra("TITLE_KEY", "平台公告"));
        app.settle();
        assertEquals("平台公告", app.text("header_title_text_view"));
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) app.activity.findViewById(
                com.cytavio.paipaizu.R.id.web_view)).getView();
        assertEquals("<p>公告正文</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
        shadowOf(view).getWebViewClient().onPageStarted(view, "about:blank", null);
        assertTrue(app.view("progressView").isShown());
        shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");
        assertTrue(app.find("progressView") == null);
        app.click("header_back_button");
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void adLinkWithoutSchemeIsLoadedOverHttp() {
        AppDriver app = new AppDriver();
        app.start(new Intent(AppDriver.app(), AdActivity.class).putExtra("AD_LINK", "127.0.0.1/res/300010.html")
                .putExtra("HTML_CONTENT_KEY", "<p>x</p>"));
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) app.activity.findViewById(
                com.cytavio.paipaizu.R.id.web_view)).getView();
        assertEquals("http://127.0.0.1/res/300010.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("", app.text("header_title_text_view"));
    }
}
