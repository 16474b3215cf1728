package com.cytavio.paipaizu.auth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.backend.BackendServer;


/** Steps the auth tests share: a user registered on the server logs in through Mine, as a user does. */
final class AuthSteps {
    static final String PASSWORD = "abc12345";

    private AuthSteps() {
    }

    /** Launches the app and waits for the main screen. */
    static AppDriver launch() {
        AppDriver app = new AppDriver().launch();
        // the splash waits for the resource load, which takes longer on a busy machine
        long end = System.currentTimeMillis() + 15000;
        while (!(app.activity instanceof MainActivityF) && System.currentTimeMillis() < end) {
            app.settle();
        }
        return app;
    }

    /** Launches the app, logs the phone's user in from Mine and comes back to the home tab. */
    static AppDriver launchLoggedIn(String phone) {
        BackendServer.addUser(phone, PASSWORD);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppDriver app = launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.type("login_phone_editView", phone);
        app.type("login_pwd_editView", PASSWORD);
        app.click("login_textView");
        app.tap("首页");
        return app;
    }
}
