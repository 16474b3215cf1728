package com.cytavio.paipaizu.business.updatePhoneNum;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseHttpApi part of a CheckAuthCodeRequest and then passes eight string values to
 * setRequestParams.
 */
public final class CheckAuthCodeRequestMembersInjector implements MembersInjector<CheckAuthCodeRequest> {

  private final Provider<ApiService> baseProvider;
  /**
   * The order of argProvider1..8 must match the parameter order of setRequestParams. All eight are
   * Provider<String>, so the compiler cannot catch a swapped pair.
   */
  private final Provider<String> argProvider1;
  private final Provider<String> argProvider2;
  private final Provider<String> argProvider3;
  private final Provider<String> argProvider4;
  private final Provider<String> argProvider5;
  private final Provider<String> argProvider6;
  private final Provider<String> argProvider7;
  private final Provider<String> argProvider8;

  public CheckAuthCodeRequestMembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> argProvider1,
      Provider<String> argProvider2,
      Provider<String> argProvider3,
      Provider<String> argProvider4,
      Provider<String> argProvider5,
      Provider<String> argProvider6,
      Provider<String> argProvider7,
      Provider<String> argProvider8) {
    // Checked only when assertions are enabled.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert argProvider1 != null;
    this.argProvider1 = argProvider1;
    assert argProvider2 != null;
    this.argProvider2 = argProvider2;
    assert argProvider3 != null;
    this.argProvider3 = argProvider3;
    assert argProvider4 != null;
    this.argProvider4 = argProvider4;
    assert argProvider5 != null;
    this.argProvider5 = argProvider5;
    assert argProvider6 != null;
    this.argProvider6 = argProvider6;
    assert argProvider7 != null;
    this.argProvider7 = argProvider7;
    assert argProvider8 != null;
    this.argProvider8 = argProvider8;
  }

  public static MembersInjector<CheckAuthCodeRequest> create(
          Provider<ApiService> baseProvider,
          Provider<String> argProvider1,
          Provider<String> argProvider2,
          Provider<String> argProvider3,
          Provider<String> argProvider4,
          Provider<String> argProvider5,
          Provider<String> argProvider6,
          Provider<String> argProvider7,
          Provider<String> argProvider8) {
       return new CheckAuthCodeRequestMembersInjector(
                baseProvider,
                argProvider1,
                argProvider2,
                argProvider3,
                argProvider4,
                argProvider5,
                argProvider6,
                argProvider7,
                argProvider8);
  }

  @Override
  public void injectMembers(CheckAuthCodeRequest instance) {
    injectAuthRequest(instance);
  }

  /**
   * A null instance fails at once with a message instead of partway through injection.
   */
  public void injectAuthRequest(CheckAuthCodeRequest instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the request parameters are set.
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
    // Each provider is read at injection time, once per request instance.
    instance.setRequestParams(
            argProvider1.get(),
            argProvider2.get(),
            argProvider3.get(),
            argProvider4.get(),
            argProvider5.get(),
            argProvider6.get(),
            argProvider7.get(),
            argProvider8.get());
  }
}
