package com.cytavio.paipaizu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.more.MoreFragmentF;
import com.cytavio.paipaizu.business.realName.RealNameFragmentF;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/** The JS bridge methods as the page calls them, and what the page gets back. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Before
    public void fresh() {
        WebPages.freshProcess();
    }

    private static AppDriver helpPage(AppDriver app) {
        app.tap("我的");
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        return app;
    }

    @Test
    public void pageAsksForLoginThenReadsTheUserAndTheRequestParameters() throws Exception {
        long custId = BackendServer.addUser("13800060031", "abc123");
        AppDriver app = helpPage(WebPages.launch());
        assertEquals("", WebPages.js(app, "getUserInfo"));
        app.type("login_phone_editView", "13800060031");
        app.type("login_pwd_editView", "abc123");
        app.click("login_textView");
        // this login returns to the main screen (the login page's default), logged in
        app.until(() -> app.find("mine_login_info_text_view") != null);
        assertEquals("138******31", app.text("mine_login_info_text_view"));
        app.click("mine_help_view");
        WebPages.awaitPage(app);

        JSONObject user = new JSONObject((String) WebPages.js(app, "getUserInfo"));
        assertEquals(custId, user.getLong("custId"));
        String token = user.getString("token");
        assertTrue(token.length() > 0);
        assertEquals(token, WebPages.js(app, "getUserToken"));
        JSONObject params = new JSONObject((String) WebPages.js(app, "getRequestParameters"));
        assertEquals(token, params.getString("X_UserToken"));
        assertEquals("11", params.getString("appId"));
        assertEquals("1", params.getString("deviceType"));

        // a link the page follows to another address: that page gets no token
        WebPages.engine(app).loadUrl("http://pages.example/offer.html");
        app.pageLoaded();
        assertNull(WebPages.js(app, "getUserToken"));
        assertFalse(new JSONObject((String) WebPages.js(app, "getUserInfo")).has("token"));
        assertFalse(new JSONObject((String) WebPages.js(app, "getRequestParameters")).has("X_UserToken"));

        // startLogin: the login ends and the login page opens
        Object bridge = shadowOf(WebPages.engine(app)).getJavascriptInterface("JsBridge");
        WebPages.js(app, "startLogin");
        assertNotNull(app.find("login_phone_editView"));
        assertNull(bridge.getClass().getMethod("getUserToken").invoke(bridge));
    }

    @Test
    public void pageOpensAppScreensAndOtherPages() {
        AppDriver app = WebPages.loggedIn("13800060032");
        helpPage(app);
        WebPages.js(app, "addPersonalInformation");
        app.until(() -> WebPages.top(app) instanceof RealNameFragmentF);
        assertTrue("auth flow starts at the first open step", WebPages.top(app) instanceof RealNameFragmentF);
        app.back();

        WebPages.js(app, "startMyBankCardPage");
        assertTrue(WebPages.top(app) instanceof BankCardFragmentF);
        app.back();

        WebPages.js(app, "pushWebController", "{\"webUrl\":\"" + BackendServer.baseUrl()
                + "res/300011.html\",\"showNativeHead\":false}");
        assertEquals(BackendServer.baseUrl() + "res/300011.html", WebPages.lastUrl(app));
        assertNull("no native header", app.find("header_view"));

        WebPages.js(app, "closeWindowToMain");
        assertTrue(WebPages.top(app) instanceof MainFragment);
        assertTrue(app.view("mine_help_view").isShown());
    }

    @Test
    public void pageControlsBackAndGetsCallbacksFromOtherApps() {
        AppDriver app = helpPage(WebPages.launch());
        WebView engine = WebPages.engine(app);
        app.pageLoaded();
        engine.loadUrl(BackendServer.baseUrl() + "res/300012.html");
        app.pageLoaded();

        WebPages.js(app, "webGoBack");
        assertEquals(1, shadowOf(engine).getGoBackInvocations());

        WebPages.js(app, "getAppVersion", "{\"callback\":\"ver\"}");
        assertTrue(WebPages.lastUrl(app).matches("javascript:ver\\('\\d+(\\.\\d+)*'\\)"));

        WebPages.js(app, "webOpenOtherApp", "{\"packageName\":\"com.tencent.mm\",\"callback\":\"wx\"}");
        assertEquals("javascript:wx(0)", WebPages.lastUrl(app));
        AppDriver.install("com.tencent.mm");
        WebPages.js(app, "webOpenOtherApp", "{\"packageName\":\"com.tencent.mm\",\"callback\":\"wx\"}");
        assertEquals("javascript:wx(1)", WebPages.lastUrl(app));
        assertEquals("com.tencent.mm", shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getPackageName());

        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        WebPages.js(app, "callSysPhone", "4001234567");
        Intent call = shadowOf(AppDriver.app()).getNextStartedActivity();
        // the dialer shows the number; the user places the call
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
        WebPages.js(app, "callSysSMS", "13800060099", "邀请码 8866");
        Intent sms = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("smsto:13800060099", sms.getDataString());
        assertEquals("邀请码 8866", sms.getStringExtra("sms_body"));

        // the page turns off history back and asks to go to the main screen
        WebPages.js(app, "setWebBackAction", "{\"webCanGoBack\":\"0\",\"backToMain\":\"1\",\"showNativeHead\":\"0\"}");
        assertNull(app.find("header_view"));
        app.back();
        assertTrue(WebPages.top(app) instanceof MainFragment);
    }

    @Test
    public void fileInputGetsThePickedImageOrNothingWhenCancelled() throws Exception {
        AppDriver app = helpPage(WebPages.launch());
        Activity main = app.activity;
        WebView engine = WebPages.engine(app);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri[][] got = new Uri[1][];
        boolean[] answered = new boolean[1];
        ValueCallback<Uri[]> input = value -> {
            answered[0] = true;
            got[0] = value;
        };
        WebPages.js(app, "setFileChooserArgs", "{\"noNeedCrop\":\"1\"}");
        shadowOf(engine).getWebChromeClient().onShowFileChooser(engine, input, null);
        app.settle();
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("从相册选择", chooser.getListView().getAdapter().getItem(1));
        chooser.getListView().performItemClick(null, 1, 1);
        app.settle();
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(main).getNextStartedActivityForResult();
        } while (pick != null && !Intent.ACTION_PICK.equals(pick.intent.getAction()));
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(AppDriver.app().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{1, 2, 3});
        out.close();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.until(() -> answered[0]);
        assertEquals(1, got[0].length);
        assertTrue(got[0][0].toString(), got[0][0].toString().endsWith("photo.jpg"));

        answered[0] = false;
        shadowOf(engine).getWebChromeClient().onShowFileChooser(engine, input, null);
        app.settle();
        ShadowDialog.getLatestDialog().cancel();
        app.settle();
        assertTrue(answered[0]);
        assertNull(got[0]);
    }

    /** The activity the app started last (earlier starts are skipped), or null. */
    private static Intent lastStarted() {
        Intent last = null;
        for (Intent i = shadowOf(AppDriver.app()).getNextStartedActivity(); i != null;
                i = shadowOf(AppDriver.app()).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UmsAgent")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pageOpensNativeAndHtmlPagesAndSettingsResizesAndClosesItself() {
        AppDriver app = helpPage(WebPages.launch());
        BaseWebFragmentF help = WebPages.page(app);

        // postBDEvent: the event and its label reach the analytics agent
        WebPages.js(app, "postBDEvent", "{\"eventId\":\"web_apply\",\"eventMsg\":\"banner\"}");
        assertTrue(logged("event web_apply label banner"));

        // openLocationSetting: without the permission the user is asked; with it but no fix, the system's location settings
        lastStarted();
        WebPages.js(app, "openLocationSetting");
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.activity.getString(R.string.location_request_permission_tip), shadowOf(ask).getMessage().toString());
        ask.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        app.settle();
        assertNull(lastStarted());
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        WebPages.js(app, "openLocationSetting");
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, lastStarted().getAction());

        // startNativePage with the page's own arguments: here the web page with HTML content instead of a URL
        WebPages.js(app, "startNativePage", "{\"android\":\"" + BaseWebFragmentF.class.getName()
                + "\",\"html content key\":\"<p>活动说明</p>\"}");
        BaseWebFragmentF html = WebPages.page(app);
        assertTrue(html != null && html != help);
        assertEquals("<p>活动说明</p>", shadowOf(WebPages.engine(app)).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadowOf(WebPages.engine(app)).getLastLoadDataWithBaseURL().mimeType);

        // resize: the web view takes the screen width and the page's height in dp
        WebPages.js(app, "resize", 120.5f);
        android.util.DisplayMetrics dm = app.activity.getResources().getDisplayMetrics();
        android.view.ViewGroup.LayoutParams lp = html.getView().findViewById(R.id.webview).getLayoutParams();
        assertEquals(dm.widthPixels, lp.width);
        assertEquals((int) (120.5f * dm.density), lp.height);

        // closeWindow: this page closes, the page under it shows
        WebPages.js(app, "closeWindow");
        assertTrue(WebPages.top(app) == help);

        // clickAction: analytics event, jump to the named app screen, toast; then popTo the main screen
        WebPages.js(app, "clickAction", "{\"BDEvent\":\"web_more\",\"jumpToFragmentName\":\""
                + MoreFragmentF.class.getName() + "\",\"toast\":\"已为您打开\"}");
        assertTrue(logged("event web_more"));
        assertTrue(WebPages.top(app) instanceof MoreFragmentF);
        assertEquals("已为您打开", AppDriver.lastToast());
        app.back();
        assertTrue(WebPages.top(app) == help);
        WebPages.js(app, "clickAction", "{\"popTo\":\"" + MainFragment.class.getName() + "\"}");
        assertTrue(WebPages.top(app) instanceof MainFragment);
        assertTrue(app.view("mine_help_view").isShown());
    }
}
