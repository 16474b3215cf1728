/*
 * Fills an AvatarUploadRequest after it is constructed. The ApiService provider goes to the shared
 * base injector, and the eight string providers are each read once and passed together to
 * setRequestParams. injectMembers and injectPresenter do the same work, and create is a static
 * shortcut to the constructor. The strings are captured at injection time, so a later change in,
 * say, the user token is not seen by a request that was already injected.
 */
package com.cytavio.paipaizu.business.mine;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenterMembersInjector implements MembersInjector<AvatarUploadRequest> {
  /**
   * Handed to BaseHttpApiMembersInjector.injectStorage as a provider, not as a resolved
   * ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The eight string providers are read in declaration order, and that order must match the
   * parameter order of setRequestParams. All of them are plain strings, so a swap would not be
   * caught by the compiler.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> versionCodeProvider;

  private final Provider<String> latitudeProvider;

  private final Provider<String> longitudeProvider;

  private final Provider<String> userTokenProvider;

  private final Provider<String> pushClientIdProvider;

  public MinePresenterMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> pushClientIdProvider) {
    // Assertions only run when enabled; without them a null provider is stored and only fails when
    // injectPresenter calls get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert channelIdProvider != null;
    this.channelIdProvider = channelIdProvider;
    assert versionNameProvider != null;
    this.versionNameProvider = versionNameProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
    assert latitudeProvider != null;
    this.latitudeProvider = latitudeProvider;
    assert longitudeProvider != null;
    this.longitudeProvider = longitudeProvider;
    assert userTokenProvider != null;
    this.userTokenProvider = userTokenProvider;
    assert pushClientIdProvider != null;
    this.pushClientIdProvider = pushClientIdProvider;
  }

  public static MembersInjector<AvatarUploadRequest> create(
      Provider<ApiService> apiServiceProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> pushClientIdProvider) {
    return new MinePresenterMembersInjector(
        apiServiceProvider,
        deviceIdProvider,
        channelIdProvider,
        versionNameProvider,
        versionCodeProvider,
        latitudeProvider,
        longitudeProvider,
        userTokenProvider,
        pushClientIdProvider);
  }

  @Override
  public void injectMembers(AvatarUploadRequest instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(AvatarUploadRequest presenter) {
    // A null target fails here with a descriptive message before any provider is read.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseHttpApiMembersInjector.injectStorage(presenter, apiServiceProvider);
    presenter.setRequestParams(
        deviceIdProvider.get(),
        channelIdProvider.get(),
        versionNameProvider.get(),
        versionCodeProvider.get(),
        latitudeProvider.get(),
        longitudeProvider.get(),
        userTokenProvider.get(),
        pushClientIdProvider.get());
  }
}
