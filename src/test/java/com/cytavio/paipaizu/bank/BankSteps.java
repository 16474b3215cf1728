package com.cytavio.paipaizu.bank;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.SysResourceLoader;

import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the bank-area tests share: a seeded user logged in through the UI, the auth list, the code dialog. */
final class BankSteps {
    static final String PASSWORD = "abc123";
    static final String ID_CARD = "11010519491231002X";
    static final String CARD = "6222021234567890128";

    private BankSteps() {
    }

    /** A registered user with the real name committed (the bank card needs it first). */
    static void seed(String phone) {
        BackendServer.addUser(phone, PASSWORD);
        BackendServer.setRealName(phone, "张三", ID_CARD);
    }

    /** The app started (as a new process: no resources loaded yet) and that user logged in from Mine. */
    static AppDriver login(String phone) {
        try {
            // static load time left by an earlier test of this sandbox, while the stored resources are gone
            java.lang.reflect.Field loaded = SysResourceLoader.class.getDeclaredField("lastLoadTime");
            loaded.setAccessible(true);
            loaded.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new AppDriver().launch().loginFromMine(phone, PASSWORD);
    }

    static AppDriver loggedIn(String phone) {
        seed(phone);
        return login(phone);
    }

    /** Home -> loan entry -> the auth items list. */
    static AppDriver authItems(AppDriver app) {
        app.tap("首页");
        return app.click("authing_home_center_btn");
    }

    /** The message of the code dialog the app shows after asking for an SMS code. */
    static String codeDialogMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String loadedUrl(AppDriver app) {
        WebView web = findWebView(app.view("webview"));
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
