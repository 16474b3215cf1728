/*
 * Sets the presenter's one injected field, updatePasswordRequest, from a provider kept since
 * construction. Each injection asks the provider again.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the request field on UpdatePasswordPresenter.
 */
public final class UpdatePasswordPresenterMembersInjector implements MembersInjector<UpdatePasswordPresenter> {
  private final Provider<UpdatePasswordRequest> updatePasswordRequestProvider;

  public UpdatePasswordPresenterMembersInjector(
      Provider<UpdatePasswordRequest> updatePasswordRequestProvider) {
    assert updatePasswordRequestProvider != null;
    this.updatePasswordRequestProvider = updatePasswordRequestProvider;
  }

  public static MembersInjector<UpdatePasswordPresenter> create(
      Provider<UpdatePasswordRequest> updatePasswordRequestProvider) {
    return new UpdatePasswordPresenterMembersInjector(updatePasswordRequestProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordPresenter instance) {
    // A null presenter is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this same-package class assign it.
    instance.updatePasswordRequest = updatePasswordRequestProvider.get();
  }
}
