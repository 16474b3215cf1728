package com.cytavio.paipaizu.web;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.business.webF.LoanWebview;


/**
 * What the web engine does for a page under test (Robolectric's WebView runs no page): the shown web page's system
 * WebView, the page's calls of the JS bridge object, and the page load callbacks with the served page's title.
 */
final class WebPages {

    private WebPages() {
    }

    /** The user of each test has granted the device-id permission. */
    static void freshProcess() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Starts the app from its launcher and waits for the main screen (the splash waits on the machine's speed). */
    static AppDriver launch() {
        AppDriver app = new AppDriver().launch();
        app.until(() -> app.activity instanceof MainActivityF && app.find("main_tab_bar") != null);
        return app;
    }

    /** Logs in through Mine like a user: the customer must exist in the backend. */
    static AppDriver loggedIn(String phone) {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        BackendServer.addUser(phone, "abc123");
        AppDriver app = launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.type("login_phone_editView", phone);
        app.type("login_pwd_editView", "abc123");
        app.click("login_textView");
        app.until(() -> app.find("mine_login_info_text_view") != null);
        return app;
    }

    /** Settles until the condition holds (answers of the in-process servers come on other threads), at most 15 s. */
    /** Waits for a web page to come on top and returns the URL it loads. */
    static String awaitPage(AppDriver app) {
        app.until(() -> page(app) != null);
        return lastUrl(app);
    }

    /** The page on top of the main activity's stack, or null. */
    static android.support.v4.app.Fragment top(AppDriver app) {
        if (!(app.activity instanceof MainActivityF)) {
            return null;
        }
        java.util.List<android.support.v4.app.Fragment> all =
                ((MainActivityF) app.activity).getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isAdded() && !all.get(i).isHidden()) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The web page on top of the main activity's stack, or null. */
    static BaseWebFragmentF page(AppDriver app) {
        if (!(app.activity instanceof MainActivityF)) {
            return null;
        }
        java.util.List<android.support.v4.app.Fragment> all =
                ((MainActivityF) app.activity).getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isAdded() && !all.get(i).isHidden()) {
                return all.get(i) instanceof BaseWebFragmentF ? (BaseWebFragmentF) all.get(i) : null;
            }
        }
        return null;
    }

    /** The system WebView inside the top web page (the X5 view falls back to it). */
    static WebView engine(AppDriver app) {
        BaseWebFragmentF page = page(app);
        if (page == null) {
            throw new AssertionError("no web page on top:\n" + app.screen());
        }
        LoanWebview view = (LoanWebview) page.getView().findViewById(R.id.webview);
        return (WebView) view.getWebView().getView();
    }

    static String lastUrl(AppDriver app) {
        return shadowOf(engine(app)).getLastLoadedUrl();
    }

    /** The page calls a method of the app's JS bridge object, as its script would. */
    static Object js(AppDriver app, String method, Object... args) {
        Object result = AppDriver.invoke(shadowOf(engine(app)).getJavascriptInterface(LoanWebview.JS_BRIDGE_NAME), method, args);
        app.settle();
        return result;
    }
}
