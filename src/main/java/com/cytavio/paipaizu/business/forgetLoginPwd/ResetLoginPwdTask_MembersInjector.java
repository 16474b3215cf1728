/*
 * Completes a ResetLoginPwdTask after construction. The shared base-class injector gives it its
 * ApiService storage, then setRequestParams receives eight strings read from the providers.
 * Providers are captured once in the constructor and queried again on every injectMembers call, so
 * no values are cached here. create() builds the injector from the same nine providers.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import com.cytavio.paipaizu.base.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 重置登入密碼
 */
@SuppressWarnings("all")
public final class ResetLoginPwdTask_MembersInjector implements MembersInjector<ResetLoginPwdTask> {
    /**
     * Handed on to the base-class injector as a provider rather than as a resolved value.
     */
    private final Provider<ApiService> baseProvider;
    /**
     * arg1 to arg8 feed setRequestParams by position; the number in each name is the argument's
     * position.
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
     * Each provider is asserted non-null in turn. With assertions disabled a null provider is
     * accepted here and fails only when its get() is called.
     */
    public ResetLoginPwdTask_MembersInjector(Provider<ApiService> baseProvider, Provider<String> arg1Provider, Provider<String> arg2Provider, Provider<String> arg3Provider, Provider<String> arg4Provider, Provider<String> arg5Provider, Provider<String> arg6Provider, Provider<String> arg7Provider, Provider<String> arg8Provider) {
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

    public static MembersInjector<ResetLoginPwdTask> create(Provider<ApiService> baseProvider,
            Provider<String> arg1Provider, 
            Provider<String> arg2Provider,
            Provider<String> arg3Provider,
            Provider<String> arg4Provider,
            Provider<String> arg5Provider,
            Provider<String> arg6Provider,
            Provider<String> arg7Provider,
            Provider<String> arg8Provider) {
        return new ResetLoginPwdTask_MembersInjector(baseProvider, arg1Provider, arg2Provider, arg3Provider,arg4Provider,arg5Provider,arg6Provider,arg7Provider,arg8Provider);
    }

    @Override
    public void injectMembers(ResetLoginPwdTask target) {
        // A null target is rejected before any provider is touched.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base storage comes first, then the eight parameters, which Java evaluates in order from
        // arg1Provider to arg8Provider.
        com.cytavio.paipaizu.base.BaseHttpApiMembersInjector.injectStorage(target, baseProvider);
        target.setRequestParams(arg1Provider.get(), arg2Provider.get(),arg3Provider.get(), arg4Provider.get(),arg5Provider.get(), arg6Provider.get(),arg7Provider.get(), arg8Provider.get());
    }
}
