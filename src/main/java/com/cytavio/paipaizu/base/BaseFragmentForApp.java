package com.cytavio.paipaizu.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.adapter.Orientation;
import com.cytavio.paipaizu.adapter.TimelineAdapter;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.dialog.ConfirmDialog;
import com.cytavio.paipaizu.dialog.WarningDialog;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.SysResource;
import com.cytavio.paipaizu.http.model.other.TimeLineModel;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.fragment.BaseFragmentF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's pages: header title and back button, click dispatch to clickEvent, analytics,
 * system resource titles and pages, loan info reload and loan apply submit, and the auth step
 * timeline. The five shared members are injected by the page's own injector; a page that does not
 * inject itself gets them from the fragment graph on first use.
 */
public class BaseFragmentForApp extends BaseFragmentF implements View.OnClickListener {

    LoginAssist loginManager;
    SysResourceLoader resourceManager;
    LoanInfoRequest loanInfoRequest;
    LoanApplyRequest commonRequest;
    ApiService pageRouter;

    protected CompletionListener completionListener;

    private Contract.Presenter presenter;

    private String pageTag;

    public interface CompletionListener {
        void completPopToViewControllerAnimated(boolean animated);
    }

    public interface TitleCallback {
        void onResult(String title);
    }

    public interface RequestCallback {
        void onSuccess();

        void onFailure(Throwable e);

        void onCancel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureInjected();
    }

    /**
     * Pages whose own injector ran already keep their members.
     */
    private void ensureInjected() {
        if (pageRouter == null && ComponentHolder.getFragmentComponent() != null) {
            ComponentHolder.getFragmentComponent().inject(this);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!TextUtils.isEmpty(pageTag)) {
            UmsAgent.onPageStart(_mActivity, pageTag);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (!TextUtils.isEmpty(pageTag)) {
            UmsAgent.onPageEnd(_mActivity, pageTag);
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            clickEvent(view.getId());
        }
    }

    /**
     * Subclasses handle their own ids; here only the header back button is handled.
     */
    protected void clickEvent(@IdRes Integer viewId) {
        if (viewId != null && viewId == R.id.header_back_button) {
            onGoBack();
        }
    }

    /**
     * Leaves the page; returns true when the back step was handled.
     */
    public boolean onGoBack() {
        closeKeyboard();
        pop();
        return true;
    }

    public void closeKeyboard() {
        hideSoftInput();
    }

    public void trackEvent(String eventId) {
        UmsAgent.onEvent(_mActivity, eventId);
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setPageTitle(@StringRes int titleRes) {
        setPageTitleText(getString(titleRes));
    }

    public void setPageTitleText(String title) {
        View root = getView();
        View titleView = root == null ? null : root.findViewById(R.id.header_title_text_view);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * The header has one title line; the subtitle is not shown.
     */
    public void setPageTitleWithSubtitle(String title, String subtitle) {
        setPageTitleText(title);
    }

    /**
     * Asks for confirmation with the message; the listener gets the button.
     */
    protected void showConfirmDialogRes(int messageRes, WarningDialog.WarningDialogListener listener) {
        WarningDialog dialog = new WarningDialog(_mActivity);
        dialog.setTitleTextRes(messageRes);
        dialog.setListener(listener);
        dialog.show();
    }

    protected void showDialog(int messageRes, ConfirmDialog.DialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setMessage(messageRes);
        dialog.setDialogListener(listener);
        dialog.show();
    }

    public Contract.Presenter getPresenter() {
        return presenter;
    }

    public void setPresenter(Object presenter) {
        this.presenter = (Contract.Presenter) presenter;
    }

    public void attachPresenter(Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loads the loan info again, keeps it in DataCache and hands it to onCustLoanInfoLoaded.
     */
    public void reloadCustLoanInfo() {
        ensureInjected();
        loanInfoRequest.start(new HttpSubscriber<CustLoanInfo>() {
            @Override
            public void onData(CustLoanInfo data) {
                DataCache.setLoan(data);
                onCustLoanInfoLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadFailed();
            }
        });
    }

    protected void onCustLoanInfoLoaded(CustLoanInfo custLoanInfo) {
    }

    protected void onLoadFailed() {
    }

    /**
     * Submits the loan application; the answer is the new loan info, kept in DataCache.
     */
    public void submitRequest(final RequestCallback callback) {
        ensureInjected();
        commonRequest.start(new HttpSubscriber<CustLoanInfo>() {
            @Override
            public void onData(CustLoanInfo data) {
                if (data != null) {
                    DataCache.setLoan(data);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Every auth item is committed: its flag is neither 0 (not passed) nor 1 (not committed).
     */
    public boolean isAllFlagsPassed(CustAuthInfo authInfo) {
        return authInfo != null && isCommitted(authInfo.getCustIdCardFlag())
                && isCommitted(authInfo.getCustDetailFlag())
                && isCommitted(authInfo.getCustVideoFlag())
                && isCommitted(authInfo.getCustBankCardFlag());
    }

    private static boolean isCommitted(Integer flag) {
        return flag != null && flag != 0 && flag != 1;
    }

    /**
     * Draws the auth steps in the page's timeline: committed steps as done, failed ones as errors,
     * the current step as current and the rest as not reached.
     */
    public void initRecyclerView(View root, int step) {
        View view = root == null ? null : root.findViewById(R.id.auth_step_timeline_view);
        if (!(view instanceof RecyclerView)) {
            return;
        }
        String[] names = getResources().getStringArray(R.array.auth_step_names);
        CustAuthInfo info = DataCache.getLoan() == null ? null : DataCache.getLoan().getApplyInfo();
        Integer[] flags = info == null ? new Integer[names.length] : new Integer[]{info.getCustIdCardFlag(),
                info.getCustDetailFlag(), info.getCustVideoFlag(), info.getCustBankCardFlag()};
        List<TimeLineModel> models = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int status;
            if (i == step) {
                status = 3;
            } else if (isCommitted(flags[i])) {
                status = 1;
            } else if (flags[i] != null && flags[i] == 0) {
                status = 2;
            } else {
                status = 0;
            }
            models.add(new TimeLineModel(names[i], status));
        }
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new TimelineAdapter(_mActivity, models, Orientation.horizontal));
    }

    /**
     * Finds the detail of a system resource: the category is the key's first four digits, e.g.
     * "500001" is in "5000". Null when it is missing.
     */
    private void fetchResourceDetail(String category, final String key, boolean showProgress,
                                     final SysResourceLoader.ResultCallback<SysResource.ResourceDetail> callback) {
        ensureInjected();
        resourceManager.setShowProgress(showProgress);
        resourceManager.refresh().getResource(category, new SysResourceLoader.ResultCallback<SysResource.Resource>() {
            @Override
            public void onResult(SysResource.Resource resource) {
                SysResource.ResourceDetail found = null;
                if (resource != null && resource.getResourceList() != null) {
                    for (SysResource.ResourceDetail detail : resource.getResourceList()) {
                        if (key.equals(detail.getResourceCode())) {
                            found = detail;
                            break;
                        }
                    }
                }
                callback.onResult(found);
            }
        });
    }

    /**
     * The resource's text (its content, or else its title), e.g. a hint or an account name.
     */
    public void fetchResourceTitle(String category, String key, boolean showProgress, final TitleCallback callback) {
        fetchResourceDetail(category, key, showProgress, new SysResourceLoader.ResultCallback<SysResource.ResourceDetail>() {
            @Override
            public void onResult(SysResource.ResourceDetail detail) {
                callback.onResult(detail == null ? null
                        : !TextUtils.isEmpty(detail.getContent()) ? detail.getContent() : detail.getTitle());
            }
        });
    }

    public void fetchResourceTitleAndCallback(String key, boolean showProgress, TitleCallback callback) {
        fetchResourceTitle(key.substring(0, 4), key, showProgress, callback);
    }

    public void loadHintText(String key, boolean showProgress, TitleCallback callback) {
        fetchResourceTitle(key.substring(0, 4), key, showProgress, callback);
    }

    public void startResourcePage(String key, Fragment from) {
        startResourcePageWithArgs(key, from, null);
    }

    /**
     * Opens the resource's page in the web page: its link, or else its HTML content.
     */
    public void startResourcePageWithArgs(String key, final Fragment from, final Bundle args) {
        fetchResourceDetail(key.substring(0, 4), key, true, new SysResourceLoader.ResultCallback<SysResource.ResourceDetail>() {
            @Override
            public void onResult(SysResource.ResourceDetail detail) {
                if (detail == null) {
                    return;
                }
                Bundle bundle = args == null ? new Bundle() : new Bundle(args);
                if (!TextUtils.isEmpty(detail.getLinkUrl())) {
                    bundle.putString("url key", detail.getLinkUrl());
                } else {
                    bundle.putString("html content key", detail.getContent());
                }
                bundle.putString("PAGE_TAG_KEY", detail.getTitle());
                BaseFragmentF host = from instanceof BaseFragmentF ? (BaseFragmentF) from : BaseFragmentForApp.this;
                host.startFragment(BaseWebFragmentF.class, bundle);
            }
        });
    }

    /**
     * The app's page of that name, loaded without running its initialiser; a ClassCastException for a
     * class that is no page of the app, so a name a web page gives opens nothing else.
     */
    public static Class<? extends BaseFragmentForApp> pageClass(String className) throws ClassNotFoundException {
        return Class.forName(className, false, BaseFragmentForApp.class.getClassLoader())
                .asSubclass(BaseFragmentForApp.class);
    }

    /**
     * The fragment of that class in the stack, or else a new one; null for an unknown class or one
     * that is no page of the app.
     */
    public Fragment findFragmentByClassName(String className) {
        try {
            Class clazz = pageClass(className);
            Fragment fragment = (Fragment) findFragment(clazz);
            return fragment != null ? fragment : (Fragment) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
