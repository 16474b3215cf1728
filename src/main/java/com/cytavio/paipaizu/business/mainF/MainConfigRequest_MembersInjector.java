/*
 * Completes a MainConfigRequest once MainConfigRequest_Factory has constructed it. The ApiService
 * provider goes to BaseHttpApiMembersInjector.injectStorage first. Then eight strings are read and
 * passed in a fixed order to setRequestParams. The providers are set once, through the constructor
 * or create(), and serve every request this injector fills, without any other shared state.
 */
package com.cytavio.paipaizu.business.mainF;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Prepares a freshly built MainConfigRequest in two steps: storage from baseProvider, then eight strings
 * passed in order to setRequestParams.
 */
public final class MainConfigRequest_MembersInjector implements MembersInjector<MainConfigRequest> {
  /**
   * Not resolved here. It is passed as a provider to injectStorage, which sets the request's
   * service from it.
   */
  private final Provider<ApiService> baseProvider;
  /**
   * Like the other string providers, it is read with one get() per injection, so each request gets
   * the value current at that moment.
   */
  private final Provider<String> deviceIdProvider;
  private final Provider<String> channelIdProvider;
  private final Provider<String> versionNameProvider;
  private final Provider<String> versionCodeProvider;
  private final Provider<String> latitudeProvider;
  private final Provider<String> longitudeProvider;
  private final Provider<String> userTokenProvider;
  private final Provider<String> msgPushIdProvider;

  /**
   * The constructor, create() and injectMembers must all use the same order. Because all eight
   * string providers have the same type, a swap goes unnoticed by the compiler but mislabels the
   * request's values.
   */
  public MainConfigRequest_MembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
    // The null checks are asserts, which are skipped unless assertions are enabled. A null
    // provider would then fail at its first get().
    assert baseProvider != null;
    this.baseProvider = baseProvider;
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
    assert msgPushIdProvider != null;
    this.msgPushIdProvider = msgPushIdProvider;
  }

  @Override
  public void injectMembers(MainConfigRequest instance) {
    // A null request fails here, before injection starts and before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service is set first, so the request already has its storage when its parameters arrive.
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
    // The positions are fixed: device id, channel id, version name, version code, latitude,
    // longitude, user token, push id. For example, the second get() fills the channel id.
    instance.setRequestParams(
        deviceIdProvider.get(),
        channelIdProvider.get(),
        versionNameProvider.get(),
        versionCodeProvider.get(),
        latitudeProvider.get(),
        longitudeProvider.get(),
        userTokenProvider.get(),
        msgPushIdProvider.get());
  }

  /**
   * Static entry point that forwards all nine providers, in the same order, to a new injector.
   */
  public static MembersInjector<MainConfigRequest> create(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
    return new MainConfigRequest_MembersInjector(
        baseProvider,
        deviceIdProvider,
        channelIdProvider,
        versionNameProvider,
        versionCodeProvider,
        latitudeProvider,
        longitudeProvider,
        userTokenProvider,
        msgPushIdProvider);
  }
}
