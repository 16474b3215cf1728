/*
 * Robolectric tests of the More screen, opened from Mine. The version tests set the server's app
 * version, tap check, and follow the dialog either to a DownloadManager request (install
 * permission allowed) or to a warning that leads to the unknown-sources settings. Other tests
 * cover logout ending the server session and the agreement row requiring login first. The @After
 * method puts the server version back to 4, "1.1.0", so a version set by one test does not reach
 * the next.
 */
package com.cytavio.paipaizu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.dialog.NewVersionDialog;
import com.cytavio.paipaizu.dialog.WarningDialog;
import com.lanlevan.checkVersion.VersionUpdater;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** More (from Mine): version check against the server's app version and the update download. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /**
     * Backend state lives across tests in the class, so the version set inside a test is reset
     * here after each one.
     */
    @After
    public void serverVersionBack() {
        BackendServer.setAppVersion(4, "1.1.0", 1, "");
    }

    /**
     * Opens More logged out, from a new launch.
     */
    private static AppDriver openMore() {
        AppDriver app = new AppDriver().launch();
        app.tap("我的");
        app.click("mine_more_view");
        assertEquals("更多", app.text("header_title_text_view"));
        return app;
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAndAcceptingDownloadsIt() {
        AppDriver app = openMore();
        // Set after the screen is open; the check reads it only when the button is tapped. The
        // remark's br tag is expected as a newline in the dialog.
        BackendServer.setAppVersion(99, "9.9.0", 1, "修复问题<br/>提升速度");

        app.click("more_check_version_view");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewVersionDialog && dialog.isShowing());
        assertEquals("有最新版本（V9.9.0）:", app.text("dialog_new_version_title_view"));
        assertEquals("修复问题\n提升速度", app.text("dialog_new_version_desc_view"));

        // With installs allowed, accepting goes straight to a download instead of the warning.
        shadowOf(AppDriver.app().getPackageManager()).setCanRequestPackageInstalls(true);
        app.click("dialog_version_ok_button");
        assertFalse(dialog.isShowing());
        DownloadManager dm = (DownloadManager) AppDriver.app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        assertEquals(1, shadow.getRequestCount());
        // The download id is read from default preferences; the fallback of -1 matches no request,
        // so getRequest would return null and the next assertion would fail.
        long id = PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                .getLong(VersionUpdater.DOWNLOAD_ID_KEY, -1);
        DownloadManager.Request request = shadow.getRequest(id);
        assertNotNull(request);
        // The URL is built from the backend base and the version name.
        assertEquals(BackendServer.baseUrl() + "download/paipaizu-9.9.0.apk",
                shadowOf(request).getUri().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
    }

    @Test
    public void versionRules_notNewerShowsHint_noInstallPermissionAsksForSettings() {
        AppDriver app = openMore();
        // At the server's version at this point the check only shows the already-latest hint, and
        // no update dialog appears.
        app.click("more_check_version_view");
        assertEquals("当前已是最新版本", AppDriver.lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVersionDialog);

        // Version 5 with an empty remark: the dialog shows, and its description falls back to the
        // updater's own string.
        BackendServer.setAppVersion(5, "1.2.0", 1, "");
        app.click("more_check_version_view");
        assertEquals("有最新版本（V1.2.0）:", app.text("dialog_new_version_title_view"));
        // no remark: the updater's own text
        assertEquals(AppDriver.app().getString(com.cytavio.paipaizu.R.string.update_new_version),
                app.text("dialog_new_version_desc_view"));
        // Without install permission, accepting shows WarningDialog and no download is requested.
        shadowOf(AppDriver.app().getPackageManager()).setCanRequestPackageInstalls(false);
        app.click("dialog_version_ok_button");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof WarningDialog && warning.isShowing());
        DownloadManager dm = (DownloadManager) AppDriver.app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        app.tap("去设置");
        // The settings screen is started for result with the unknown-sources action.
        Intent settings = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
    }

    @Test
    public void logoutEndsServerSessionClearsUserAndOpensLogin() {
        BackendServer.addUser("13800020002", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020002", "abc123");
        app.click("mine_more_view");
        // Login made exactly one server session; logout must bring the count to zero.
        assertEquals(1, BackendServer.sessionCount("13800020002"));

        app.click("logout_button");
        assertTrue(app.view("login_phone_editView").isShown());
        assertEquals(0, BackendServer.sessionCount("13800020002"));
        assertNull(DataCache.getInstance().getUser());
        // Back leaves the login screen, and Mine shows the logged-out label again.
        app.back();
        app.tap("我的");
        assertEquals("登录/注册", app.text("mine_login_view"));
    }

    @Test
    public void agreementAsksForLoginThenOpensItsPage() throws Exception {
        BackendServer.addUser("13800020003", "abc123");
        AppDriver app = new AppDriver().launch();
        // the splash waits for the resource load, which starts on a background thread
        for (int i = 0; i < 5 && !(app.activity instanceof com.cytavio.paipaizu.activity.MainActivityF); i++) {
            app.settle();
        }
        app.tap("我的");
        app.click("mine_more_view");
        app.click("me_argeement_view");
        // The login screen appears because the agreement row was tapped while logged out.
        app.type("login_phone_editView", "13800020003");
        app.type("login_pwd_editView", "abc123");
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        app.click("login_textView");
        android.webkit.WebView web = systemWebView(app.view("webview"));
        // After login, the agreement page loads from the backend's res path, and one session
        // exists.
        assertEquals(BackendServer.baseUrl() + "res/300012.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, BackendServer.sessionCount("13800020003"));
    }

    /** The system WebView the X5 WebView draws with when no X5 core is installed. */
    private static android.webkit.WebView systemWebView(android.view.View v) {
        // Depth-first search that returns the first system WebView found under v, or null if there
        // is none.
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = systemWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
