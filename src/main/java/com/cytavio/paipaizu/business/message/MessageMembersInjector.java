/*
 * Fills in a SysNoticeRequest after it has been built. The storage service comes from one provider
 * and eight string values from eight more, and every provider is read each time injectMembers
 * runs. Storage is set first through the shared base request injector. The eight strings then go
 * into setRequestParams in one call, in the order the providers were passed in. The class keeps no
 * other state, so one instance can inject any number of requests.
 */
package com.cytavio.paipaizu.business.message;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageMembersInjector implements MembersInjector<SysNoticeRequest> {
  private final Provider<ApiService> baseProvider;

  private final Provider<String> arg1Provider;

  private final Provider<String> arg2Provider;

  private final Provider<String> arg3Provider;

  private final Provider<String> arg4Provider;

  private final Provider<String> arg5Provider;

  private final Provider<String> arg6Provider;

  private final Provider<String> arg7Provider;

  private final Provider<String> arg8Provider;

  /**
   * The asserts reject a null provider only when the JVM runs with assertions on; otherwise a null
   * is stored and surfaces at the first get() inside injectMembers.
   */
  public MessageMembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> arg1Provider,
      Provider<String> arg2Provider,
      Provider<String> arg3Provider,
      Provider<String> arg4Provider,
      Provider<String> arg5Provider,
      Provider<String> arg6Provider,
      Provider<String> arg7Provider,
      Provider<String> arg8Provider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
    assert arg3Provider != null;
    this.arg3Provider = arg3Provider;
    assert arg4Provider != null;
    this.arg4Provider = arg4Provider;
    assert arg5Provider != null;
    this.arg5Provider = arg5Provider;
    assert arg6Provider != null;
    this.arg6Provider = arg6Provider;
    assert arg7Provider != null;
    this.arg7Provider = arg7Provider;
    assert arg8Provider != null;
    this.arg8Provider = arg8Provider;
  }

  /**
   * Only wraps the nine providers, so their order matters: the Nth String provider supplies the
   * Nth setRequestParams argument.
   */
  public static MembersInjector<SysNoticeRequest> create(
      Provider<ApiService> baseProvider,
      Provider<String> arg1Provider,
      Provider<String> arg2Provider,
      Provider<String> arg3Provider,
      Provider<String> arg4Provider,
      Provider<String> arg5Provider,
      Provider<String> arg6Provider,
      Provider<String> arg7Provider,
      Provider<String> arg8Provider) {
    return new MessageMembersInjector(
        baseProvider,
        arg1Provider,
        arg2Provider,
        arg3Provider,
        arg4Provider,
        arg5Provider,
        arg6Provider,
        arg7Provider,
        arg8Provider);
  }

  @Override
  public void injectMembers(SysNoticeRequest instance) {
    // A null target fails at once with a NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
    instance.setRequestParams(
        arg1Provider.get(),
        arg2Provider.get(),
        arg3Provider.get(),
        arg4Provider.get(),
        arg5Provider.get(),
        arg6Provider.get(),
        arg7Provider.get(),
        arg8Provider.get());
  }
}
