/*
 * Dagger members injector for BaseHttpApi. It holds one provider for storage and one for each of
 * the eight named strings. injectMembers takes a fresh value from every provider, writes storage
 * directly and passes the strings to setRequestParams in order. create is a static alternative to
 * the constructor, and injectStorage sets storage on its own.
 */
package com.cytavio.paipaizu.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHttpApiMembersInjector implements MembersInjector<BaseHttpApi> {
  private final Provider<ApiService> storageProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> versionCodeProvider;

  private final Provider<String> latitudeProvider;

  private final Provider<String> longitudeProvider;

  private final Provider<String> userTokenProvider;

  private final Provider<String> pushClientIdProvider;

  public BaseHttpApiMembersInjector(
      Provider<ApiService> storageProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> pushClientIdProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later in injectMembers with NullPointerException.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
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

  public static MembersInjector<BaseHttpApi> create(
      Provider<ApiService> storageProvider,
      Provider<String> deviceIdProvider,
      Provider<String> channelIdProvider,
      Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider,
      Provider<String> latitudeProvider,
      Provider<String> longitudeProvider,
      Provider<String> userTokenProvider,
      Provider<String> pushClientIdProvider) {  
    return new BaseHttpApiMembersInjector(
        storageProvider, 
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
  public void injectMembers(BaseHttpApi instance) {
    // Injecting into null fails at once with a clear message instead of a bare
    // NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage is set before setRequestParams, so it is already in place when the request values
    // arrive.
    instance.storage = storageProvider.get();
    // Argument order must match setRequestParams exactly: the eighth value, from
    // pushClientIdProvider, lands in the parameter named msgPushId.
    instance.setRequestParams(
      deviceIdProvider.get(), 
      channelIdProvider.get(), 
      versionNameProvider.get(), 
      versionCodeProvider.get(), 
      latitudeProvider.get(), 
      longitudeProvider.get(), 
      userTokenProvider.get(), 
      pushClientIdProvider.get());
  }

  /**
   * Sets only storage, leaving the request values untouched.
   */
  public static void injectStorage(BaseHttpApi instance, Provider<ApiService> storageProvider) {
    instance.storage = storageProvider.get();
  }
}
