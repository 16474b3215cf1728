/*
 * Describes the system-notice request. It adds no query values of its own and obtains its
 * observable from the HTTP service's getNotices call. Progress is switched off at construction,
 * and again on each request when a listener is attached.
 */
package com.cytavio.paipaizu.business.message;

import android.app.Activity;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.cytavio.paipaizu.base.BaseHttpApi;

class SysNoticeRequest extends BaseHttpApi {

  @Inject
  public SysNoticeRequest(Activity activity) {
    super(activity);
    setShowProgress(false);
  }

  @Override public Observable getObservable(Retrofit retrofit) {
    if (requestListener != null) {
      requestListener.setShowProgress(false);
    }
    return getHttpService().getNotices(getParams());
  }

  /**
   * Left empty because this request sends no parameters.
   */
  @Override protected void setParams() {
  }

}
