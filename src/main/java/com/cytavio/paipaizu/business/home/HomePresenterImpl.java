/*
 * Loads the data for the home screen and passes each result to the attached HomeView: loan info,
 * the count of uploaded user info, notice texts, and the top and bottom banners. Each load method
 * starts an asynchronous request through an injected task or the shared SysResourceLoader and
 * delivers the data from its callback. attachView() must be called before any result arrives,
 * because every callback calls the view directly. storeValue and readValue pass straight through
 * to ApiService's putValue and getValue.
 */
package com.cytavio.paipaizu.business.home;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.SysResource;
import com.cytavio.paipaizu.http.model.upload.UploadNumRes;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class HomePresenterImpl implements HomeContract.HomePresenter {
    private HomeContract.HomeView view;

    @Nonnull
    private ApiService appContext;
    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @NonNull
    private CompositeDisposable disposables;
    @Nonnull
    private Activity activity;

    /**
     * These four fields are field-injected, not set by the constructor, so they stay null until
     * the members injector has run. No load method may be called before that.
     */
    @Inject
    CollectUserInfoStatusTask collectUserInfoTask;
    @Inject
    NoticeTopTask noticeTask;
    @Inject
    LoanInfoRequest loanInfoTask;
    @Inject
    SysResourceLoader resourceManager;


    @Inject
    public HomePresenterImpl(@NonNull BaseSchedulerProvider schedulerProvider, @Nonnull Activity context, @NonNull ApiService app) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.activity = context;
        this.appContext = app;
    }

    /**********************************************  APP Request Task  *****************************************************/

    @Override
    public void loadLoanInfo(boolean ifShowProgress) {
        loanInfoTask.request(new HttpSubscriber<CustLoanInfo>() {
            @Override
            public void onData(CustLoanInfo loanInfo) {
                // The loan is stored in DataCache first, then shown; the ifShowProgress flag goes
                // through unchanged to showLoanInfo.
                DataCache.setLoan(loanInfo);
                view.showLoanInfo(loanInfo, ifShowProgress);
            }
        });
    }

    @Override
    public void loadUploadNum() {
        collectUserInfoTask.request(new HttpSubscriber<UploadNumRes>() {
            @Override
            public void onData(UploadNumRes uploadNum) {
                view.showUploadNum(uploadNum);
            }
        });
    }

    public void storeValue(String key, String value) {
        // The arguments are passed value first, then key, the reverse of this method's own
        // parameters.
        appContext.putValue((Object) value, key);
    }
    public String readValue(String key) {
        return appContext.getValue(key);
    }

    @Override
    public void loadNotices() {
        noticeTask.request(new HttpSubscriber<List<String>>() {
            @Override
            public void onData(List<String> notices) {
                view.showNoticeTexts(notices);
            }
        });
    }

    @Override
    public void loadTopBanner(boolean ifShowProgress) {
        // The progress flag is set on the shared loader before refresh(), so it overwrites
        // whatever flag the other banner method last set.
        resourceManager.setShowProgress(ifShowProgress);
        // The resource key is passed as-is, and only the first entry of the returned list is
        // shown.
        resourceManager.refresh().getResource("1003", new SysResourceLoader.ResultCallback<SysResource.Resource>() {
            @Override
            public void onResult(SysResource.Resource success) {
                // A null resource, a null list and an empty list all lead to showTopBanner(null),
                // so the view must handle a missing banner.
                if(success != null && success.getResourceList() != null && success.getResourceList().size() > 0) {
                    view.showTopBanner(success.getResourceList().get(0));
                } else {
                    view.showTopBanner((SysResource.ResourceDetail) null);
                }
            }
        });
    }

    @Override
    public void loadBottomBanners(boolean ifShowProgress) {
        resourceManager.setShowProgress(ifShowProgress);
        resourceManager.refresh().getResource("1005", new SysResourceLoader.ResultCallback<SysResource.Resource>() {
            @Override
            public void onResult(SysResource.Resource success) {
                // Unlike the top banner, the whole list is passed on and may be empty; only a null
                // resource becomes null.
                view.showBottomBanners(success != null ? success.getResourceList() : null);
            }
        });
    }
    @Override
    public void attachView(Contract.View2 view) {
        // The cast throws ClassCastException unless the given view also implements
        // HomeContract.HomeView.
        this.view = (HomeContract.HomeView)view;
    }
}
