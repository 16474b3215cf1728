package com.cytavio.paipaizu.business.mainF;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Prepares a freshly built DeviceInfoPresenter in two steps: storage from baseProvider, then eight strings
 * passed in order to setRequestParams.
 */
public final class DeviceInfoPresenter_MembersInjector implements MembersInjector<DeviceInfoPresenter> {
  private final Provider<ApiService> baseProvider;
  private final Provider<String> stringProvider1;
  private final Provider<String> stringProvider2;
  private final Provider<String> stringProvider3;
  private final Provider<String> stringProvider4;
  private final Provider<String> stringProvider5;
  private final Provider<String> stringProvider6;
  private final Provider<String> stringProvider7;
  private final Provider<String> stringProvider8;

  public DeviceInfoPresenter_MembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> stringProvider1,
      Provider<String> stringProvider2,
      Provider<String> stringProvider3,
      Provider<String> stringProvider4,
      Provider<String> stringProvider5,
      Provider<String> stringProvider6,
      Provider<String> stringProvider7,
      Provider<String> stringProvider8) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert stringProvider1 != null;
    this.stringProvider1 = stringProvider1;
    assert stringProvider2 != null;
    this.stringProvider2 = stringProvider2;
    assert stringProvider3 != null;
    this.stringProvider3 = stringProvider3;
    assert stringProvider4 != null;
    this.stringProvider4 = stringProvider4;
    assert stringProvider5 != null;
    this.stringProvider5 = stringProvider5;
    assert stringProvider6 != null;
    this.stringProvider6 = stringProvider6;
    assert stringProvider7 != null;
    this.stringProvider7 = stringProvider7;
    assert stringProvider8 != null;
    this.stringProvider8 = stringProvider8;
  }

  @Override
  public void injectMembers(DeviceInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
    instance.setRequestParams(
        stringProvider1.get(),
        stringProvider2.get(),
        stringProvider3.get(),
        stringProvider4.get(),
        stringProvider5.get(),
        stringProvider6.get(),
        stringProvider7.get(),
        stringProvider8.get());
  }

  public static MembersInjector<DeviceInfoPresenter> create(
      Provider<ApiService> baseProvider,
      Provider<String> stringProvider1,
      Provider<String> stringProvider2,
      Provider<String> stringProvider3,
      Provider<String> stringProvider4,
      Provider<String> stringProvider5,
      Provider<String> stringProvider6,
      Provider<String> stringProvider7,
      Provider<String> stringProvider8) {
    return new DeviceInfoPresenter_MembersInjector(
        baseProvider,
        stringProvider1,
        stringProvider2,
        stringProvider3,
        stringProvider4,
        stringProvider5,
        stringProvider6,
        stringProvider7,
        stringProvider8);
  }
}
