/*
 * Describes the logout call. It sends an empty parameter map to the userLoginOut endpoint, and
 * withSubscriber configures it to run without a progress indicator or error toast before
 * execute().
 */
package com.cytavio.paipaizu.business.more;

import android.app.Activity;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

class LogoutRequest extends BaseHttpApi {

  @Inject LogoutRequest(Activity activity) {
    // The activity must be a BaseActivityF, or this cast throws ClassCastException.
    super(null, (BaseActivityF) activity);
  }

  @Override protected void setParams() {
    HashMap<String, String> map = new HashMap<>();
    setParams(map);
  }

  /**
   * The retrofit argument is not used; the service comes from getHttpService().
   */
  @Override public Observable getObservable(Retrofit retrofit) {
    return getHttpService().userLoginOut(getParams());
  }

  /**
   * Returns this so the configured request can be chained straight into execute().
   */
  public LogoutRequest withSubscriber(HttpSubscriber subscriber) {
    setShowProgress(false);
    hideErrorToast = true;
    setListener(subscriber);
    return this;
  }
}
