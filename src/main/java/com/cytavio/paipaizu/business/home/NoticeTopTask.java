/*
 * Fetches the top notice texts with no parameters, no progress indicator and no error toast.
 */
package com.cytavio.paipaizu.business.home;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 公告首页
 */
public class NoticeTopTask extends BaseHttpApi{

    @Inject
    public NoticeTopTask(Activity context){
        super(context);
        setShowProgress(false);
        hideErrorToast = true;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Each time the request is built, progress is also switched off on the listener, if one is
        // set.
        if (requestListener != null) requestListener.setShowProgress(false);
        return getHttpService().getNoticeTop(getParams());
    }

    @Override
    protected void setParams() {}
}
