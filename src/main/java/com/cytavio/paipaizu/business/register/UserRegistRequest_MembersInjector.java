/*
 * Completes a UserRegistRequest after construction. injectMembers gives the ApiService provider to
 * BaseHttpApiMembersInjector.injectStorage, then reads eight string providers and hands their
 * values to setRequestParams together. Providers are queried on every call, so each request gets
 * the values current at injection time. UserRegistRequestFactory runs this right after
 * constructing each request.
 */
package com.cytavio.paipaizu.business.register;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistRequest_MembersInjector implements MembersInjector<UserRegistRequest> {
  private final Provider<ApiService> cacheProvider;

  /**
   * All eight string providers have the same type, so nothing but argument position ties each one
   * to its setRequestParams slot. Swapping two still compiles and silently exchanges their values.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<String> channelCodeProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<String> platformProvider;

  private final Provider<String> osVersionProvider;

  private final Provider<String> deviceModelProvider;

  private final Provider<String> userAgentProvider;

  public UserRegistRequest_MembersInjector(
      Provider<ApiService> cacheProvider,
      Provider<String> appIdProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelCodeProvider,
      Provider<String> appVersionProvider,
      Provider<String> platformProvider,
      Provider<String> osVersionProvider,
      Provider<String> deviceModelProvider,
      Provider<String> userAgentProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert channelCodeProvider != null;
    this.channelCodeProvider = channelCodeProvider;
    assert appVersionProvider != null;
    this.appVersionProvider = appVersionProvider;
    assert platformProvider != null;
    this.platformProvider = platformProvider;
    assert osVersionProvider != null;
    this.osVersionProvider = osVersionProvider;
    assert deviceModelProvider != null;
    this.deviceModelProvider = deviceModelProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public void injectMembers(UserRegistRequest instance) {
    // A null instance throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage goes in before the string parameters, matching GetCaptchaRequest_MembersInjector.
    BaseHttpApiMembersInjector.injectStorage(instance, cacheProvider);
    // The argument order here is app id, device id, channel code, app version, platform, OS
    // version, device model, user agent, and it must follow the parameter order of
    // setRequestParams.
    instance.setRequestParams(
        appIdProvider.get(),
        deviceIdProvider.get(),
        channelCodeProvider.get(),
        appVersionProvider.get(),
        platformProvider.get(),
        osVersionProvider.get(),
        deviceModelProvider.get(),
        userAgentProvider.get());
  }

  /**
   * Static entry point that forwards all nine providers to the constructor in the same order.
   */
  public static MembersInjector<UserRegistRequest> create(
      Provider<ApiService> cacheProvider,
      Provider<String> appIdProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelCodeProvider,
      Provider<String> appVersionProvider,
      Provider<String> platformProvider,
      Provider<String> osVersionProvider,
      Provider<String> deviceModelProvider,
      Provider<String> userAgentProvider) {
    return new UserRegistRequest_MembersInjector(
        cacheProvider,
        appIdProvider,
        deviceIdProvider,
        channelCodeProvider,
        appVersionProvider,
        platformProvider,
        osVersionProvider,
        deviceModelProvider,
        userAgentProvider);
  }
}
