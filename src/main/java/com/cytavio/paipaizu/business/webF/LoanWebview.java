package com.cytavio.paipaizu.business.webF;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cytavio.paipaizu.http.model.AliPayOrderInfo;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: a loading bar above a Tencent X5 web view with JavaScript on. It reports the
 * page title, page end, load errors and the page's file inputs to its host, and can hand link
 * clicks to the host instead of following them.
 */
public class LoanWebview extends LinearLayout {

    /** JavaScript name of the bridge object given to addJsBridge. */
    public static final String JS_BRIDGE_NAME = "JsBridge";

    /** Pending file input of the page (newer / older web views); the host answers it once. */
    public static android.webkit.ValueCallback<Uri[]> uploadMessages;
    public static android.webkit.ValueCallback<Uri> uploadMessage;

    public interface LinkClickListener {
        void onLinkClick(String url);
    }

    public interface WebTitleListener {
        /** The page's title arrived. */
        void handleImagePath(String title);

        void onPageFinished(String url);
    }

    public interface WebViewCallback {
        void showNetworkError();

        /** The page asks for a file. */
        void openFileChooser();

        /** Hands a picked file to the page. */
        void openFileChooserWithPath(String path);

        /** An Alipay order of the page is ready to pay. */
        void startPayOrder(AliPayOrderInfo orderInfo, String callback);
    }

    private final ProgressBar progressBar;
    private final WebView webView;
    private boolean needProgressBar = true;
    private WebViewCallback fileUploadListener;
    private WebTitleListener pageLoadListener;
    private LinkClickListener clickLinkListener;
    private String targetUrl;
    /** Address of the page the engine started last; set on the UI thread, read by the JS bridge's thread. */
    private volatile String pageUrl;

    public LoanWebview(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public LoanWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6));
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // with the native header hidden, links leave this page for a new one
                if (clickLinkListener != null && !TextUtils.isEmpty(url) && !url.equals(targetUrl)
                        && url.startsWith("http")) {
                    clickLinkListener.onLinkClick(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
                progressBar.setVisibility(needProgressBar ? VISIBLE : GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(GONE);
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (fileUploadListener != null) {
                    fileUploadListener.showNetworkError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageLoadListener != null) {
                    pageLoadListener.handleImagePath(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                uploadMessages = callback;
                if (fileUploadListener != null) {
                    fileUploadListener.openFileChooser();
                }
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                uploadMessage = callback;
                if (fileUploadListener != null) {
                    fileUploadListener.openFileChooser();
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void setNeedProgressBar(boolean needProgressBar) {
        this.needProgressBar = needProgressBar;
    }

    public void setFileUploadListener(WebViewCallback listener) {
        fileUploadListener = listener;
    }

    public void setPageLoadListener(WebTitleListener listener) {
        pageLoadListener = listener;
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    @SuppressLint("JavascriptInterface")
    public void addJsBridge(Object bridge) {
        webView.addJavascriptInterface(bridge, JS_BRIDGE_NAME);
    }

    public void setClickLinklistener(LinkClickListener listener) {
        clickLinkListener = listener;
    }

    /** The page's own address: loading it is not a link click. */
    public void setTargetUrl(String url) {
        targetUrl = url;
    }

    /** The address of the page showing; null before the engine started one. */
    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isAtTop() {
        return webView.getWebScrollY() == 0;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void destroy() {
        webView.destroy();
    }

    @Override
    public void removeAllViews() {
        webView.removeAllViews();
        super.removeAllViews();
    }
}
