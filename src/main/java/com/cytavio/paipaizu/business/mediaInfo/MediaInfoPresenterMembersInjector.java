/*
 * Fills MediaInfoPresenter's three injected fields, each from its own provider: the status
 * request, the upload request and the image upload helper. injectMembers sets all three; each
 * static helper sets one field for callers that need only that one.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import com.cytavio.paipaizu.http.request.image.ImageUploadHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaInfoPresenterMembersInjector implements MembersInjector<MediaInfoPresenter> {
  private final Provider<MediaStatusRequest> mediaStatusRequestProvider;

  private final Provider<MediaInfoUploadRequest> uploadRequestProvider;

  private final Provider<ImageUploadHelper> imageUploadHelperProvider;

  public MediaInfoPresenterMembersInjector(
      Provider<MediaStatusRequest> mediaStatusRequestProvider,
      Provider<MediaInfoUploadRequest> uploadRequestProvider,
      Provider<ImageUploadHelper> imageUploadHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert mediaStatusRequestProvider != null;
    this.mediaStatusRequestProvider = mediaStatusRequestProvider;
    assert uploadRequestProvider != null;
    this.uploadRequestProvider = uploadRequestProvider;
    assert imageUploadHelperProvider != null;
    this.imageUploadHelperProvider = imageUploadHelperProvider;
  }

  @Override
  public void injectMembers(MediaInfoPresenter instance) {
    // Refuses a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs when the presenter is injected. A provider backed by MediaStatusRequestFactory
    // or MediaInfoUploadRequestFactory therefore yields a new request object for each presenter.
    instance.mediaStatusRequest = mediaStatusRequestProvider.get();
    instance.mediaInfoUploadRequest = uploadRequestProvider.get();
    instance.imageUploadHelper = imageUploadHelperProvider.get();
  }

  public static MembersInjector<MediaInfoPresenter> create(
      Provider<MediaStatusRequest> mediaStatusRequestProvider,
      Provider<MediaInfoUploadRequest> uploadRequestProvider,
      Provider<ImageUploadHelper> imageUploadHelperProvider) {
    return new MediaInfoPresenterMembersInjector(
        mediaStatusRequestProvider, uploadRequestProvider, imageUploadHelperProvider);
  }

  /**
   * Unlike injectMembers, these setters do no null check on the instance, so a null instance
   * throws when its field is assigned.
   */
  public static void injectMediaStatusRequest(
      MediaInfoPresenter instance, Provider<MediaStatusRequest> mediaStatusRequestProvider) {
    instance.mediaStatusRequest = mediaStatusRequestProvider.get();
  }

  public static void injectUploadRequest(
      MediaInfoPresenter instance, Provider<MediaInfoUploadRequest> uploadRequestProvider) {
    instance.mediaInfoUploadRequest = uploadRequestProvider.get();
  }

  public static void injectImageUploadHelper(
      MediaInfoPresenter instance,
      Provider<ImageUploadHelper> imageUploadHelperProvider) {
    instance.imageUploadHelper = imageUploadHelperProvider.get();
  }
}
