/*
 * Dagger members injector for SysResourceLoader. It writes the package-private storage and
 * resourceService fields directly, taking one value from each provider per injection. The static
 * helpers set either field on its own.
 */
package com.cytavio.paipaizu.base;

import com.cytavio.paipaizu.http.request.misc.SysResourcesRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SysResourceLoaderMembersInjector implements MembersInjector<SysResourceLoader> {
  private final Provider<ApiService> storageProvider;

  private final Provider<SysResourcesRequest> resourceServiceProvider;

  public SysResourceLoaderMembersInjector(Provider<ApiService> storageProvider,
      Provider<SysResourcesRequest> resourceServiceProvider) {  
    // Checked only when JVM assertions are enabled; a null provider otherwise fails later, at
    // injection time.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert resourceServiceProvider != null;
    this.resourceServiceProvider = resourceServiceProvider;
  }

  public static MembersInjector<SysResourceLoader> create(
      Provider<ApiService> storageProvider,
      Provider<SysResourcesRequest> resourceServiceProvider) {  
    return new SysResourceLoaderMembersInjector(storageProvider, resourceServiceProvider);
  }

  @Override
  public void injectMembers(SysResourceLoader instance) {
    // Injecting into null fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storage = storageProvider.get();
    instance.resourceService = resourceServiceProvider.get();
  }

  /**
   * Sets storage alone, leaving resourceService as it is.
   */
  public static void injectStorage(SysResourceLoader instance,
      Provider<ApiService> storageProvider) {
    instance.storage = storageProvider.get();
  }

  /**
   * Sets resourceService alone, leaving storage as it is.
   */
  public static void injectResourceService(SysResourceLoader instance,
      Provider<SysResourcesRequest> resourceServiceProvider) {
    instance.resourceService = resourceServiceProvider.get();
  }
}
