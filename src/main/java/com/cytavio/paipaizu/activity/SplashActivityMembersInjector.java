package com.cytavio.paipaizu.activity;

import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.base.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two fields of SplashActivity from their providers; each provider is asked for a value
 * on every injection.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SysResourceLoader> configProvider;
  private final Provider<ApiService> sessionProvider;
  
  public SplashActivityMembersInjector(Provider<SysResourceLoader> paramProvider, Provider<ApiService> paramProvider1) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert paramProvider != null;
    this.configProvider = paramProvider;
    assert paramProvider1 != null;
    this.sessionProvider = paramProvider1;
  }
  
  public static MembersInjector<SplashActivity> create(Provider<SysResourceLoader> paramProvider, Provider<ApiService> paramProvider1) {
    return new SplashActivityMembersInjector(paramProvider, paramProvider1);
  }
  
  public static void injectConfig(SplashActivity paramSplashActivity, Provider<SysResourceLoader> paramProvider) {
    paramSplashActivity.resourceRepository = paramProvider.get();
  }
  
  public static void injectSession(SplashActivity paramSplashActivity, Provider<ApiService> paramProvider) {
    paramSplashActivity.sessionStore = paramProvider.get();
  }
  
  @Override
  public void injectMembers(SplashActivity paramSplashActivity) {
    // Throws before any field is written, so a null target is never partly injected.
    if (paramSplashActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramSplashActivity.resourceRepository = this.configProvider.get();
    paramSplashActivity.sessionStore = this.sessionProvider.get();
  }
}
