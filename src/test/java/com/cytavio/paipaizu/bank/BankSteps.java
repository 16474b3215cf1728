package com.cytavio.paipaizu.bank;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;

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
        WebView web = app.webView();
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }
}
