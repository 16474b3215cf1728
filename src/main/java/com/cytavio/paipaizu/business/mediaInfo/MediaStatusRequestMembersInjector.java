/*
 * Prepares a MediaStatusRequest by injecting its ApiService storage and eight common request
 * strings. Each string provider is read once per injectMembers call, so the request holds the
 * values those providers return at injection time.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaStatusRequestMembersInjector
    implements MembersInjector<MediaStatusRequest> {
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
   * All eight string providers have the same type, so only position tells them apart. A swapped
   * pair of arguments here or in create compiles without error but puts wrong values into the
   * request.
   */
  public MediaStatusRequestMembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider first
    // fails at its get call.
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
  public void injectMembers(MediaStatusRequest instance) {
    // Refuses a null target before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The storage member is injected first. setRequestParams then takes the strings in this fixed
    // order: device id, channel id, version name, version code, latitude, longitude, user token,
    // push id.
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

  /**
   * A static entry point that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<MediaStatusRequest> create(
      Provider<ApiService> baseProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> msgPushIdProvider) {
    return new MediaStatusRequestMembersInjector(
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
