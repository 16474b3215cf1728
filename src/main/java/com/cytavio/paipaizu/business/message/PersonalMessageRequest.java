/*
 * Describes the paged personal-message request. withPaging stores the page number and the last
 * fetch time, and setParams turns them into the query map. getObservable passes that map to the
 * HTTP service's getPersonMsg call, with the progress indicator turned off at construction.
 */
package com.cytavio.paipaizu.business.message;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.cytavio.paipaizu.base.BaseHttpApi;

public class PersonalMessageRequest extends BaseHttpApi {
  private int pageNum;
  private String lastGetTime;

  @Inject
  public PersonalMessageRequest(Activity activity) {
    super(activity);
    setShowProgress(false);
  }

  @Override public Observable getObservable(Retrofit retrofit) {
    return getHttpService().getPersonMsg(getParams());
  }

  @Override protected void setParams() {
    HashMap<String, String> params = new HashMap<>();
    // A null or empty lastGetTime is left out, but pageNum is always sent; for example,
    // withPaging(2, null) yields only pageNum=2.
    if (!TextUtils.isEmpty(lastGetTime))
      params.put("lastGetTime", String.valueOf(lastGetTime));
    params.put("pageNum", String.valueOf(pageNum));
    setParams(params);
  }

  /**
   * Returns this so paging can be chained onto the injected request.
   */
  public PersonalMessageRequest withPaging(int pageNum, String lastGetTime) {
    this.pageNum = pageNum;
    this.lastGetTime = lastGetTime;

    return this;
  }
}
