/*
 * Dagger factory for SysResourceLoader: every get builds a new loader and runs the members
 * injector on it, so each call yields a separate instance with storage and resourceService set.
 */
package com.cytavio.paipaizu.base;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SysResourceLoaderFactory implements Factory<SysResourceLoader> {
  private final MembersInjector<SysResourceLoader> membersInjector;

  public SysResourceLoaderFactory(MembersInjector<SysResourceLoader> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SysResourceLoader get() {  
    // MembersInjectors.injectMembers injects the fresh instance and returns it.
    return MembersInjectors.injectMembers(membersInjector, new SysResourceLoader());
  }

  public static Factory<SysResourceLoader> create(MembersInjector<SysResourceLoader> membersInjector) {  
    return new SysResourceLoaderFactory(membersInjector);
  }
}
