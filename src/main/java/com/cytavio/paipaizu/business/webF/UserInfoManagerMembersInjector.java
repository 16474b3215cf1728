package com.cytavio.paipaizu.business.webF;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoManagerMembersInjector implements MembersInjector<UserInfoManager> {
    private final Provider<AliPayOrderRequest> aliPayOrderRequestProvider;

    public UserInfoManagerMembersInjector(Provider<AliPayOrderRequest> aliPayOrderRequestProvider) {
        assert aliPayOrderRequestProvider != null;
        this.aliPayOrderRequestProvider = aliPayOrderRequestProvider;
    }

    public static MembersInjector<UserInfoManager> create(Provider<AliPayOrderRequest> aliPayOrderRequestProvider) {
        return new UserInfoManagerMembersInjector(aliPayOrderRequestProvider);
    }

    @Override
    public void injectMembers(UserInfoManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.aliPayOrderRequest = aliPayOrderRequestProvider.get();
    }
}
