/*
 * If a listener is set, switches its progress display off, then builds the system-resources call
 * from the parameters held by the base class.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SysResourcesRequest extends BaseHttpApi {
    @Inject
    public SysResourcesRequest(Activity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Guarded because a listener may not have been set; the service call is built either way.
        if (requestListener != null) {
            requestListener.setShowProgress(false);
        }
        return getHttpService().getSysResouces(getParams());
    }

    @Override
    protected void setParams() {

    }
}
