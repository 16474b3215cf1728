/*
 * Instead of assigning a field, injection calls onCreate on the WelcomeActivityF with a Bundle
 * taken from the held Provider. The static injectBundle does the same with a Provider passed per
 * call.
 */
package com.cytavio.paipaizu.activity;

import android.os.Bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivityFMembersInjector implements MembersInjector<WelcomeActivityF> {
  private final Provider<Bundle> bundleProvider;
  
  public WelcomeActivityFMembersInjector(Provider<Bundle> paramProvider) {
    assert paramProvider != null;
    this.bundleProvider = paramProvider;
  }
  
  public static MembersInjector<WelcomeActivityF> create(Provider<Bundle> paramProvider) {
    return new WelcomeActivityFMembersInjector(paramProvider);
  }
  
  public static void injectBundle(WelcomeActivityF paramWelcomeActivityF, Provider<Bundle> paramProvider) {
    paramWelcomeActivityF.onCreate(paramProvider.get());
  }
  
  @Override
  public void injectMembers(WelcomeActivityF paramWelcomeActivityF) {
    // A null target is rejected before the Provider is queried.
    if (paramWelcomeActivityF == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramWelcomeActivityF.onCreate(this.bundleProvider.get());
  }
}
