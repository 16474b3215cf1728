package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Asks for the latest app version (getAppVersion); the answer is an AppVersion.
 */
public class MainEventRequest extends BaseHttpApi {

    @Inject
    public MainEventRequest(Activity activity) {
        super(activity);
    }

    /**
     * silent hides the error toast (the automatic check on the main screen); returns this so
     * execute can follow.
     */
    public MainEventRequest request(boolean silent, HttpSubscriber subscriber) {
        hideErrorToast = silent;
        setListener(subscriber);
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getAppVersion(getParams());
    }

    @Override
    protected void setParams() {

    }
}
