/*
 * Shows a web page in a screen with a back-button header and a title. onCreate inflates the
 * layout, then initViews configures the WebView and its client, and then loadIntentData reads the
 * intent extras and loads content. A link extra takes priority. HTML content is loaded only when
 * no link extra is present. Nothing is loaded when the link is absent and the HTML is null or
 * empty. The WebView client shows progressView while a page loads and makes the WebView
 * unclickable until the page finishes.
 */
package com.cytavio.paipaizu.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cytavio.paipaizu.R;
import com.zealfi.common.tools.StringUtils;

public class AdActivity extends BaseActivityF implements View.OnClickListener {

    /**
     * Intent extra keys that loadIntentData reads; callers put the link, title and HTML string
     * under these names.
     */
    public static final String AD_LINK_EXTRA = "AD_LINK";
    public static final String TITLE_EXTRA = "TITLE_KEY";
    public static final String HTML_CONTENT_EXTRA = "HTML_CONTENT_KEY";

    private WebView webView;
    private RelativeLayout progressView;
    private ImageButton backButton;
    private LinearLayout headerView;
    private TextView titleView;

    /**
     * Both are filled from the intent; htmlContent is used only when the intent carries no link
     * extra.
     */
    private String htmlContent;
    private String adLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // initViews must run first, because loadIntentData dereferences webView and titleView,
        // which initViews assigns.
        initViews();
        loadIntentData();
    }

    private void loadIntentData() {
        // Without an intent, no extras are read, nothing is loaded and the title text is left as
        // the layout sets it.
        if (getIntent() == null) {
            return;
        }
        String adLink = getIntent().getStringExtra(AD_LINK_EXTRA);
        htmlContent = getIntent().getStringExtra(HTML_CONTENT_EXTRA);
        String title = getIntent().getStringExtra(TITLE_EXTRA);
        // The title also becomes the page name that BaseActivityF reports in onResume and onPause.
        setPageName(title);
        // A null or empty title is shown as an empty string.
        titleView.setText(StringUtils.isEmpty(title) ? "" : title);

        if (null != getIntent().getStringExtra(AD_LINK_EXTRA)) {
            this.adLink = getIntent().getStringExtra(AD_LINK_EXTRA);
            if (adLink.startsWith("http")) {
                webView.loadUrl(this.adLink);
            } else {
                webView.loadUrl("http://" + this.adLink);
            }
        } else {
            if (!TextUtils.isEmpty(htmlContent)) {
                // The HTML string is rendered as UTF-8 text/html with no base URL and no history
                // URL.
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);

        backButton = (ImageButton) findViewById(R.id.header_back_button);
        backButton.setOnClickListener(this);
        headerView = (LinearLayout) findViewById(R.id.header_view);
        titleView = (TextView) findViewById(R.id.header_title_text_view);
        progressView = (RelativeLayout) findViewById(R.id.progressView);

        // JavaScript and DOM storage are enabled, file access is disabled, and pinch zoom is
        // allowed while the on-screen zoom buttons stay hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocusFromTouch();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setUserAgentString("User-Agent");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the navigated URL itself, inside this
                // screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                webView.setClickable(true);
                progressView.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Clicks are disabled from page start until onPageFinished turns them back on and
                // hides the progress view.
                webView.setClickable(false);
                progressView.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The header back button closes the screen; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.header_back_button: {
                finish();
                break;
            }
            default:
                break;
        }
    }

}
