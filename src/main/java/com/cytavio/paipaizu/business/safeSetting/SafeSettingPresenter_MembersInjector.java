/*
 * Sets the realNameModel field on a SafeSettingPresenter from its provider. The instance method
 * rejects a null target; the static injectRealNameModel does not check.
 */
package com.cytavio.paipaizu.business.safeSetting;

import com.cytavio.paipaizu.business.realName.UserRealNameRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeSettingPresenter_MembersInjector implements MembersInjector<SafeSettingPresenter> {
  private final Provider<UserRealNameRequest> realNameModel;

  public SafeSettingPresenter_MembersInjector(Provider<UserRealNameRequest> realNameModel) {
    assert realNameModel != null;
    this.realNameModel = realNameModel;
  }

  public static MembersInjector<SafeSettingPresenter> create(Provider<UserRealNameRequest> realNameModel) {
    return new SafeSettingPresenter_MembersInjector(realNameModel);
  }

  @Override
  public void injectMembers(SafeSettingPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(SafeSettingPresenter instance) {
    // Throws before the provider is called, so a null target never triggers a get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realNameModel = realNameModel.get();
  }

  public static void injectRealNameModel(
      SafeSettingPresenter instance, Provider<UserRealNameRequest> realNameModel) {
    instance.realNameModel = realNameModel.get();
  }
}
