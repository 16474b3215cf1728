package com.cytavio.paipaizu.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.cytavio.paipaizu.AppDriver;

/** Steps the account tests share: start the app with the phone-state permission held, log in from the Mine tab. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Launches the app as a device where the user granted the phone-state permission. */
    static AppDriver launch() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return new AppDriver().launch();
    }

    /** Types the phone and password into the login tab on screen and taps the login button. */
    static AppDriver logIn(AppDriver app, String phone, String password) {
        app.type("login_phone_editView", phone);
        app.type("login_pwd_editView", password);
        return app.click("login_textView");
    }

    /** From the app's start: Mine tab, its login entry, then logs in. */
    static AppDriver launchAndLogIn(String phone, String password) {
        AppDriver app = launch();
        app.tap("我的");
        app.click("mine_login_view");
        return logIn(app, phone, password);
    }
}
