/*
 * Drives the media-info screen. fetchMediaStatus asks the server for the user's CustVideo and
 * hands it to the view; uploadMedia sends one file and reports success back with the caller's own
 * arguments. Both requests are field-injected. The presenter is usable only after injection, and
 * only after attachView has set the view that every callback writes to. A CustVideo can also be
 * stored in and read from the injected ApiService cache, keyed by its class.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.cytavio.paipaizu.http.model.CustVideo;
import com.cytavio.paipaizu.http.request.image.ImageUploadHelper;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.zealfi.common.tools.cameraUtils.MediaType;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MediaInfoPresenter implements MediaInfoContract.Presenter {

  @Inject MediaStatusRequest mediaStatusRequest;
  @Inject MediaInfoUploadRequest mediaInfoUploadRequest;

  @Inject ImageUploadHelper imageUploadHelper;

  @NonNull private final BaseSchedulerProvider schedulerProvider;
  @NonNull private CompositeDisposable disposables;
  @Nonnull private Activity activity;
  @NonNull private ApiService cache;

  public MediaInfoContract.View2 view;

  public void cacheVideo(CustVideo video) {
    cache.put(video, CustVideo.class);
  }

  public CustVideo getCachedVideo() {
    return cache.get(CustVideo.class);
  }

  @Inject
  public MediaInfoPresenter(@NonNull BaseSchedulerProvider schedulerProvider,
      @Nonnull Activity activity, @Nonnull ApiService cache) {
    this.schedulerProvider = schedulerProvider;
    this.disposables = new CompositeDisposable();
    this.activity = activity;
    this.cache = cache;
  }

  @Override
  public void fetchMediaStatus(Boolean showProgress) {
    // The Boolean is unboxed into setRequestOptions' boolean, so passing null throws before any
    // request is sent.
    mediaStatusRequest.setRequestOptions(showProgress, new HttpSubscriber<CustVideo>() {

      @Override
      public void onData(CustVideo custVideo) {
        showVideo(custVideo);
      }

      public void onNext(CustVideo custVideo) {
        onVideoNext(custVideo);
      }

      public void onVideoNext(CustVideo custVideo) {
        super.onNext(custVideo);
      }

      protected void showVideo(CustVideo custVideo) {
        view.showMediaStatus(custVideo);
      }

      // The base error handling runs first, then the view is told to show its error state.
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        view.showError();
      }
    }).execute();
  }

  @Override
  public void uploadMedia(CustVideo custVideo,String filePath, MediaType mediaType,
      String imageId,boolean updateViewState) {
    // setMediaInfo may scale the file on disk before the request runs; see MediaInfoUploadRequest.
    mediaInfoUploadRequest.setMediaInfo(filePath, mediaType, imageId,
        new HttpSubscriber<Object>() {
          @Override
          public void onNext(Object o) {
            super.onNext(o);
          }

          @Override
          public void onData(Object o) {
            // Echoes the caller's video, path, type and flag to the view, because the upload
            // response object is not passed on.
            view.showUploadSuccess(custVideo, filePath, mediaType,updateViewState);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // After the base error handling, the caller's updateViewState flag is passed to
            // setLoading.
            view.setLoading(updateViewState);
          }
        }).execute();
  }

  /**
   * The cast throws a ClassCastException if the view does not implement MediaInfoContract.View2.
   */
  @Override public void attachView(Contract.View2 view) {
    this.view = (MediaInfoContract.View2) view;
  }
}
