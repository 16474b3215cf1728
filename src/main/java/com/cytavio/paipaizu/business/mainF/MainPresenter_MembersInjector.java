/*
 * Completes a MainPresenter after construction by assigning its six package-private request
 * fields, one provider per field. The providers are stored once, and each injectMembers call asks
 * every one of them for a value, so what each field receives depends on how its provider is bound.
 */
package com.cytavio.paipaizu.business.mainF;

import com.cytavio.paipaizu.http.request.misc.RegionTreeRequest;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the six request fields on MainPresenter, in the order of create's parameters.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<DeviceInfoPresenter> deviceInfoPresenterProvider;

  private final Provider<MainConfigRequest> mainConfigRequestProvider;

  private final Provider<RegionTreeRequest> regionTreeRequestProvider;

  private final Provider<MainEventRequest> mainEventRequestProvider;

  private final Provider<UserInfoRequest> userInfoRequestProvider;

  private final Provider<MainDataRequest> mainDataRequestProvider;

  public MainPresenter_MembersInjector(
      Provider<DeviceInfoPresenter> deviceInfoPresenterProvider,
      Provider<MainConfigRequest> mainConfigRequestProvider,
      Provider<RegionTreeRequest> regionTreeRequestProvider,
      Provider<MainEventRequest> mainEventRequestProvider,
      Provider<UserInfoRequest> userInfoRequestProvider,
      Provider<MainDataRequest> mainDataRequestProvider) {
    // With assertions off these checks do nothing, so a null provider is noticed only when
    // injectMembers calls get().
    assert deviceInfoPresenterProvider != null;
    this.deviceInfoPresenterProvider = deviceInfoPresenterProvider;
    assert mainConfigRequestProvider != null;
    this.mainConfigRequestProvider = mainConfigRequestProvider;
    assert regionTreeRequestProvider != null;
    this.regionTreeRequestProvider = regionTreeRequestProvider;
    assert mainEventRequestProvider != null;
    this.mainEventRequestProvider = mainEventRequestProvider;
    assert userInfoRequestProvider != null;
    this.userInfoRequestProvider = userInfoRequestProvider;
    assert mainDataRequestProvider != null;
    this.mainDataRequestProvider = mainDataRequestProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<DeviceInfoPresenter> deviceInfoPresenterProvider,
      Provider<MainConfigRequest> mainConfigRequestProvider,
      Provider<RegionTreeRequest> regionTreeRequestProvider,
      Provider<MainEventRequest> mainEventRequestProvider,
      Provider<UserInfoRequest> userInfoRequestProvider,
      Provider<MainDataRequest> mainDataRequestProvider) {
    return new MainPresenter_MembersInjector(deviceInfoPresenterProvider, mainConfigRequestProvider,
        regionTreeRequestProvider, mainEventRequestProvider, userInfoRequestProvider,
        mainDataRequestProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null presenter is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceInfoPresenter = deviceInfoPresenterProvider.get();
    instance.mainConfigRequest = mainConfigRequestProvider.get();
    instance.regionTreeRequest = regionTreeRequestProvider.get();
    // If this provider is MainEventRequest_Factory, each call builds a new request. Every injected
    // presenter then gets its own MainEventRequest, so calling request() on one presenter's copy
    // does not change another's.
    instance.mainEventRequest = mainEventRequestProvider.get();
    instance.userInfoRequest = userInfoRequestProvider.get();
    instance.mainDataRequest = mainDataRequestProvider.get();
  }
}
