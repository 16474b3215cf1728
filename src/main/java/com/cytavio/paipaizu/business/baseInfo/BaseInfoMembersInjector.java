/*
 * Prepares a GetUserDetailRequest for use. injectMembers first gives the request its ApiService
 * through the shared BaseHttpApiMembersInjector helper. It then reads eight String providers and
 * passes their values to setRequestParams in one call. Every provider is read once per injection,
 * so the request carries whatever those providers return at that moment.
 */
package com.cytavio.paipaizu.business.baseInfo;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoMembersInjector implements MembersInjector<GetUserDetailRequest> {
  private final Provider<ApiService> appProvider;

  private final Provider<String> cityProvider;

  private final Provider<String> districtProvider;

  private final Provider<String> streetProvider;

  private final Provider<String> addressProvider;

  private final Provider<String> nameProvider;

  private final Provider<String> phoneProvider;

  private final Provider<String> idCardProvider;

  private final Provider<String> tokenProvider;

  /**
   * Eight of the nine providers share the type Provider<String>, so the compiler cannot catch two
   * of them passed in the wrong order. The position in this list decides which value becomes the
   * city, the token and so on.
   */
  public BaseInfoMembersInjector(
      Provider<ApiService> appProvider,
      Provider<String> cityProvider,
      Provider<String> districtProvider,
      Provider<String> streetProvider,
      Provider<String> addressProvider,
      Provider<String> nameProvider,
      Provider<String> phoneProvider,
      Provider<String> idCardProvider,
      Provider<String> tokenProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert districtProvider != null;
    this.districtProvider = districtProvider;
    assert streetProvider != null;
    this.streetProvider = streetProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
    assert phoneProvider != null;
    this.phoneProvider = phoneProvider;
    assert idCardProvider != null;
    this.idCardProvider = idCardProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  public static MembersInjector<GetUserDetailRequest> create(
      Provider<ApiService> appProvider,
      Provider<String> cityProvider,
      Provider<String> districtProvider,
      Provider<String> streetProvider,
      Provider<String> addressProvider,
      Provider<String> nameProvider,
      Provider<String> phoneProvider,
      Provider<String> idCardProvider,
      Provider<String> tokenProvider) {
    return new BaseInfoMembersInjector(
        appProvider,
        cityProvider,
        districtProvider,
        streetProvider,
        addressProvider,
        nameProvider,
        phoneProvider,
        idCardProvider,
        tokenProvider);
  }

  @Override
  public void injectMembers(GetUserDetailRequest instance) {
    // A null request is rejected before the storage helper or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseHttpApiMembersInjector.injectStorage(instance, appProvider);
    // Argument order must match setRequestParams: city, district, street, address, name, phone, id
    // card, token. Since all eight are Strings, a swap here would still compile and put values in
    // the wrong slots.
    instance.setRequestParams(
        cityProvider.get(),
        districtProvider.get(),
        streetProvider.get(),
        addressProvider.get(),
        nameProvider.get(),
        phoneProvider.get(),
        idCardProvider.get(),
        tokenProvider.get());
  }
}
