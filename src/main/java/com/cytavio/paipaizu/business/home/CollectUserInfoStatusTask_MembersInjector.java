/*
 * Finishes a CollectUserInfoStatusTask once it exists. The base HTTP injector assigns its
 * ApiService storage, then the task receives eight string parameters through a single
 * setRequestParams call. The providers are stored in the constructor and read again on each
 * injection, so two injections can receive different values. The static create() is the wiring
 * entry point and takes the providers in the same order as the constructor.
 */
package com.cytavio.paipaizu.business.home;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CollectUserInfoStatusTask_MembersInjector implements MembersInjector<CollectUserInfoStatusTask> {
    /**
     * Kept as a provider and passed unresolved to BaseHttpApiMembersInjector.injectStorage.
     */
    private final Provider<ApiService> baseProvider;
    /**
     * The eight string providers match, by number, the eight parameters of setRequestParams;
     * reordering the fields or arguments changes which value lands where.
     */
    private final Provider<String> arg1Provider;
    private final Provider<String> arg2Provider;
    private final Provider<String> arg3Provider;
    private final Provider<String> arg4Provider;
    private final Provider<String> arg5Provider;
    private final Provider<String> arg6Provider;
    private final Provider<String> arg7Provider;
    private final Provider<String> arg8Provider;

    /**
     * The assert lines reject null providers only when assertions are on; without them a null is
     * stored and surfaces later as a NullPointerException at get().
     */
    public CollectUserInfoStatusTask_MembersInjector(Provider<ApiService> baseProvider, Provider<String> arg1Provider, Provider<String> arg2Provider, Provider<String> arg3Provider, Provider<String> arg4Provider, Provider<String> arg5Provider, Provider<String> arg6Provider, Provider<String> arg7Provider, Provider<String> arg8Provider) {
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert arg1Provider !=null;
        this.arg1Provider = arg1Provider;
        assert arg2Provider != null;
        this.arg2Provider = arg2Provider;
        assert arg3Provider != null;
        this.arg3Provider = arg3Provider;
        assert arg4Provider != null;
        this.arg4Provider = arg4Provider;
        assert arg5Provider != null;
        this.arg5Provider = arg5Provider;
        assert arg6Provider!= null;
        this.arg6Provider = arg6Provider;
        assert arg7Provider!= null;
        this.arg7Provider = arg7Provider;
        assert arg8Provider!= null;
        this.arg8Provider = arg8Provider;
    }

    public static MembersInjector<CollectUserInfoStatusTask> create(Provider<ApiService> baseProvider,
            Provider<String> arg1Provider, 
            Provider<String> arg2Provider,
            Provider<String> arg3Provider,
            Provider<String> arg4Provider,
            Provider<String> arg5Provider,
            Provider<String> arg6Provider,
            Provider<String> arg7Provider,
            Provider<String> arg8Provider) {
        return new CollectUserInfoStatusTask_MembersInjector(baseProvider, arg1Provider, arg2Provider, arg3Provider,arg4Provider,arg5Provider,arg6Provider,arg7Provider,arg8Provider);
    }

    @Override
    public void injectMembers(CollectUserInfoStatusTask target) {
        // A null target throws immediately, so no provider is read and no side effect happens.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Storage is set before parameters. The eight get() calls on the next line happen strictly
        // in argument order, arg1 first.
        BaseHttpApiMembersInjector.injectStorage(target, baseProvider);
        target.setRequestParams(arg1Provider.get(), arg2Provider.get(),arg3Provider.get(), arg4Provider.get(),arg5Provider.get(), arg6Provider.get(),arg7Provider.get(), arg8Provider.get());
    }

}
