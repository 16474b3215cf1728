/*
 * Fills a SplashActivity's resourceRepository and sessionStore fields from two Providers that the
 * injector holds for its lifetime. create builds an instance, and the static inject methods each
 * set one field from a Provider passed per call.
 */
package com.cytavio.paipaizu.activity;

import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.base.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SysResourceLoader> configProvider;
  private final Provider<ApiService> sessionProvider;
  
  public SplashActivityMembersInjector(Provider<SysResourceLoader> configProvider, Provider<ApiService> sessionProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }
  
  public static MembersInjector<SplashActivity> create(Provider<SysResourceLoader> configProvider, Provider<ApiService> sessionProvider) {
    return new SplashActivityMembersInjector(configProvider, sessionProvider);
  }
  
  public static void injectConfig(SplashActivity paramSplashActivity, Provider<SysResourceLoader> configProvider) {
    paramSplashActivity.resourceRepository = configProvider.get();
  }
  
  /**
   * The parameter named configProvider here supplies the ApiService that is written to
   * sessionStore.
   */
  public static void injectSession(SplashActivity paramSplashActivity, Provider<ApiService> configProvider) {
    paramSplashActivity.sessionStore = configProvider.get();
  }
  
  @Override
  public void injectMembers(SplashActivity paramSplashActivity) {
    // A null target fails with NullPointerException before either Provider is asked for a value.
    // The constructor's asserts run only when assertions are enabled.
    if (paramSplashActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramSplashActivity.resourceRepository = this.configProvider.get();
    paramSplashActivity.sessionStore = this.sessionProvider.get();
  }
}
