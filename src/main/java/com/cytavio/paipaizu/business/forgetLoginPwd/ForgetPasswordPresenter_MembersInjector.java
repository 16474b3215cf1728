/*
 * Sets ForgetPasswordPresenter's two @Inject fields, the verification-code request and the reset
 * task, from their providers. injectMembers sets both, and each static helper sets one.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_MembersInjector implements MembersInjector<ForgetPasswordPresenter> {
  private final Provider<ForgetPasswordVerifCodeRequest> verifCodeRequestProvider;

  private final Provider<ResetLoginPwdTask> resetPwdTaskProvider;

  public ForgetPasswordPresenter_MembersInjector(
      Provider<ForgetPasswordVerifCodeRequest> verifCodeRequestProvider,
      Provider<ResetLoginPwdTask> resetPwdTaskProvider) {
    // The asserts reject null providers only with JVM assertions on.
    assert verifCodeRequestProvider != null;
    this.verifCodeRequestProvider = verifCodeRequestProvider;
    assert resetPwdTaskProvider != null;
    this.resetPwdTaskProvider = resetPwdTaskProvider;
  }

  public static MembersInjector<ForgetPasswordPresenter> create(
      Provider<ForgetPasswordVerifCodeRequest> verifCodeRequestProvider,
      Provider<ResetLoginPwdTask> resetPwdTaskProvider) {
    return new ForgetPasswordPresenter_MembersInjector(verifCodeRequestProvider, resetPwdTaskProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    // A null presenter fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.verifCodeRequest = verifCodeRequestProvider.get();
    // Both fields get a value from get() on every injection. Whether it is a new object depends on
    // the provider's scope.
    instance.resetPwdTask = resetPwdTaskProvider.get();
  }

  /**
   * Sets only verifCodeRequest and leaves resetPwdTask as it was.
   */
  public static void injectVerifCodeRequest(
      ForgetPasswordPresenter instance,
      Provider<ForgetPasswordVerifCodeRequest> verifCodeRequestProvider) {
    instance.verifCodeRequest = verifCodeRequestProvider.get();
  }

  /**
   * Sets only resetPwdTask.
   */
  public static void injectResetPwdTask(
      ForgetPasswordPresenter instance,
      Provider<ResetLoginPwdTask> resetPwdTaskProvider) {
    instance.resetPwdTask = resetPwdTaskProvider.get();
  }
}
