/*
 * Runs the app in Robolectric against the in-process backend and checks flows where a web page
 * takes part: a login answer that attaches a page and is held until the page continues, a page
 * that opens ZhimaActivity and gets its result back as a JavaScript call, and the startAliPay
 * bridge call, which gets an order from the backend and reports to a page callback. Each test
 * reaches a web page through WebPages, calls bridge methods as page script would, and reads the
 * WebView's last loaded URL to see what the app sent back.
 */
package com.cytavio.paipaizu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.common.pay.AliPayHelper;
import com.evtaro.buding.sdk.activity.ZhimaActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Server-driven page hand-off, Zhima credit authorisation and Alipay payment from the page. */
@RunWith(RobolectricTestRunner.class)
public class WebPaymentsTest {
    @BeforeClass
    public static void servers() {
        // Started once per class, so users added in one test stay for the next; this is why each
        // test logs in with its own phone number.
        AppDriver.startBackend();
    }

    @Before
    public void fresh() {
        // Needed before each launch: WebPages.launch grants nothing itself, only loggedIn does.
        WebPages.freshProcess();
    }

    @Test
    public void loginAnswerWithAPageWaitsUntilThePageContinues() {
        BackendServer.addUser("13800060011", "abc123");
        String pageUrl = BackendServer.baseUrl() + "res/300012.html";
        // Going by the assertions below, the null third argument makes the login answer wait for
        // the page, while 1 in the next test lets the login go on at once.
        BackendServer.attachPage("userLogin", pageUrl, null, null);
        AppDriver app = WebPages.launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.type("login_phone_editView", "13800060011");
        app.type("login_pwd_editView", "abc123");
        app.click("login_textView");
        // awaitPage returns the URL the top page's WebView loaded, which must be exactly the
        // attached page.
        assertEquals(pageUrl, WebPages.awaitPage(app));
        // No user is cached yet because the login answer is held while the page is open.
        assertNull("the login waits for the page", com.cytavio.paipaizu.base.DataCache.getInstance().getUser());

        // finishHtmlBlock is the page's signal to continue; js settles the app after the call.
        WebPages.js(app, "finishHtmlBlock");
        app.until(() -> app.find("mine_login_info_text_view") != null);
        assertNull(WebPages.page(app));
        // The shown phone keeps the first 3 and last 2 digits: 13800060011 becomes 138******11.
        assertEquals("138******11", app.text("mine_login_info_text_view"));
    }

    @Test
    public void pageFirstAnswersAtOnceAndAStaleContinueIsIgnored() {
        BackendServer.addUser("13800060012", "abc123");
        BackendServer.attachPage("userLogin", BackendServer.baseUrl() + "res/300010.html", 1, null);
        AppDriver app = WebPages.launch();
        app.tap("我的");
        app.click("mine_login_view");
        app.type("login_phone_editView", "13800060012");
        app.type("login_pwd_editView", "abc123");
        app.click("login_textView");
        // firstSuccessAction 1: the login went on at once, the page is shown over it
        WebPages.awaitPage(app);
        assertNotNull(WebPages.page(app));
        // Closing the page shows Mine, which is already logged in under it.
        app.back();
        assertEquals("138******12", app.text("mine_login_info_text_view"));

        // a continue whose time matches no waiting answer does nothing
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.cytavio.paipaizu.events.LongHolder(-1));
        // Settling lets the posted event be delivered before the text is checked again.
        app.settle();
        assertEquals("138******12", app.text("mine_login_info_text_view"));
    }

    @Test
    public void zhimaAuthorisationReachesThePage() {
        AppDriver app = WebPages.launch();
        app.tap("我的");
        // The help entry opens a web page without a login.
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        Activity main = app.activity;
        WebView page = WebPages.engine(app);
        // The bridge is looked up by the literal name "JsBridge"; zmDone in the JSON is the page
        // function that gets the result.
        AppDriver.invoke(shadowOf(page).getJavascriptInterface("JsBridge"), "startZhimaPage",
                "{\"callback\":\"zmDone\",\"idName\":\"张三\",\"idCode\":\"11010519491231002X\"}");
        // Taken from the main activity captured above, before settling moves app.activity to the
        // new screen.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ZhimaActivity.class.getName(), started.intent.getComponent().getClassName());
        // A request started from a support fragment carries the fragment's index in the upper 16
        // bits, so only the low 16 bits hold the code 12.
        assertEquals(12, started.requestCode & 0xffff);
        app.settle();
        Activity zhimaPage = app.activity;
        assertTrue(zhimaPage instanceof ZhimaActivity);

        // the partner's authorisation page: the user agrees
        WebView zhima = (WebView) zhimaPage.findViewById(com.evtaro.buding.sdk.SdkResources.id.xwalkview);
        // The authorisation page loads its URL asynchronously, so the test waits for it.
        app.until(() -> shadowOf(zhima).getLastLoadedUrl() != null);
        // Fetches the loaded page's HTML and takes the href of the element with id "agree", the
        // link a user would tap.
        Matcher agree = Pattern.compile("id=\"agree\" href=\"([^\"]+)\"").matcher(AppDriver.fetch(shadowOf(zhima).getLastLoadedUrl()));
        assertTrue(agree.find());
        // a call back that carries no answer is passed over: the page stays for the user's choice
        shadowOf(zhima).getWebViewClient().onPageStarted(zhima, "http://www.lender.example/?cancel", null);
        assertFalse(zhimaPage.isFinishing());
        // Starting the agree link is how the activity learns the answer; it then finishes and the
        // main activity comes back.
        shadowOf(zhima).getWebViewClient().onPageStarted(zhima, agree.group(1), null);
        app.until(() -> app.activity == main);
        assertEquals(Activity.RESULT_OK, shadowOf(zhimaPage).getResultCode());
        String data = shadowOf(zhimaPage).getResultIntent().getStringExtra("data");
        // The result JSON in the "data" extra must hold STATUS "1" and an openId.
        assertTrue(data, data.contains("\"STATUS\":\"1\"") && data.contains("openId"));
        // The app reports the outcome by loading a javascript: URL that calls the page's callback
        // with 1.
        assertEquals("javascript:zmDone(1)", shadowOf(page).getLastLoadedUrl());
    }

    /** The partner no longer knows the session the app holds: its refusal renews the session and the request goes again. */
    @Test
    public void aLostPartnerSessionIsRenewedAndTheAuthorisationPageStillLoads() {
        AppDriver app = WebPages.launch();
        app.tap("我的");
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        // Fills the session fields with values the partner does not know, so the first request is
        // refused.
        unnamed.SessionState.skey = "0123456789abcdef";
        unnamed.SessionState.token = "0123456789abcdef0123456789abcdef";
        AppDriver.invoke(shadowOf(WebPages.engine(app)).getJavascriptInterface("JsBridge"), "startZhimaPage",
                "{\"callback\":\"zmDone\",\"idName\":\"张三\",\"idCode\":\"11010519491231002X\"}");
        app.settle();
        WebView zhima = (WebView) app.activity.findViewById(com.evtaro.buding.sdk.SdkResources.id.xwalkview);
        app.until(() -> shadowOf(zhima).getLastLoadedUrl() != null);
        // The authorisation page still loads from unnamed.ApiUrls.baseUrl after the refusal.
        assertTrue(shadowOf(zhima).getLastLoadedUrl(), shadowOf(zhima).getLastLoadedUrl().startsWith(unnamed.ApiUrls.baseUrl));
        // The token was replaced by a renewed one.
        assertNotEquals("0123456789abcdef0123456789abcdef", unnamed.SessionState.token);
    }

    @Test
    public void zhimaRefusesABadIdNumberAndACancelledAuthorisationSendsNothing() {
        AppDriver app = WebPages.launch();
        app.tap("我的");
        app.click("mine_help_view");
        String url = WebPages.awaitPage(app);
        Activity main = app.activity;
        AppDriver.invoke(shadowOf(WebPages.engine(app)).getJavascriptInterface("JsBridge"), "startZhimaPage",
                "{\"callback\":\"zmDone\",\"idName\":\"张三\",\"idCode\":\"123\"}");
        app.settle();
        Activity zhimaPage = app.activity;
        WebView zhima = (WebView) zhimaPage.findViewById(com.evtaro.buding.sdk.SdkResources.id.xwalkview);
        // Waits until no fragment tagged "dialog" is added any more, that is, until the refusal's
        // dialog is gone.
        app.until(() -> zhimaPage.getFragmentManager().findFragmentByTag("dialog") == null
                || !zhimaPage.getFragmentManager().findFragmentByTag("dialog").isAdded());
        assertNull("the partner refused: no authorisation page", shadowOf(zhima).getLastLoadedUrl());
        // Sends the back key through onKeyDown, as the hardware key would.
        zhimaPage.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(zhimaPage.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(zhimaPage).getResultCode());
        app.settle();
        assertEquals(main, app.activity);
        // The page's last URL is unchanged: no javascript: callback was loaded after the cancel.
        assertEquals(url, WebPages.lastUrl(app));
    }

    @Test
    public void alipayFromThePageReportsCancelOrPaidWithTheBackendOrder() throws Exception {
        // Logged in because the order request needs a session.
        AppDriver app = WebPages.loggedIn("13800060021");
        app.click("mine_help_view");
        WebPages.awaitPage(app);
        WebPages.js(app, "startAliPay", "{\"callback\":\"payDone\",\"priceId\":\"P9\",\"priceType\":2}");
        // Waits for the app's callback into the page, which arrives as a javascript: URL.
        app.until(() -> WebPages.lastUrl(app).startsWith("javascript:"));
        String call = WebPages.lastUrl(app);
        assertTrue(call, call.startsWith("javascript:payDone('") && call.endsWith("')"));
        // Strips the "javascript:payDone('" prefix and the trailing "')" (2 characters), leaving
        // the result JSON.
        JSONObject result = new JSONObject(call.substring("javascript:payDone('".length(), call.length() - 2));
        // orderFlag 0 reports the payment as not paid.
        assertEquals(0, result.getInt("orderFlag"));
        // Order numbers come from the backend, which builds them as PPZ, the customer id and a
        // six-digit counter.
        assertTrue(result.getString("orderNo").startsWith("PPZ"));

        // Makes the next payment come back paid, which the orderFlag 1 check below confirms.
        AliPayHelper.setPayNextOrder(true);
        WebPages.js(app, "startAliPay", "{\"callback\":\"payAgain\",\"priceId\":\"P9\",\"priceType\":2}");
        app.until(() -> WebPages.lastUrl(app).startsWith("javascript:payAgain"));
        String paid = WebPages.lastUrl(app);
        JSONObject second = new JSONObject(paid.substring("javascript:payAgain('".length(), paid.length() - 2));
        assertEquals(1, second.getInt("orderFlag"));
        // Each startAliPay asks the backend for a new order, so the second number differs from the
        // first.
        assertTrue(!second.getString("orderNo").equals(result.getString("orderNo")));
    }

    @Test
    public void alipayWithoutAPriceGetsNoOrderAndNoCallback() {
        AppDriver app = WebPages.loggedIn("13800060022");
        app.click("mine_help_view");
        String url = WebPages.awaitPage(app);
        // Without priceId the backend refuses the order; the app shows its message as a toast and
        // calls no callback.
        WebPages.js(app, "startAliPay", "{\"callback\":\"payDone\",\"priceType\":2}");
        app.settle();
        // The last URL is still the page itself, so no javascript: callback was loaded.
        assertEquals(url, WebPages.lastUrl(app));
        assertEquals("请选择要支付的项目", AppDriver.lastToast());
    }
}
