/*
 * Completes a CheckAuthCodeRequest after construction by giving it an ApiService and eight string
 * values drawn from providers. create and the constructor just store the nine providers.
 * injectMembers, through injectAuthRequest, reads every provider at that moment and passes the
 * results on, so each injection gets the values current at its own time. One injector can serve
 * any number of requests.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAuthCodeRequestMembersInjector implements MembersInjector<CheckAuthCodeRequest> {

  /**
   * Source of the ApiService handed to BaseHttpApiMembersInjector.injectStorage, kept apart from
   * the eight string providers.
   */
  private final Provider<ApiService> baseProvider;
  /**
   * The order of deviceIdProvider..8 must match the parameter order of setRequestParams. All eight are
   * Provider<String>, so the compiler cannot catch a swapped pair.
   */
  private final Provider<String> deviceIdProvider;
  private final Provider<String> channelIdProvider;
  private final Provider<String> versionNameProvider;
  private final Provider<String> versionCodeProvider;
  private final Provider<String> latitudeProvider;
  private final Provider<String> longitudeProvider;
  private final Provider<String> userTokenProvider;
  private final Provider<String> msgPushIdProvider;

  public CheckAuthCodeRequestMembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
    // The null checks are assertions, so with assertions disabled a null provider is only noticed
    // when injection calls get() on it.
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

  /**
   * Static entry point with the same parameter order as the constructor; swapping two String
   * providers here would still compile and would mix up the values.
   */
  public static MembersInjector<CheckAuthCodeRequest> create(
          Provider<ApiService> baseProvider,
          Provider<String> deviceIdProvider,
          Provider<String> channelIdProvider,
          Provider<String> versionNameProvider,
          Provider<String> versionCodeProvider,
          Provider<String> latitudeProvider,
          Provider<String> longitudeProvider,
          Provider<String> userTokenProvider,
          Provider<String> msgPushIdProvider) {
       return new CheckAuthCodeRequestMembersInjector(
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

  @Override
  public void injectMembers(CheckAuthCodeRequest instance) {
    injectAuthRequest(instance);
  }

  /**
   * Throws NullPointerException for a null instance before touching any provider. The ApiService
   * is set first, then setRequestParams receives the eight values in field order; for example, the
   * user token is the seventh argument.
   */
  public void injectAuthRequest(CheckAuthCodeRequest instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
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
}
