/*
 * Asks the server for the user's media status. The result is delivered as a CustVideo to the
 * listener set by setRequestOptions, with or without a progress indicator.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.cytavio.paipaizu.http.model.CustVideo;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MediaStatusRequest extends BaseHttpApi {

  /**
   * The activity must be a BaseActivityF; the cast fails otherwise.
   */
  @Inject public MediaStatusRequest(Activity context) {
    super(null, (BaseActivityF) context);
  }

  /**
   * Must be called before the request runs, because it installs the only listener for the result.
   */
  public MediaStatusRequest setRequestOptions(boolean isProgress, HttpSubscriber<CustVideo> listener) {
    setListener(listener);
    setShowProgress(isProgress);
    return this;
  }

  @Override
  public Observable getObservable(Retrofit retrofit) {
    return getHttpService().getUserMediaStatus(getParams());
  }

  /**
   * The request sends no fields of its own: it passes an empty map as its parameters.
   */
  @Override
  protected void setParams() {
    setParams(new HashMap<String, String>());
  }
}
