package com.cytavio.paipaizu.business.webF;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.AppUtils;
import com.lanlevan.tools.DeviceCollector;
import com.lanlevan.tools.LogUtils;
import com.lanlevan.tools.location.BaiduLocationHelper;
import com.tencent.smtt.sdk.DownloadListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.wbtech.ums.UmsAgent;
import com.evtaro.buding.sdk.activity.ZhimaActivity;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentF;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentF;
import com.cytavio.paipaizu.business.realName.RealNameFragmentF;
import com.cytavio.paipaizu.common.pay.AliPayHelper;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.dialog.WarningDialog;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.events.LongHolder;
import com.cytavio.paipaizu.http.model.AliPayOrderInfo;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.views.media.takepicture.PickImageFragmentMeAvatorF;
import com.zealfi.common.retrofit_rx.utils.AppSession;
import com.zealfi.common.tools.FileProvider7;
import com.zealfi.common.tools.JsonUtils;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebFragmentF extends PickImageFragmentMeAvatorF implements View.OnKeyListener,
        DownloadListener, LoanWebview.WebTitleListener,
        LoanWebview.WebViewCallback, BackHandlerHost.BackListener
{

    // webview加载页面是否隐藏导航用这个标记来判断
    public static final String SHOW_NAVIGATION_KEY = "webpage show navigation";

    // 返回是否直接返回首页
    public static final String BACKPRESS_POP_TO_MAIN_KEY = "BACKPRESS_POP_TO_MAIN";

    // 为true时不使用返回首页的参数
    public static final String WEB_BACK_ARGS_NO_USE_KEY = "WEB_BACK_ARGS_NO_USE_KEY";

    // 本Frgment退出到其它Frgment时本Frgment是否在出栈动作之后直接退出本Frgment
    public static final String WEB_AFTER_JUMP_TO_CLOSE_KEY = "WEB_AFTER_JUMP_TO_CLOSE_KEY";

    @BindView(R.id.webview)
    LoanWebview mWebView;

    //刷新
    @BindView(R.id.fragment_web_rotate_header_with_view_group_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.header_view)
    //标题栏
    View headerView;
    //返回按钮
    @BindView(R.id.header_back_button_webview)
    ImageButton backButton;

    //右上角
    @BindView(R.id.header_right_textView)
    TextView header_right_textView;
    Unbinder unbinder;
    protected String url;
    protected String htmlContent;
    private boolean showNavigation;
    private boolean closeAfterJump = false;

    public boolean backToMain = false;

    private boolean webCanGoBack = true;

    @Inject
    LoginAssist loginAssist;
    @Inject
    UserInfoManager userInfoManager;

    // 控制是否需要图片选择界面选择文件
    private boolean noNeedSelectImages = false;

    // 控制图片是否需要裁剪
    private boolean noNeedCrop = false;

    // 是否需要上传文件
    private boolean needUploadFile;

    // 上传文件的类型
    private String uploadFileType;

    // 是否显示加载进度条
    private boolean showLoading;

    // 芝麻认证回调
    public String zhimaCallback = "";

    // 分享功能
    private ShareAction shareBoardAction;
    private ShareAction shareAction;
    public static String shareCallback = "";
    public static int shareCode = 0;

    private Uri pendingUri = null;
    private boolean fragmentVisible;
    private List<SHARE_MEDIA> shareMedias = null;
    private com.umeng.socialize.media.UMWeb shareWebMedia = null;
    protected boolean isRoot = false;
    protected boolean canRefresh = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.lib_layout_web, container, false);
        unbinder = ButterKnife.bind(this, root);
        isRoot = getArguments() != null && getArguments().getBoolean("is root", false);
        onPageEndTrack();
        return root;
    }

    @OnClick({R.id.header_back_button_webview, R.id.retry_container})
    @Override
    public void onClick(View view)
    {
        super.onClick(view);
    }

    @Override
    protected void clickEvent(@IdRes Integer id)
    {
        super.clickEvent(id);
        if (id == R.id.header_back_button_webview)
        {
            if (mWebView != null && !mWebView.canGoBack()
                    && getArguments() != null
                    && !TextUtils.isEmpty(getArguments().getString("BACK_WEB_EVENT_ID_KEY", "")))
            {
                UmsAgent.onEvent(_mActivity, getArguments().getString("BACK_WEB_EVENT_ID_KEY", ""));
            }
            handleBack();
        }
        else if (id == R.id.retry_container)
        {
            mWebView.reload();
        }
    }


    @Override
    public boolean onBackPressedSupport()
    {
        if (mWebView != null
                && getArguments() != null
                && !TextUtils.isEmpty(getArguments().getString("BACK_WEB_EVENT_ID_KEY", "")))
        {
            UmsAgent.onEvent(_mActivity, getArguments().getString("BACK_WEB_EVENT_ID_KEY", ""));
        }
        handleBack();
        return true;
    }

    private void handleBack()
    {
        if (webCanGoBack && mWebView != null && mWebView.canGoBack())
        {
            mWebView.goBack();
        }
        else if (backToMain
                && (getArguments() == null
                || !getArguments().getBoolean(WEB_BACK_ARGS_NO_USE_KEY, false)))
        {
            if (findFragment(MainFragment.class) != null)
            {
                popTo(MainFragment.class, false);
            }
            else
            {
                startFragment(MainFragment.class);
            }
        }
        else if (!onPickFailed())
        {
            pop();
        }
    }

    protected void onPageStartTrack()
    {
        headerView.setVisibility(View.GONE);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (pendingUri != null)
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, pendingUri);
            if (isAdded())
            {
                startActivity(browserIntent);
            }
            pendingUri = null;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (mWebView != null)
        {
            ViewGroup vg = (ViewGroup) mWebView.getParent();
            if (vg != null)
            {
                vg.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.loadUrl("about:blank");
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onSupportInvisible()
    {
        super.onSupportInvisible();
        if (getArguments() != null
                && !TextUtils.isEmpty(getArguments().getString("OUT_WEB_EVENT_ID_KEY",
                ""))
                )
        {
            UmsAgent.onEvent(_mActivity, getArguments().getString("OUT_WEB_EVENT_ID_KEY",
                    ""));
        }
        if (this.closeAfterJump && fragmentVisible)
        {
            new Handler().postDelayed(this::pop, 1000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ComponentHolder.getFragmentComponent().inject(this);
        this.userInfoManager.attachView(this);
        this.initPullRefresh();
        this.loadContent();
        this.initShare();
    }

    protected void onPageEndTrack()
    {
        Bundle data = this.getArguments();
        if (data != null)
        {
            this.setPageTag(data.getString("PAGE_TAG_KEY"));
            closeAfterJump = data.getBoolean(WEB_AFTER_JUMP_TO_CLOSE_KEY, false);
            showLoading = !data.getBoolean("no loading");
            this.backToMain = data.getBoolean(BACKPRESS_POP_TO_MAIN_KEY, false);
            this.url = data.getString("url key");
            this.htmlContent = data.getString("html content key");
            this.showNavigation = getArguments().getBoolean(SHOW_NAVIGATION_KEY, true);
            if (!this.showNavigation)
            {
                this.canRefresh = false;
                this.mWebView.setClickLinklistener(new LoanWebview.LinkClickListener()
                {
                    @Override
                    public void onLinkClick(String url)
                    {
                        Bundle clickLinkData = new Bundle();
                        clickLinkData.putString("url key", url);
                        startFragment(BaseWebFragmentF.class, clickLinkData);
                    }
                });
                this.mWebView.setTargetUrl(this.url);
            }
            this.headerView.setVisibility(this.showNavigation ? View.VISIBLE:View.GONE);
            if(data.getBoolean("SHOW_TOP_RIGHT_BTN_KEY", false)) {
                header_right_textView.setVisibility(View.VISIBLE);
            } else {
                header_right_textView.setVisibility(View.GONE);
            }
        }
        else
        {
            header_right_textView.setVisibility(View.GONE);
        }
    }

    protected boolean onPickFailed()
    {
        return false;
    }

    public void bindDialogCancel()
    {
        if (chooserDialog != null)
        {
            chooserDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    // 用户取消图片选择,调用Web接口通知取消
                    cancelFileChooser();
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initPullRefresh()
    {
        // the following are default settings
        this.ptrFrame.setPtrHandler(new PtrHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                if (mWebView != null)
                {
                    mWebView.reload();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                return mWebView != null && mWebView.isAtTop() && canRefresh;
            }
        });
        this.ptrFrame.setLastUpdateTimeRelateObject(this);
        this.ptrFrame.setResistance(1.7f);
        this.ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        this.ptrFrame.setDurationToClose(200);
        this.ptrFrame.setDurationToCloseHeader(1000);
        this.ptrFrame.setPullToRefresh(false);
        this.ptrFrame.setKeepHeaderWhenRefresh(true);
        this.mWebView.setNeedProgressBar(showLoading);
        this.mWebView.setFileUploadListener(this);
        this.mWebView.setPageLoadListener(this);
        this.mWebView.setDownloadListener(this);
        this.mWebView.addJsBridge(new JsBridge());
    }

    protected void loadContent()
    {
        if (!TextUtils.isEmpty(this.url))
        {
            if (!this.url.startsWith("http"))
            {
                url = "http://" + url;
            }
            this.mWebView.loadUrl(this.url);
            UmsAgent.onWebPage(this.url);
        }
        else if (!TextUtils.isEmpty(this.htmlContent))
        {
            this.mWebView.getWebView().loadDataWithBaseURL(null, this.htmlContent, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onGoBack()
    {
        closeKeyboard();
        if (this.mWebView != null && this.mWebView.canGoBack())
        {
            this.mWebView.goBack();
        }
        return true;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mWebView != null && this.mWebView.canGoBack())
        {
            this.mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    // 处理头标题
    @Override
    public void handleImagePath(String url)
    {

        if (ptrFrame != null && ptrFrame.isRefreshing())
        {
            ptrFrame.refreshComplete();
        }
        // 避免不规范的H5传送路径过来
        try
        {
            this.setPageTitleWithSubtitle(this.filterTitle(url), this.mWebView.getWebView().getUrl());
        }
        catch (Exception e)
        {
            this.setPageTag(this.filterTitle(url));
        }
    }

    /**
     * 过滤规范H$返回的标题
     */
    private String filterTitle(String title)
    {
        if (!TextUtils.isEmpty(title) && (URLUtil.isValidUrl(title) || title.startsWith("wwwt.")))
        {
            // 传过来的是url链接时不用作标题
            return "";
        }
        return title;
    }

    @Override
    public void onPageFinished(String url)
    {
        try
        {
            if (this.mWebView != null && this.mWebView.getWebView() != null)
            {
                this.setPageTitleWithSubtitle(this.filterTitle(this.mWebView.getWebView().getTitle()),
                        this.mWebView.getWebView().getUrl());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (ptrFrame != null && ptrFrame.isRefreshing())
        {
            ptrFrame.refreshComplete();
        }
    }


    WarningDialog errorDialog;

    @Override
    public void showNetworkError()
    {
        if (ptrFrame != null && ptrFrame.isRefreshing())
        {
            ptrFrame.refreshComplete();
        }

        if (!showNavigation && isSupportVisible())
        {
            if (this.errorDialog == null)
            {
                this.errorDialog = new WarningDialog(_mActivity);
                this.errorDialog.setTitleText("网络开小差了，请稍候再试");
                this.errorDialog.setCancelButtonText("退出");
                this.errorDialog.setOkButtonText("重试");
                this.errorDialog.setListener(new WarningDialog.WarningDialogListener()
                {
                    @Override
                    public void onOkClick()
                    {
                        if (mWebView != null && isSupportVisible())
                        {
                            mWebView.reload();
                        }
                    }

                    @Override
                    public void onCancelClick()
                    {
                        if (getParentFragment() == null)
                        {
                            if (isSupportVisible())
                            {
                                pop();
                            }
                        }
                    }
                });
            }
            if (isSupportVisible() && !this.errorDialog.isShowing())
            {
                this.errorDialog.show();
            }
        }
    }

    @Override
    public void openFileChooser()
    {
        showImageChooserWithType(!noNeedSelectImages, !noNeedCrop, needUploadFile, uploadFileType);
        bindDialogCancel();
    }

    /**
     * Return用户Web能处理的图片
     */
    @Override
    public void openFileChooserWithPath(String path)
    {
        try
        {
            startCrop(FileProvider7.getUriForFile(_mActivity, new File(path)));
        }
        catch (Exception e)
        {
            cancelFileChooser();
        }
    }

    // 图片选择结果：有文件则交给网页，否则取消网页的选择
    @Override
    public void onImageSelected(String selectedImagePath)
    {
        if (TextUtils.isEmpty(selectedImagePath))
        {
            cancelFileChooser();
        }
        else
        {
            openFileChooserWithPath(selectedImagePath);
        }
    }

    // 把选中的文件回传给网页
    private void startCrop(Uri uri)
    {
        if (LoanWebview.uploadMessages != null)
        {
            if (uri != null)
            {
                final Uri[] uriResult = {uri};
                LoanWebview.uploadMessages.onReceiveValue(uriResult);
            }
            LoanWebview.uploadMessages = null;
        }
        else if (LoanWebview.uploadMessage != null)
        {
            if (uri != null)
            {
                LoanWebview.uploadMessage.onReceiveValue(uri);
            }
            LoanWebview.uploadMessage = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 用户取消文件选择操作
        if (Activity.RESULT_CANCELED == resultCode)
        {
            cancelFileChooser();
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12
                && resultCode == Activity.RESULT_OK)
        {
            if (!TextUtils.isEmpty(this.zhimaCallback) && this.mWebView != null)
            {
                this.mWebView.post(() ->
                {
                    if (mWebView != null)
                    {
                        mWebView.loadUrl("javascript:" + zhimaCallback + "(1)");
                    }
                });
            }
        }
    }

    /**
     * 取消文件选择
     */
    public static void cancelFileChooser()
    {
        if (LoanWebview.uploadMessages != null)
        {
            LoanWebview.uploadMessages.onReceiveValue(null);
            LoanWebview.uploadMessages = null;
        }
        else if (LoanWebview.uploadMessage != null)
        {
            LoanWebview.uploadMessage.onReceiveValue(null);
            LoanWebview.uploadMessage = null;
        }
    }

    /**
     * 回调给JS方法
     */
    private void callJsCallback(String callback, final int result)
    {
        if (!TextUtils.isEmpty(callback) && this.mWebView != null)
        {
            this.mWebView.post(() ->
            {
                try
                {
                    mWebView.loadUrl("javascript:" + callback + "(" + result + ")");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void startPayOrder(AliPayOrderInfo orderInfo, final String callback)
    {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getOrderString()))
        {
            AliPayHelper helper = new AliPayHelper(_mActivity);
            helper.pay(orderInfo.getOrderString(), new AliPayHelper.PayCallback()
            {
                @Override
                public void onPaySuccess()
                {
                    notifyResult(orderInfo.getOrderNo(), 1, "");
                }

                @Override
                public void onPayCancel()
                {
                    notifyResult(orderInfo.getOrderNo(), 0, "");
                }

                @Override
                public void onPayError(String info)
                {
                    notifyResult(orderInfo.getOrderNo(), 2, info);
                }

                /**
                 * 回调给H5
                 *
                 * @param orderFlag 0-支付取消 1-支付成功 2-支付失败
                 */
                private void notifyResult(String orderNo, int orderFlag, String failInfo)
                {
                    JSONObject json = new JSONObject();
                    try
                    {
                        json.put("orderNo", orderNo);
                        json.put("orderFlag", orderFlag);
                        json.put("failInfo", failInfo);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(callback) && mWebView != null)
                    {
                        mWebView.post(() ->
                        {
                            try
                            {
                                mWebView.loadUrl("javascript:" + callback + "('" + json.toString() + "')");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        fragmentVisible = true;
        if (getArguments() != null
                && !TextUtils.isEmpty(getArguments().getString("IN_WEB_EVENT_ID_KEY",
                ""))
                )
        {
            UmsAgent.onEvent(_mActivity, getArguments().getString("IN_WEB_EVENT_ID_KEY",
                    ""));
        }
    }

    @Override
    protected void onCustLoanInfoLoaded(CustLoanInfo info)
    {
        super.onCustLoanInfoLoaded(info);
        this.navigateAuthStep();
    }

    private void navigateAuthStep()
    {
        CustAuthInfo authInfo = DataCache.getLoan() != null ? DataCache.getLoan().getApplyInfo() : null;
        if (authInfo != null)
        {
            if (authInfo.getCustIdCardFlag() == null || authInfo.getCustIdCardFlag() == 1)
            {
                startFragment(RealNameFragmentF.class);
            }
            else if (authInfo.getCustDetailFlag() == null || authInfo.getCustDetailFlag() == 1)
            {
                startFragment(BaseInfoFragmentF.class);
            }
            else if (DataCache.getCount() != 1 && (authInfo.getCustVideoFlag() == null
                    || authInfo.getCustVideoFlag() == 1))
            {
                startFragment(MediaInfoFragmentF.class);
            }
            else if (authInfo.getCustBankCardFlag() == null || authInfo.getCustBankCardFlag() == 1)
            {
                startFragment(AuthBankCardFragmentF.class);
            }
            else
            {
                startFragment(AuthItemsFragment.class);
            }
        }
    }

    //    ================== 以下是分享  ================================

    /**
     * 初始化分享组建
     */
    private void initShare()
    {

        ShareResultListener umShareListener = new ShareResultListener(mWebView,_mActivity);

        // 建立分享面板
        if (this.shareMedias == null)
        {
            this.shareMedias = new ArrayList<>();
        }
        else
        {
            this.shareMedias.clear();
        }
        if (UMShareAPI.get(_mActivity).isInstall(_mActivity, SHARE_MEDIA.WEIXIN))
        {
            this.shareMedias.add(SHARE_MEDIA.WEIXIN);
            this.shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (UMShareAPI.get(_mActivity).isInstall(_mActivity, SHARE_MEDIA.QQ))
        {
            this.shareMedias.add(SHARE_MEDIA.QQ);
            this.shareMedias.add(SHARE_MEDIA.QZONE);
        }
        if (this.shareMedias.size() > 0)
        {
            SHARE_MEDIA[] shareMedia = new SHARE_MEDIA[this.shareMedias.size()];
            this.shareBoardAction = new ShareAction(_mActivity);
            this.shareBoardAction.setDisplayList(this.shareMedias.toArray(shareMedia)).setShareboardclickCallback
                    (new ShareBoardlistener()
                    {
                        @Override
                        public void onclick(com.umeng.socialize.shareboard.SnsPlatform shareboardItem, SHARE_MEDIA media)
                        {
                            switch (shareboardItem.mPlatform)
                            {
                                case WEIXIN:
                                    shareCode = 1001;
                                    UmsAgent.onEvent(_mActivity, "shareWechatSession");
                                    break;
                                case WEIXIN_CIRCLE:
                                    shareCode = 1002;
                                    UmsAgent.onEvent(_mActivity, "shareWechatTimeLine");
                                    break;
                                case QQ:
                                    shareCode = 1004;
                                    UmsAgent.onEvent(_mActivity, "shareQQ");
                                    break;
                                case QZONE:
                                    shareCode = 1005;
                                    UmsAgent.onEvent(_mActivity, "shareQzone");
                                    break;
                                default:
                                    break;
                            }
                            if (shareWebMedia != null)
                            {
                                shareAction.setPlatform(media);
                                shareAction.withMedia(shareWebMedia);
                                shareAction.setCallback(new ShareResultListener(mWebView,_mActivity));
                                try
                                {
                                    shareAction.share();
                                }
                                catch (Exception e)
                                {
                                    ToastUtils.toastShort(_mActivity, "您拒绝了分享的相关权限，暂时不能分享");
                                    notifyShareResult(mWebView, shareCode, 1);
                                }
                            }
                            else
                            {
                                ToastUtils.toastShort(_mActivity, "分享有异常，请稍后重试");
                                notifyShareResult(mWebView, shareCode, 1);
                            }
                        }
                    });
        }
        this.shareAction = new ShareAction(_mActivity).setCallback(umShareListener);
    }

    private void performShare()
    {
        if (!isSdCardMounted())
        {
            new Handler().post(new Runnable()
            {

                @Override
                public void run()
                {
                    ToastUtils.toastShort(_mActivity, "SD卡不存在");
                }
            });
            return;
        }

        if (!checkStoragePermissions())
        {
            // 还有未授予的权限时不分享
            return;
        }

        if (this.shareMedias == null)
        {
            return;
        }
        UmsAgent.onEvent(_mActivity, "shareBtn");
        // 以下为正常的分享流程
        if (this.loginAssist.isLoggedIn())
        {
            if (this.shareMedias.size() > 0)
            {
                com.umeng.socialize.shareboard.ShareBoardConfig shareDialog = new com.umeng.socialize.shareboard.ShareBoardConfig();
                shareDialog.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        notifyShareResult(mWebView, shareCode, 2);
                    }
                });
                this.shareBoardAction.open(shareDialog);
            }
            else
            {
                if (_mActivity != null)
                {
                    new Handler().post(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            ToastUtils.toastShort(_mActivity, "您没有安装微信及QQ，暂时不能使用分享功能");
                        }
                    });
                }
                notifyShareResult(mWebView, BaseWebFragmentF.shareCode, 1);
            }
        }
        else
        {
            if (_mActivity != null)
            {
                new Handler().post(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        ToastUtils.toastShort(_mActivity, "您还没有登陆，请先登陆");
                    }
                });
            }
        }
    }

    private boolean isSdCardMounted()
    {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 检查分享所需的权限，缺少时申请第一个缺少的权限
     */
    private boolean checkStoragePermissions()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return true;
        }

        String[] permissionArrays = new String[]{
                permission.WRITE_EXTERNAL_STORAGE,
                permission.ACCESS_FINE_LOCATION,
                permission.CALL_PHONE,
                permission.READ_PHONE_STATE,
                permission.WRITE_EXTERNAL_STORAGE,
                permission.GET_ACCOUNTS};
        for (int i = 0; i < permissionArrays.length; ++i)
        {
            String permission = permissionArrays[i];
            if (ActivityCompat.checkSelfPermission(_mActivity, permission)
                    != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(_mActivity,
                        new String[]{permission}, 100 + i);
                return false;
            }
        }
        return true;
    }

    public static void notifyShareResult(final LoanWebview webView, final int code, final int shareStatus)
    {
        if (!TextUtils.isEmpty(BaseWebFragmentF.shareCallback) && webView != null)
        {
            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        JSONObject shareResultObj = new JSONObject("{'shareCode':" + code + ","
                                + "'shareStatus':" + shareStatus + "}");
                        webView.loadUrl("javascript:"
                                + BaseWebFragmentF.shareCallback + "(" + shareResultObj + ")");
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private static class ShareResultListener implements UMShareListener
    {

        // 把上下文mActivity作为弱引用属性
        private WeakReference<MainActivityF> activityRef;
        private WeakReference<LoanWebview> webViewRef;

        private ShareResultListener(LoanWebview webview,FragmentActivity activity)
        {
            activityRef = new WeakReference(activity);
            webViewRef = new WeakReference(webview);
        }

        @Override
        public void onStart(SHARE_MEDIA platform)
        {
        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            if (platform.name().equals("WEIXIN_FAVORITE"))
            {
                ToastUtils.toastShort(activityRef.get(), platform + " 收藏成功啦");
                notifyShareResult(webViewRef.get(), BaseWebFragmentF.shareCode, 0);
            } else if (platform == SHARE_MEDIA.MORE
                    || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE
                    || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET
                    || platform == SHARE_MEDIA.PINTEREST

                    || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE
                    || platform == SHARE_MEDIA.EVERNOTE) {

            } else {
                ToastUtils.toastShort(activityRef.get(), platform + " 分享成功啦");
                notifyShareResult(webViewRef.get(), BaseWebFragmentF.shareCode, 0);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            if (platform == SHARE_MEDIA.MORE
                    || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE
                    || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET
                    || platform == SHARE_MEDIA.PINTEREST

                    || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE
                    || platform == SHARE_MEDIA.EVERNOTE) {

            } else {
                ToastUtils.toastShort(activityRef.get(), platform + " 分享失败啦");
                notifyShareResult(webViewRef.get(), BaseWebFragmentF.shareCode, 1);
                if(t!=null){
                    LogUtils.debug("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            ToastUtils.toastShort(activityRef.get(), platform + " 分享取消了");
            notifyShareResult(webViewRef.get(), BaseWebFragmentF.shareCode, 2);
        }
    }

    protected class JsBridge
    {

        /**
         * Whether the page showing is the app's own: served from its server's address (before the engine
         * starts a page, the one asked for), or the HTML content the app loaded. Only such a page gets the
         * user's token.
         */
        private boolean isOwnPage()
        {
            String page = mWebView.getPageUrl();
            if (page == null)
            {
                page = url;
            }
            if (TextUtils.isEmpty(page) || page.equals("about:blank"))
            {
                return !TextUtils.isEmpty(htmlContent);
            }
            Uri pageUri = Uri.parse(page);
            Uri server = Uri.parse(AppSession.getInstance().getBaseUrl());
            return TextUtils.equals(pageUri.getScheme(), server.getScheme())
                    && TextUtils.equals(pageUri.getHost(), server.getHost()) && pageUri.getPort() == server.getPort();
        }

        // 启动支付宝支付
        @JavascriptInterface
        public void startAliPay(final String data)
        {
            if (TextUtils.isEmpty(data))
            {
                return;
            }
            try
            {
                JSONObject object = new JSONObject(data);
                String callback = object.has("callback") ? object.getString("callback"):"";
                String priceId = object.has("priceId") ? object.getString("priceId"):"";
                int priceType = object.has("priceType") ? object.getInt("priceType"):0;
                userInfoManager.requestAliPay(priceId, priceType, callback);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // 启动芝麻认证
        @JavascriptInterface
        public void startZhimaPage(final String param)
        {
            if (!TextUtils.isEmpty(param))
            {
                try
                {
                    JSONObject jsonObj = new JSONObject(param);
                    zhimaCallback = jsonObj.has("callback") ? jsonObj.getString("callback") : "";
                    // started from the fragment so the result comes back to onActivityResult here
                    startActivityForResult(new Intent(_mActivity, ZhimaActivity.class)
                            .putExtra("name", jsonObj.has("idName") ? jsonObj.getString("idName") : "")
                            .putExtra("idCard", jsonObj.has("idCode") ? jsonObj.getString("idCode") : ""),
                            12);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void startMyBankCardPage()
        {
            loginAssist.startLogin(BaseWebFragmentF.this, new LoginAssist.LoginCallback()
            {
                @Override
                public void onLoginSuccess(User user)
                {
                    startFragment(BankCardFragmentF.class);
                }

                @Override
                public void onLoginCancel()
                {
                }
            });

        }

        // 手动点击跳转到定位设置页面
        @JavascriptInterface
        public void openLocationSetting()
        {

            com.mylhyl.acp.Acp.getInstance(BaseWebFragmentF.this._mActivity).request(new com.mylhyl.acp.AcpOptions.Builder()
            .setPermissions(permission.ACCESS_FINE_LOCATION,permission.ACCESS_COARSE_LOCATION)
                    .setDeniedMessage(BaseWebFragmentF.this._mActivity.getString(R.string.location_request_permission_tip))
                    .setDeniedCloseBtn(BaseWebFragmentF.this._mActivity.getString(R.string.p_info_cancle))
                    .setDeniedSettingBtn(BaseWebFragmentF.this._mActivity.getString(R.string.p_info_open)).build(),
                    new com.mylhyl.acp.AcpListener()
            {
                @Override
                public void onDenied(List<String> deniedPermissions)
                {
                }

                @Override
                public void onGranted()
                {
                    // 初始化定位参数,在设置页面允许 app 定位成功后想获取位置信息的话就需要重新设置一下，不然得到的还是之前的位置
                    BaiduLocationHelper.getInstance().refreshLocation();
                    // 如果还是没获取到定位信息，那就跳入操作系统的开启定位页面开启定位
                    if (BaiduLocationHelper.getInstance().getLastLongitude() == null
                            || BaiduLocationHelper.getInstance().getLastLatitude() == null
                            || BaiduLocationHelper.getInstance().getLastLongitude().equals("4.9E-324")
                            || BaiduLocationHelper
                            .getInstance()
                            .getLastLatitude()
                            .equals("4.9E-324"))
                    {
                        LogUtils.error("++++++++++++++",
                                BaiduLocationHelper.getInstance().getLastLongitude() + "\\\\\\\\"
                                        + BaiduLocationHelper.getInstance().getLastLatitude());
                        if (Build.VERSION.SDK_INT < 23)
                        {
                            BaseWebFragmentF.this._mActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ToastUtils.toastLong(BaseWebFragmentF.this._mActivity, BaseWebFragmentF.this._mActivity.getResources().getString(R.string.auth_location_no_permission_tip));
                                }
                            });
                        }
                        else
                        {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }
                }
            });

        }

        // 文件选择接口
        @JavascriptInterface
        public void setFileChooserArgs(String data)
        {
            if (!TextUtils.isEmpty(data))
            {
                try
                {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.has("noNeedSelectImgs"))
                    {
                        noNeedSelectImages = "1".equals(jsonObj.getString("noNeedSelectImgs"));
                    }
                    if (jsonObj.has("noNeedCrop"))
                    {
                        noNeedCrop = "1".equals(jsonObj.getString("noNeedCrop"));
                    }
                    if (jsonObj.has("needUpLoadFile"))
                    {
                        needUploadFile = "1".equals(jsonObj.getString("needUpLoadFile"));
                    }
                    if (jsonObj.has("upLoadFileType"))
                    {
                        uploadFileType = jsonObj.getString("upLoadFileType");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void webGoBack()
        {
            _mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mWebView != null && mWebView.canGoBack())
                    {
                        mWebView.goBack();
                    }
                }
            });
        }

        /**
         * JS方法，主要是给H5页面提供请求参数Header才用
         */
        @JavascriptInterface
        public String getRequestParameters()
        {
            JSONObject requestParameter = new JSONObject();
            try
            {
                requestParameter.put("X_UserToken", isOwnPage() ? loginAssist.getUserToken() : null);
                requestParameter.put("appId", "11");
                requestParameter.put("channelId", CommonUtils.getChannelCode(ApplicationController.getAppContext()));
                requestParameter.put("deviceId", DeviceCollector.getDeviceId(ApplicationController.getAppContext()));
                requestParameter.put("deviceType", "1");
                PackageInfo packageInfo = DeviceCollector.getPackageInfo(ApplicationController.getAppContext());
                requestParameter.put("appVer", packageInfo == null ? "" : String.valueOf(packageInfo.versionCode));
                requestParameter
                        .put("appVerText", packageInfo == null ? "" : packageInfo.versionName);
                requestParameter.put("lng", BaiduLocationHelper.getInstance().getLastLongitude());
                requestParameter.put("lat", BaiduLocationHelper.getInstance().getLastLatitude());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return requestParameter.toString();
        }

        /**
         * JS调用，跳转到自己完善个人信息的地方
         */
        @JavascriptInterface
        public void addPersonalInformation()
        {
            reloadCustLoanInfo();
        }

        @JavascriptInterface
        public void callSysPhone(String phone)
        {
            if (!EasyPermissions.hasPermissions(_mActivity, permission.CALL_PHONE))
            {
                EasyPermissions.requestPermissions(BaseWebFragmentF.this, CommonUtils.getString(
                        _mActivity, R.string.call_phone_permiss_hint), 6601, new String[]{permission.CALL_PHONE});
            }
            else
            {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void callSysSMS(String sms, String content)
        {
            if (!EasyPermissions.hasPermissions(_mActivity, permission.SEND_SMS))
            {
                EasyPermissions.requestPermissions(BaseWebFragmentF.this, CommonUtils.getString(
                        _mActivity, R.string.send_sms_permiss_hint), 6602, new String[]{permission.SEND_SMS});
            }
            else
            {
                if (StringUtils.isMobliePhone(sms))
                {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sms));
                    intent.putExtra("sms_body", content);
                    startActivity(intent);
                }
            }
        }

        @JavascriptInterface
        public void startLogin()
        {
            loginAssist.logout();
            loginAssist.startLogin(BaseWebFragmentF.this, true, new LoginAssist.LoginCallback()
            {
                @Override
                public void onLoginSuccess(User user)
                {
                }

                @Override
                public void onLoginCancel()
                {
                }
            });
        }

        @JavascriptInterface
        public void setWebBackAction(String webBackArgs)
        {
            try
            {
                JSONObject jsonObj = new JSONObject(webBackArgs);
                if (jsonObj.has("webCanGoBack"))
                {
                    webCanGoBack = !"0".equals(jsonObj.getString("webCanGoBack"));
                }
                if (jsonObj.has("backToMain"))
                {
                    backToMain = "1".equals(jsonObj.getString("backToMain"));
                }
                if (jsonObj.has("showNativeHead"))
                {
                    showNavigation = "1".equals(jsonObj.getString("showNativeHead"));
                    if (!showNavigation)
                    {
                        canRefresh = false;
                    }
                    BaseWebFragmentF.this._mActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(headerView != null) {
                                headerView.setVisibility(showNavigation ? View.VISIBLE:View.GONE);
                            }
                        }
                    });
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void startNativePage(String nativeArgs)
        {
            try
            {
                JSONObject jsonObj = new JSONObject(nativeArgs);
                if (jsonObj.has("android") && !TextUtils.isEmpty(jsonObj.getString("android")))
                {
                    Class clz = pageClass(jsonObj.getString("android"));
                    BaseFragmentForApp fragment = (BaseFragmentForApp) clz.newInstance();
                    startFragment(fragment.getClass(), JsonUtils.getBundleFromJsonString(new Bundle(), nativeArgs));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // 内部的跳转 接口
        @JavascriptInterface
        public void pushWebController(String startArgs)
        {
            try
            {
                JSONObject jsonObj = new JSONObject(startArgs);
                String webUrl = jsonObj.has("webUrl") ? jsonObj.getString("webUrl") : "";
                boolean showNavigation =
                        jsonObj.has("showNativeHead") ? jsonObj.getBoolean("showNativeHead") : true;
                boolean needClose =
                        jsonObj.has("needClose") ? jsonObj.getInt("needClose") == 1 ? true : false : false;
                Bundle arg = new Bundle();
                if (!TextUtils.isEmpty(webUrl))
                {
                    arg.putString("url key", webUrl);
                    arg.putBoolean(SHOW_NAVIGATION_KEY, showNavigation);
                    arg.putBoolean(WEB_AFTER_JUMP_TO_CLOSE_KEY, needClose);
                    startFragment(BaseWebFragmentF.class, arg);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void postBDEvent(String event)
        {
            Bundle eventBundle = JsonUtils.getBundleFromJsonString(new Bundle(), event);
            String bEventId = eventBundle.getString("eventId", "");
            String eventMsg = eventBundle.getString("eventMsg", "");
            if(!TextUtils.isEmpty(bEventId)) {
                UmsAgent.onEvent(_mActivity, bEventId, eventMsg);
            }
        }

        @JavascriptInterface
        public void clickAction(String data)
        {
            if (!TextUtils.isEmpty(data))
            {
                try
                {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.has("BDEvent") && !TextUtils.isEmpty(jsonObj.getString("BDEvent")))
                    {
                        UmsAgent.onEvent(_mActivity, jsonObj.getString("BDEvent"));
                    }
                    if (jsonObj.has("pop") && jsonObj.getBoolean("pop"))
                    {
                        closeWindow();
                    }
                    else if (jsonObj.has("popTo") && !TextUtils.isEmpty(jsonObj.getString("popTo"))) {
                        Fragment targetFragment = findFragmentByClassName(jsonObj.getString("popTo"));
                        if(targetFragment != null && targetFragment instanceof BaseFragmentForApp
                                && findFragment(((BaseFragmentForApp)targetFragment).getClass()) != null)
                        {
                            _mActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    popTo(targetFragment.getClass(), false);
                                }
                            });
                        }
                        else if(targetFragment != null && targetFragment instanceof BaseFragmentForApp
                                && findFragment(((BaseFragmentForApp)targetFragment).getClass()) == null)
                        {
                            BaseWebFragmentF.this.start((BaseFragmentForApp)targetFragment);
                        }
                    }
                    else
                    {
                        for(int i = 0; i < jsonObj.length(); i++) {
                            // 找到一个正确的fragment名称为止
                            String keyName = "jumpToFragmentName" + (i == 0 ? "" : "_" + i);
                            if(jsonObj.has(keyName) && !TextUtils.isEmpty(jsonObj.getString(keyName))) {
                                try
                                {
                                    Class clz = pageClass(jsonObj.getString(keyName));
                                    BaseFragmentForApp fragment = (BaseFragmentForApp) clz.newInstance();
                                    startFragment(fragment.getClass(), JsonUtils.getBundleFromJsonString(new Bundle(), data));
                                    break;
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (jsonObj.has("toast") && !TextUtils.isEmpty(jsonObj.getString("toast"))) {
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ToastUtils.toastLong(_mActivity, jsonObj.getString("toast"));
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }

        @JavascriptInterface
        public void finishHtmlBlock()
        {
            closeWindow();
            if(getArguments() != null) {
                EventBus.getDefault().post(new LongHolder(getArguments().getLong("onNextTime", -1)));
            }
        }

        @JavascriptInterface
        public void webOpenOtherApp(String data)
        {
            try
            {

                JSONObject jsonObj = new JSONObject(data);
                String pkgName = jsonObj.has("packageName") ? jsonObj.getString("packageName") : "";
                String jsCallback = jsonObj.has("callback") ? jsonObj.getString("callback") : "";
                if (!TextUtils.isEmpty(pkgName))
                {
                    if (AppUtils.openApp(_mActivity, pkgName))
                    {
                        callJsCallback(jsCallback, 1);
                    }
                    else
                    {
                        callJsCallback(jsCallback, 0);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // js获取版本号
        @JavascriptInterface
        public void getAppVersion(String data)
        {
            try
            {
                JSONObject jsonObj = new JSONObject(data);
                String jsCallback = jsonObj.has("callback") ? jsonObj.getString("callback") : "";
                PackageInfo info = DeviceCollector.getPackageInfo(_mActivity);
                String versionValue = info != null ? info.versionName : "";
                if (mWebView != null && !TextUtils.isEmpty(jsCallback))
                {
                    String callback = jsCallback;
                    String version = versionValue;
                    mWebView.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                mWebView.loadUrl("javascript:" + callback + "('" + version + "')");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        // 分享
        @JavascriptInterface
        public void shareToOthers(String data)
        {
            // 初始化分享对象网页地址
            try
            {
                JSONObject jsonObj = new JSONObject(data);
                UMImage umImage = null;
                if (jsonObj.has("thumImage") && jsonObj.getString("thumImage") != null
                        && jsonObj.getString("thumImage").length() != 0)
                {
                    String picPath = jsonObj.getString("thumImage");
                    umImage = new UMImage(_mActivity, picPath);
                    umImage.compressStyle = UMImage.CompressStyle.SCALE;
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;
                    umImage.setThumb(umImage);
                }
                String shareUrl = jsonObj.has("shareUrl") && jsonObj.getString("shareUrl") != null ? jsonObj
                        .getString("shareUrl") : "";
                BaseWebFragmentF.this.shareWebMedia = new com.umeng.socialize.media.UMWeb(
                        shareUrl);
                BaseWebFragmentF.this.shareWebMedia.setTitle(
                        jsonObj.has("title") && jsonObj.getString("title") != null ? jsonObj
                                .getString("title") : "");
                BaseWebFragmentF.this.shareWebMedia.setDescription(
                        jsonObj.has("descr") && jsonObj.getString("descr") != null ? jsonObj
                                .getString("descr") : "");
                BaseWebFragmentF.shareCallback = jsonObj.has("callback") && jsonObj.getString("callback") != null ? jsonObj
                        .getString("callback") : "";
                if (umImage != null)
                {
                    // 如果有图片，则添加图片到分享
                    BaseWebFragmentF.this.shareWebMedia.setThumb(umImage);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                _mActivity.runOnUiThread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        ToastUtils.toastShort(_mActivity, "数据异常");
                    }
                });

            }
            // 启动分享模块
            try
            {
                performShare();
            }
            catch (Exception e)
            {
                _mActivity.runOnUiThread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        ToastUtils.toastShort(_mActivity, "您拒绝了分享的相关权限，暂时不能分享");
                    }
                });
            }
        }

        @JavascriptInterface
        public String getUserInfo()
        {
            String info = "";
            if (!loginAssist.isLoggedIn())
            {
                loginAssist.startLogin(BaseWebFragmentF.this, new LoginAssist.LoginCallback()
                {
                    @Override
                    public void onLoginSuccess(User user)
                    {
                        if(mWebView != null) {
                            mWebView.reload();
                        }
                    }

                    @Override
                    public void onLoginCancel()
                    {
                    }
                });
            }
            else
            {
                JSONObject json = new JSONObject();
                try
                {
                    User user = BaseWebFragmentF.this.userInfoManager.getUser();
                    if (user != null)
                    {
                        json.put("token", isOwnPage() ? user.getX_UserToken() : null);
                        json.put("custId", user.getCust().getId());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                info = json.toString();
            }
            return info;
        }

        @JavascriptInterface
        public void closeWindow()
        {
            if (BaseWebFragmentF.this.mWebView != null)
            {
                BaseWebFragmentF.this.mWebView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (!onPickFailed())
                        {
                            if (isRoot)
                            {
                                ((MainActivityF) _mActivity).loadRootFragment(R.id.fl_container,MainFragment.newInstance(),
                                        false,false);

                            }
                            else
                            {
                                pop();
                            }
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void closeWindowToMain()
        {
            if (BaseWebFragmentF.this.mWebView != null)
            {
                BaseWebFragmentF.this.mWebView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (!onPickFailed())
                        {
                            if (isRoot)
                            {
                                ((MainActivityF) _mActivity).loadRootFragment(R.id.fl_container,MainFragment.newInstance(),
                                        false,false);

                            }
                            else if (findFragment(MainFragment.class) != null)
                            {
                                popTo(MainFragment.class, false);
                            }
                            else
                            {
                                startFragment(MainFragment.class);
                            }
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public String getUserToken()
        {
            String token = null;
            User user = BaseWebFragmentF.this.userInfoManager.getUser();
            if (user != null && isOwnPage())
            {
                token = user.getX_UserToken();
            }
            return token;
        }

        @JavascriptInterface
        public void resize(final float height)
        {
            if (BaseWebFragmentF.this._mActivity != null)
            {
                BaseWebFragmentF.this._mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mWebView != null && BaseWebFragmentF.this._mActivity != null)
                        {
                            mWebView.setLayoutParams(new LinearLayout.LayoutParams(
                                    BaseWebFragmentF.this._mActivity.getResources().getDisplayMetrics().widthPixels,
                                    (int) (height
                                            * BaseWebFragmentF.this._mActivity.getResources().getDisplayMetrics()
                                            .density)
                            ));
                        }
                    }
                });
            }
        }
    }

}
