/*
 * Completes a RegionTreeRequest after its constructor has run. The ApiService provider is handed
 * to the base-class injector, and then eight string providers are read and passed together to
 * setRequestParams. The nine providers are fixed at construction and shared by every request this
 * injector fills. The factory calls injectMembers right after construction, so configure and the
 * request itself should only be used once this has run.
 */
package com.cytavio.paipaizu.http.request.misc;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionTreeRequestMembersInjector implements MembersInjector<RegionTreeRequest> {
  /**
   * Forwarded as a provider, not as a resolved ApiService.
   */
  private final Provider<ApiService> baseProvider;
  private final Provider<String> deviceIdProvider;
  private final Provider<String> channelIdProvider;
  private final Provider<String> versionNameProvider;
  private final Provider<String> versionCodeProvider;
  private final Provider<String> latitudeProvider;
  private final Provider<String> longitudeProvider;
  private final Provider<String> userTokenProvider;
  private final Provider<String> msgPushIdProvider;

  /**
   * Keeps all nine providers. The asserts catch a null only when assertions are enabled.
   */
  public RegionTreeRequestMembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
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
  public void injectMembers(RegionTreeRequest instance) {
    // The null check runs before any provider is queried, so a null instance leaves nothing
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class storage is injected ahead of the request parameters.
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
    // Every provider is queried again on each injection, so values such as location or token are
    // those current when the request is built. The argument order has to match setRequestParams,
    // since all eight are strings and a swapped pair would still compile.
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
   * Static creator that simply passes the nine providers to the constructor.
   */
  public static MembersInjector<RegionTreeRequest> create(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
    return new RegionTreeRequestMembersInjector(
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
