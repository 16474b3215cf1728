/*
 * Opens the web page screen from two callers, the "我的" help entry and the home header title, and
 * checks that both load res/300010.html from the backend. The header title follows each page as it
 * finishes loading; the header back button first walks the page history, and leaves only when it
 * is used again. The backend starts once for the class and each test starts from
 * WebPages.freshProcess.
 */
package com.cytavio.paipaizu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web page screen opens from its callers with URL and title; back walks the page history, then leaves. */
@RunWith(RobolectricTestRunner.class)
public class WebPageScreenTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Before
    public void grant() {
        WebPages.freshProcess();
    }

    @Test
    public void helpPageShowsItsTitleAndBackGoesThroughHistoryThenLeaves() {
        AppDriver app = WebPages.launch();
        app.tap("我的");
        app.click("mine_help_view");
        assertEquals(BackendServer.baseUrl() + "res/300010.html", WebPages.awaitPage(app));
        // The title is only checked after pageLoaded finishes the load.
        app.pageLoaded();
        assertEquals("帮助中心", app.text("header_title_text_view"));

        // a link in the page
        WebView engine = WebPages.engine(app);
        // A second page gives the engine history, and the title changes with it.
        engine.loadUrl(BackendServer.baseUrl() + "res/300012.html");
        app.pageLoaded();
        assertEquals("用户协议", app.text("header_title_text_view"));

        // The first back calls goBack once and keeps the page; the second leaves the screen.
        app.click("header_back_button_webview");
        assertNotNull("back went back in the page", WebPages.page(app));
        assertEquals(1, shadowOf(engine).getGoBackInvocations());
        app.click("header_back_button_webview");
        assertNull(WebPages.page(app));
        assertTrue(app.view("mine_help_view").isShown());
    }

    @Test
    public void homeBannerOpensItsLinkAndDeviceBackLeaves() {
        AppDriver app = WebPages.launch();
        app.click("header_title_text_view");
        assertEquals(BackendServer.baseUrl() + "res/300010.html", WebPages.awaitPage(app));
        assertTrue(app.view("header_back_button_webview").isShown());
        // Here the device back leaves the screen straight away, back to home.
        app.back();
        assertNull(WebPages.page(app));
        assertTrue(app.view("home_business_view").isShown());
    }
}
