/*
 * Drives the customer service page opened from the Mine tab through Robolectric, against a backend
 * started once per class. openKefu launches the app, taps Mine, opens the service row and checks
 * the page title. Each test then works the copy button: its confirm dialog either starts the
 * com.tencent.mm package or, when that package is absent, shows a toast. The feedback row replaces
 * the page with a web view.
 */
package com.cytavio.paipaizu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.cytavio.paipaizu.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Customer service from Mine: the WeChat account from system resources, copy + dialog, feedback page. */
@RunWith(RobolectricTestRunner.class)
public class KefuTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static AppDriver openKefu() {
        AppDriver app = AuthSteps.launch();
        app.tap("我的");
        app.click("mine_kefu_view");
        assertEquals("客服与反馈", app.text("header_title_text_view"));
        return app;
    }

    @Test
    public void copyingTheWeixinAccountShowsTheDialogAndOpensWeixin() throws Exception {
        // WeChat is installed on this device, with its launcher activity
        AppDriver.install("com.tencent.mm");
        AppDriver app = openKefu();
        assertEquals("paipaizu_kefu", app.text("fragment_user_kefu_weixin_text"));
        app.click("view_copy_wx");
        ClipboardManager cm = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the account on the system clipboard as the first item of the primary clip,
        // the same text the page shows.
        assertEquals("paipaizu_kefu", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("打开微信 > 添加朋友，粘贴paipaizu_kefu\n关注即可在线聊天", app.text("kefu_dialog_hint_view"));
        app.click("dialog_ok_button");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // OK both closes the dialog and starts an activity; getNextStartedActivity returns the
        // first one the app started, which must belong to the installed package.
        Intent started = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", started.getComponent().getPackageName());
    }

    @Test
    public void withoutWeixinTheDialogSaysSoAndFeedbackOpensItsPage() {
        AppDriver app = openKefu();
        app.click("view_copy_wx");
        app.click("dialog_ok_button");
        // No install call in this test, so the same OK button ends in the not-installed toast
        // instead of starting an activity.
        assertEquals("未安装微信，请先安装微信", AppDriver.lastToast());

        app.click("view_copy_wx");
        app.click("dialog_cancel_button");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        app.click("me_feedback_view");
        assertTrue(app.view("webview").isShown());
        // find returns null once the service view is gone, so the feedback page took its place.
        assertTrue(app.find("fragment_user_kefu_weixin_text") == null);
    }
}
