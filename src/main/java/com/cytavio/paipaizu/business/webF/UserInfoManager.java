package com.cytavio.paipaizu.business.webF;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.http.model.AliPayOrderInfo;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

/**
 * Backend side of the web page: the logged-in user and the Alipay orders the page asks for.
 * attachView must run before requestAliPay.
 */
public class UserInfoManager {

    @Inject
    AliPayOrderRequest aliPayOrderRequest;

    private LoanWebview.WebViewCallback view;

    private final ApiService apiService;

    @Inject
    UserInfoManager(@NonNull BaseSchedulerProvider schedulerProvider, @NonNull Activity activity,
                    @NonNull ApiService apiService) {
        this.apiService = apiService;
    }

    public void attachView(LoanWebview.WebViewCallback view) {
        this.view = view;
    }

    /**
     * Asks the backend for the order of the price; the order goes to the page's pay flow with the
     * page's callback name.
     */
    public void requestAliPay(String priceId, int priceType, final String callback) {
        aliPayOrderRequest.configure(priceId, priceType, new HttpSubscriber<AliPayOrderInfo>() {
            @Override
            public void onData(AliPayOrderInfo orderInfo) {
                view.startPayOrder(orderInfo, callback);
            }
        }).execute();
    }

    /**
     * The stored logged-in user, or null.
     */
    public User getUser() {
        return apiService.get(User.class);
    }
}
