/*
 * Completes a LogoutRequest after it is constructed. The ApiService provider is passed to the
 * shared base injector, then the eight string providers are each read once and handed together to
 * setRequestParams. injectMembers simply forwards to injectRequest. Because the strings are copied
 * at injection time, a request keeps whatever token value the provider returned when it was
 * injected.
 */
package com.cytavio.paipaizu.business.more;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutRequestMembersInjector implements MembersInjector<LogoutRequest> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * These eight providers feed setRequestParams by position. Every argument is a String, so only
   * keeping their order aligned with that method's parameters stops, for example, latitude and
   * longitude from being swapped.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> versionCodeProvider;

  private final Provider<String> latitudeProvider;

  private final Provider<String> longitudeProvider;

  private final Provider<String> userTokenProvider;

  private final Provider<String> pushClientIdProvider;

  public LogoutRequestMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> pushClientIdProvider) {
    // The asserts are skipped unless assertions are enabled; in that case a null provider is only
    // detected when injectRequest calls get() on it.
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

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<LogoutRequest> create(
      Provider<ApiService> apiServiceProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> pushClientIdProvider) {
    return new LogoutRequestMembersInjector(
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

  /**
   * Reached through MembersInjectors.injectMembers when a factory such as LogoutRequestFactory is
   * given this injector.
   */
  @Override
  public void injectMembers(LogoutRequest instance) {
    injectRequest(instance);
  }

  public void injectRequest(LogoutRequest request) {
    // A null request is rejected with an explicit message before any provider is touched.
    if (request == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseHttpApiMembersInjector.injectStorage(request, apiServiceProvider);
    request.setRequestParams(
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
