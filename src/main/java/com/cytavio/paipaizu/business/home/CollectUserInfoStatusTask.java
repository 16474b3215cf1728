/*
 * Requests the customer-information collection status with an empty parameter set and runs
 * quietly, with no progress indicator and no error toast.
 */
package com.cytavio.paipaizu.business.home;

import android.app.Activity;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 采集客户信息状态
 */
public class CollectUserInfoStatusTask extends BaseHttpApi{

    @Inject
    public CollectUserInfoStatusTask(Activity context){
        // The activity is cast to BaseActivityF, so any other Activity subclass throws
        // ClassCastException here.
        super(null, (BaseActivityF) context);
        setShowProgress(false);
        hideErrorToast = true;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().collectUserInfoStatus(getParams());
    }

    @Override
    protected void setParams() {}
}
