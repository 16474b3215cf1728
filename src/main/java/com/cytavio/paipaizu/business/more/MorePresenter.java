/*
 * Runs the version check and logout for the more screen. checkVersion executes mainRequest and
 * passes the returned AppVersion to the attached view. logout fires logoutRequest with progress
 * and error toasts off and ignores its data. attachView must be called before a version result
 * arrives, or onData dereferences a null view.
 */
package com.cytavio.paipaizu.business.more;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.business.mainF.MainEventRequest;
import com.cytavio.paipaizu.http.model.AppVersion;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

class MorePresenter implements MoreContract.Presenter {

  private MoreContract.VersionView view;
  @NonNull private final BaseSchedulerProvider schedulerProvider;
  @NonNull private CompositeDisposable disposables;
  /**
   * Set by field injection after the constructor, so neither request field may be used inside the
   * constructor.
   */
  @Inject MainEventRequest mainRequest;
  @Nonnull private Activity activity;
  @Inject LogoutRequest logoutRequest;

  @Inject MorePresenter(@NonNull BaseSchedulerProvider schedulerProvider,
      @Nonnull Activity activity) {
    this.schedulerProvider = schedulerProvider;
    disposables = new CompositeDisposable();
    this.activity = activity;
  }

  @Override public void checkVersion() {
    mainRequest.setShowProgress(true);
    mainRequest.request(false, new HttpSubscriber() {
      @Override public void onData(Object data) {
        // The response is cast to AppVersion; any other payload type throws ClassCastException
        // here.
        showUpdate((AppVersion) data);
      }

      @Override public void onNext(Object data) {
        superOnNext((AppVersion) data);
      }

      public void superOnNext(AppVersion t) {
        super.onNext(t);
      }

      public void showUpdate(AppVersion versionResponse) {
        view.onVersionLoaded(versionResponse);
      }
    }).execute();
  }

  @Override public void logout() {
    logoutRequest.withSubscriber(new HttpSubscriber<Object>() {
      @Override public void onData(Object data) {

      }

      @Override public void onNext(Object o) {
        setShowProgress(false);
        super.onNext(o);
      }
    }).execute();
  }

  @Override public void attachView(Contract.View2 view) {
    // Only a MoreContract.VersionView may be attached; any other Contract.View2 throws
    // ClassCastException.
    this.view = (MoreContract.VersionView) view;
  }
}
