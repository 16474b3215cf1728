/*
 * Runs a credit-authorization flow inside a WebView. On creation it shows a loading dialog, posts
 * the name and ID number from the launch intent to the auth endpoint, and loads the URL that comes
 * back. As pages start loading, onPageStarted keeps a list of visited URLs with no duplicates,
 * which web_back and the hardware back key pop, and it watches for the callback prefix. When a
 * callback URL appears, two values from its query string are posted to a second endpoint. That
 * reply is wrapped in JSON under the "data" extra, returned with setResult, and the activity
 * finishes.
 */
package com.evtaro.buding.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evtaro.buding.sdk.SdkResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.ErrorDialogFragment;
import unnamed.LoadingDialogFragment;
import unnamed.RequestCallback;
import unnamed.SessionState;

/**
 * 芝麻信用授权页面：请求授权链接并在 WebView 中加载，
 * 拦截回调地址后提交其中的参数，并通过 setResult 返回结果。
 */
public class ZhimaActivity extends AppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    /**
     * Any URL containing this string is treated as the auth callback: it is never added to
     * visitedUrls, and the text after it is handed to parseAndSubmit.
     */
    private String callbackUrlPrefix = "http://www.lender.example/";
    /**
     * Ordered history of non-callback page URLs, oldest first, with no duplicates; the last entry
     * is the page on screen and web_back pops it.
     */
    private List<String> visitedUrls = new ArrayList<>();
    private LoadingDialogFragment loadingDialog;
    /**
     * Set in onPageStarted immediately before parseAndSubmit reads it.
     */
    private String query;
    private String name;
    private String idCard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(SdkResources.layout.wsjra_activity_zhima_web);
        initViews();
        setupWebView();
    }

    private void initViews() {
        webView = (WebView) findViewById(SdkResources.id.xwalkview);
        backButton = (ImageView) findViewById(SdkResources.id.web_back);
        loadingDialog = new LoadingDialogFragment();
    }

    private void setupWebView() {
        // The dialog stays up until one of the requestAuth callbacks dismisses it, which covers
        // the wait before the first page URL is known.
        loadingDialog.show(getFragmentManager(), "dialog");
        // Session state is initialized before requestAuth sends its request. The extras read next
        // come from start or startForResult, which both put name and idCard.
        SessionState.init(this);
        name = getIntent().getExtras().getString("name");
        idCard = getIntent().getExtras().getString("idCard");
        // File access is switched off and the cache is bypassed and cleared, so pages come from
        // the network on each visit; JavaScript and DOM storage are switched on.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (url.contains(callbackUrlPrefix)) {
                    query = url.substring(callbackUrlPrefix.length() + 1, url.length());
                    parseAndSubmit();
                } else {
                    boolean isLoaded = false;
                    // visitedUrls acts as the back stack. The first URL is always recorded. Later
                    // ones are recorded only if not already present.
                    if (visitedUrls.size() > 0) {
                        // The scan stops at the first equal entry. Because a present URL is never
                        // re-added, reloading a page that web_back popped back to does not grow
                        // the list again.
                        for (int i = 0; i < visitedUrls.size(); i++) {
                            if (url.equals(visitedUrls.get(i))) {
                                isLoaded = true;
                                break;
                            } else {
                                isLoaded = false;
                            }
                        }
                        if (!isLoaded) {
                            visitedUrls.add(url);
                        }
                    } else {
                        visitedUrls.add(url);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Sent only after the WebViewClient is installed, so the first page loaded from the reply
        // is already tracked.
        requestAuth();
    }

    /**
     * Posts ID_NO and NAME. On STATUS "1" the JSON field url is loaded into the WebView; otherwise
     * an error dialog shows MSG, the exception text, or the text or code message from the request
     * callbacks.
     */
    private void requestAuth() {
        Map<String, Object> map = new HashMap<>();
        map.put("ID_NO", idCard);
        map.put("NAME", name);
        BaseRequest.create(this, String.class) //
                .setUrl(ApiUrls.zhimaAuthUrl) //
                .setParams(map) //
                .execute(new RequestCallback() {

                    @Override
                    public void handleResult(Object result) {
                        // The cast holds because the request was created with String.class.
                        handleJson(((String) result));
                    }

                    @Override
                    public void handleText(String s) {
                        loadingDialog.dismiss();
                        ErrorDialogFragment.newInstance(s).show(getFragmentManager(), "errDialog");
                    }

                    @Override
                    public void handleCode(int code, String s) {
                        loadingDialog.dismiss();
                        ErrorDialogFragment.newInstance(s).show(getFragmentManager(), "errDialog");
                    }

                    public void handleJson(String strJson) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject contentObj = new JSONObject(strJson);
                            // JSONObject.getString throws when STATUS is missing. The catch below
                            // then shows an error dialog.
                            if (contentObj.getString("STATUS") != null && contentObj.getString("STATUS").equals("1")) {
                                String url = contentObj.getString("url");
                                loadPage(url);
                            } else {
                                // optString gives an empty string when MSG is absent, so the
                                // dialog still opens instead of throwing.
                                ErrorDialogFragment.newInstance(contentObj.optString("MSG")).show(getFragmentManager(), "errDialog");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorDialogFragment.newInstance(String.valueOf(e.getMessage())).show(getFragmentManager(), "errDialog");
                        }
                    }
                });
    }

    private void loadPage(String url) {
        webView.loadUrl(url);
    }

    /**
     * Pops one history entry. Example: with [A, B, C], C is removed and B is loaded; onPageStarted
     * then finds B already present and does not add it again.
     */
    public void web_back(View v) {
        // 没有可返回的页面时直接关闭
        if (visitedUrls.size() <= 1) {
            finish();
        } else {
            // Drops the current page and loads the new top entry.
            visitedUrls.remove(visitedUrls.size() - 1);
            loadPage(visitedUrls.get(visitedUrls.size() - 1));
        }
    }

    public void web_finish(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        // SessionState fields are static and outlive this activity, so the key and token are
        // cleared here.
        SessionState.skey = null;
        SessionState.token = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is redirected; repeats from a held key fall through to the default
        // handling. Returning true consumes the event, so the default back action does not also
        // finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backButton.callOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void parseAndSubmit() {
        // Expects at least two "&"-separated key=value pairs. Position decides meaning (first is
        // openid, second is signature), not the key names. Fewer parts are ignored.
        String[] kv = query.split("&");
        if (kv.length < 2) {
            return;
        }
        // Splitting on "=" keeps only the text up to the next "=": "sign=ab=cd" gives "ab", and
        // because trailing empty parts are dropped, "sign=ab=" also gives "ab".
        String[] first = kv[0].split("=");
        String[] second = kv[1].split("=");
        if (first.length < 2 || second.length < 2) {
            return;
        }
        String openid = first[1];
        String signature = second[1];
        submitAuth(openid, signature);
    }

    /**
     * Sends openid as params and signature as sign; only a reply with STATUS "1" yields an openId
     * in the result.
     */
    private void submitAuth(String openid, String signature) {
        Map<String, Object> map = new HashMap<>();
        map.put("params", openid);
        map.put("sign", signature);
        BaseRequest.create(this, String.class) //
                .setUrl(ApiUrls.zhimaOpenIdUrl) //
                .setParams(map) //
                .execute(new RequestCallback() {

                    @Override
                    public void handleResult(Object result) {
                        handleJson(((String) result));
                    }

                    @Override
                    public void handleText(String s) {
                        loadingDialog.dismiss();
                        ErrorDialogFragment.newInstance(s).show(getFragmentManager(), "errDialog");
                    }

                    @Override
                    public void handleCode(int code, String s) {
                        loadingDialog.dismiss();
                        ErrorDialogFragment.newInstance(s).show(getFragmentManager(), "errDialog");
                    }

                    public void handleJson(String strJson) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject contentObj = new JSONObject(strJson);
                            if (contentObj.getString("STATUS") != null && contentObj.getString("STATUS").equals("1")) {

                                // Success result, e.g. {"openId":"<open_id
                                // value>","STATUS":"1","MSG":"成功"}, is returned under the data
                                // extra.
                                JSONObject object = new JSONObject();
                                object.put("openId", contentObj.getString("open_id"));
                                object.put("STATUS", "1");
                                object.put("MSG", "成功");

                                Intent intent = new Intent();
                                intent.putExtra("data", object.toString());
                                // RESULT_OK is used for both success and failure; the caller tells
                                // them apart by STATUS inside the data JSON.
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                // The failure JSON carries STATUS "0" and the server's MSG but no
                                // openId. If MSG is absent, getString throws and the catch only
                                // logs, so no result is set and the activity stays open.
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("STATUS", "0");
                                    object.put("MSG", contentObj.getString("MSG"));

                                    Intent intent = new Intent();
                                    intent.putExtra("data", object.toString());
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses startActivity, so no result reaches the caller.
     */
    public static void start(Context context, String name, String idCard, String phone) {
        Intent intent = new Intent(context, ZhimaActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * The data extra set in submitAuth arrives in the caller's onActivityResult under this
     * requestCode.
     */
    public static void startForResult(Activity activity, String name, String idCard, int requestCode) {
        Intent intent = new Intent(activity, ZhimaActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        activity.startActivityForResult(intent, requestCode);
    }
}
