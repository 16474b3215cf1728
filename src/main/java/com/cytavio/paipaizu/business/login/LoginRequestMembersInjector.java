/*
 * Injects a LoginRequest with its ApiService storage and eight String values. injectMembers passes
 * the storage provider to BaseHttpApiMembersInjector, then reads each String provider once and
 * hands the values to setRequestParams in a fixed order. create builds the injector from the same
 * nine providers.
 */
package com.cytavio.paipaizu.business.login;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRequestMembersInjector implements MembersInjector<LoginRequest> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The eight String providers are positional. Their order here, in the constructor, in create and
   * in the setRequestParams call must stay the same, since all share one type and a swap would
   * still compile.
   */
  private final Provider<String> firstParamProvider;

  private final Provider<String> secondParamProvider;

  private final Provider<String> thirdParamProvider;

  private final Provider<String> fourthParamProvider;

  private final Provider<String> fifthParamProvider;

  private final Provider<String> sixthParamProvider;

  private final Provider<String> seventhParamProvider;

  private final Provider<String> eighthParamProvider;

  public LoginRequestMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<String> firstParamProvider,
      Provider<String> secondParamProvider,
      Provider<String> thirdParamProvider,
      Provider<String> fourthParamProvider,
      Provider<String> fifthParamProvider,
      Provider<String> sixthParamProvider,
      Provider<String> seventhParamProvider,
      Provider<String> eighthParamProvider) {

    // Assertions check the providers only when enabled; otherwise a null provider fails when
    // injectMembers calls it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;

    assert firstParamProvider != null;
    this.firstParamProvider = firstParamProvider;

    assert secondParamProvider != null;
    this.secondParamProvider = secondParamProvider;

    assert thirdParamProvider != null;
    this.thirdParamProvider = thirdParamProvider;

    assert fourthParamProvider != null;
    this.fourthParamProvider = fourthParamProvider;

    assert fifthParamProvider != null;
    this.fifthParamProvider = fifthParamProvider;

    assert sixthParamProvider != null;
    this.sixthParamProvider = sixthParamProvider;

    assert seventhParamProvider != null;
    this.seventhParamProvider = seventhParamProvider;

    assert eighthParamProvider != null;
    this.eighthParamProvider = eighthParamProvider;
  }

  @Override
  public void injectMembers(LoginRequest instance) {
    // A null instance is rejected before storage or parameters are set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage is injected before the parameters are set.
    BaseHttpApiMembersInjector.injectStorage(instance, apiServiceProvider);
    // Every provider's get() runs on each injection, so the values are whatever the providers
    // return at that moment.
    instance.setRequestParams(firstParamProvider.get(), secondParamProvider.get(), thirdParamProvider.get(),
        fourthParamProvider.get(), fifthParamProvider.get(), sixthParamProvider.get(),
        seventhParamProvider.get(), eighthParamProvider.get());
  }

  public static MembersInjector<LoginRequest> create(
      Provider<ApiService> apiServiceProvider,
      Provider<String> firstParamProvider,
      Provider<String> secondParamProvider,
      Provider<String> thirdParamProvider,
      Provider<String> fourthParamProvider,
      Provider<String> fifthParamProvider,
      Provider<String> sixthParamProvider,
      Provider<String> seventhParamProvider,
      Provider<String> eighthParamProvider) {
    return new LoginRequestMembersInjector(
        apiServiceProvider, firstParamProvider, secondParamProvider, thirdParamProvider, fourthParamProvider,
        fifthParamProvider, sixthParamProvider, seventhParamProvider, eighthParamProvider);
  }
}
