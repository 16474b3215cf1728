/*
 * Sets the three injected fields of a RegisterPresenter: the captcha request, the registration
 * request and loginManager. injectMembers assigns all three from fresh provider calls, while each
 * static inject method sets one field for callers that need only that field. Every assignment
 * writes a package-visible field directly, so those fields in RegisterPresenter must stay
 * non-private.
 */
package com.cytavio.paipaizu.business.register;

import com.cytavio.paipaizu.business.login.LoginAssist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<GetCaptchaRequest> captchaRequestProvider;

  private final Provider<UserRegistRequest> registRequestProvider;

  private final Provider<LoginAssist> loginManagerProvider;

  public RegisterPresenter_MembersInjector(
      Provider<GetCaptchaRequest> captchaRequestProvider,
      Provider<UserRegistRequest> registRequestProvider,
      Provider<LoginAssist> loginManagerProvider) {
    assert captchaRequestProvider != null;
    this.captchaRequestProvider = captchaRequestProvider;
    assert registRequestProvider != null;
    this.registRequestProvider = registRequestProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether presenters share request objects depends on how
    // these providers are bound. GetCaptchaRequestFactory and UserRegistRequestFactory build a new
    // object on every get().
    instance.captchaRequest = captchaRequestProvider.get();
    instance.registRequest = registRequestProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<GetCaptchaRequest> captchaRequestProvider,
      Provider<UserRegistRequest> registRequestProvider,
      Provider<LoginAssist> loginManagerProvider) {
    return new RegisterPresenter_MembersInjector(
        captchaRequestProvider, registRequestProvider, loginManagerProvider);
  }

  public static void injectCaptchaRequest(
      RegisterPresenter instance, Provider<GetCaptchaRequest> captchaRequestProvider) {
    instance.captchaRequest = captchaRequestProvider.get();
  }

  public static void injectRegistRequest(
      RegisterPresenter instance, Provider<UserRegistRequest> registRequestProvider) {
    instance.registRequest = registRequestProvider.get();
  }

  public static void injectLoginManager(
      RegisterPresenter instance, Provider<LoginAssist> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
