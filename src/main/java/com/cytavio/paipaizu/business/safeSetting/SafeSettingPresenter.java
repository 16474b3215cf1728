/*
 * Drives the safety-settings screen. attachView stores the screen, and loadIdCard asks the
 * injected real-name request for the customer's ID card and hands the answer to that screen. The
 * request field is set by field injection after construction, so loadIdCard can be used only after
 * injection has finished.
 */
package com.cytavio.paipaizu.business.safeSetting;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.business.realName.UserRealNameRequest;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

class SafeSettingPresenter implements SafeSettingContract.Presenter {
    @NonNull
    private CompositeDisposable disposables;
    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @Nonnull
    private Activity activity;
    @Nonnull
    ApiService baseHelper;

    /**
     * Set by attachView through a cast, so passing a view that does not implement
     * SafeSettingContract.View2 throws ClassCastException.
     */
    private SafeSettingContract.View2 view;
    @Inject
    UserRealNameRequest realNameModel;

    @Inject
    SafeSettingPresenter(@NonNull BaseSchedulerProvider schedulerProvider, @Nonnull Activity activity, @NonNull ApiService baseHelper) {
        this.disposables = new CompositeDisposable();
        this.schedulerProvider = schedulerProvider;
        this.activity = activity;
        this.baseHelper = baseHelper;
    }

    @Override
    public void loadIdCard() {
        realNameModel.request(new HttpSubscriber<CustIdCard>() {
            @Override
            public void onData(CustIdCard custIdCard) {
                // Forwards the card as received, including null; the fragment treats null as
                // having no card.
                view.showCustIdCard(custIdCard);
            }
        });
    }

    @Override
    public void attachView(Contract.View2 view) {
        this.view = (SafeSettingContract.View2) view;
    }
}
