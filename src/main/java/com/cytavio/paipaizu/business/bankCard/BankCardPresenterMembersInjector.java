package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.business.realName.UserRealNameRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the six request fields of BankCardPresenter. Each get() supplies the object for exactly
 * one field.
 */
public final class BankCardPresenterMembersInjector implements MembersInjector {
    private final Provider<UserRealNameRequest> bankInfoRequestProvider;
    private final Provider<BankCardForCodeRequest> bankInfoRequestProvider2;
    private final Provider<UserBankCardRequest> bankInfoRequestProvider3;
    private final Provider<BindBankCardRequest> bankInfoRequestProvider4;
    private final Provider<BindBankCardCodeRequest> bankInfoRequestProvider5;
    private final Provider<BankInfoRequest> bankInfoRequestProvider6;

    /**
     * Every provider has a distinct type, so passing them in the wrong order fails to compile
     * rather than miswiring a field.
     */
    public BankCardPresenterMembersInjector(Provider<UserRealNameRequest> bankInfoRequestProvider, Provider<BankCardForCodeRequest> bankInfoRequestProvider2, Provider<UserBankCardRequest> bankInfoRequestProvider3, Provider<BindBankCardRequest> bankInfoRequestProvider4, Provider<BindBankCardCodeRequest> bankInfoRequestProvider5, Provider<BankInfoRequest> bankInfoRequestProvider6) {
        assert bankInfoRequestProvider != null;
        this.bankInfoRequestProvider = bankInfoRequestProvider;
        assert bankInfoRequestProvider2 != null;
        this.bankInfoRequestProvider2 = bankInfoRequestProvider2;
        assert bankInfoRequestProvider3 != null;
        this.bankInfoRequestProvider3 = bankInfoRequestProvider3;
        assert bankInfoRequestProvider4 != null;
        this.bankInfoRequestProvider4 = bankInfoRequestProvider4;
        assert bankInfoRequestProvider5 != null;
        this.bankInfoRequestProvider5 = bankInfoRequestProvider5;
        assert bankInfoRequestProvider6 != null;
        this.bankInfoRequestProvider6 = bankInfoRequestProvider6;
    }

    @Override
    public void injectMembers(Object instance) {
        // An instance that is not a BankCardPresenter fails here with ClassCastException.
        injectPresenter((BankCardPresenter) instance);
    }

    public static MembersInjector<BankCardPresenter> create(Provider<UserRealNameRequest> bankInfoRequestProvider, Provider<BankCardForCodeRequest> bankInfoRequestProvider2, Provider<UserBankCardRequest> bankInfoRequestProvider3, Provider<BindBankCardRequest> bankInfoRequestProvider4, Provider<BindBankCardCodeRequest> bankInfoRequestProvider5, Provider<BankInfoRequest> bankInfoRequestProvider6) {
        return new BankCardPresenterMembersInjector(bankInfoRequestProvider, bankInfoRequestProvider2, bankInfoRequestProvider3, bankInfoRequestProvider4, bankInfoRequestProvider5, bankInfoRequestProvider6);
    }

    /**
     * A null presenter is rejected with NullPointerException before any provider is called or any
     * field is written.
     */
    public void injectPresenter(BankCardPresenter bankCardPresenter) {
        if (bankCardPresenter != null) {
            bankCardPresenter.realNameRepository = this.bankInfoRequestProvider.get();
            bankCardPresenter.bankCardRepository = this.bankInfoRequestProvider2.get();
            bankCardPresenter.custBankCardRepository = this.bankInfoRequestProvider3.get();
            bankCardPresenter.bindCardRepository = this.bankInfoRequestProvider4.get();
            bankCardPresenter.captchaRepository = this.bankInfoRequestProvider5.get();
            bankCardPresenter.sysBankCardRepository = this.bankInfoRequestProvider6.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Unlike injectPresenter, these single-field injectors do not check the presenter for null. A
     * null presenter fails on the field write itself.
     */
    public static void injectRealNameRequest(BankCardPresenter bankCardPresenter, Provider<UserRealNameRequest> provider) {
        bankCardPresenter.realNameRepository = provider.get();
    }

    public static void injectBankCardForCodeRequest(BankCardPresenter bankCardPresenter, Provider<BankCardForCodeRequest> provider) {
        bankCardPresenter.bankCardRepository = provider.get();
    }

    public static void injectUserBankCardRequest(BankCardPresenter bankCardPresenter, Provider<UserBankCardRequest> provider) {
        bankCardPresenter.custBankCardRepository = provider.get();
    }

    public static void injectBindBankCardRequest(BankCardPresenter bankCardPresenter, Provider<BindBankCardRequest> provider) {
        bankCardPresenter.bindCardRepository = provider.get();
    }

    public static void injectBindBankCardCodeRequest(BankCardPresenter bankCardPresenter, Provider<BindBankCardCodeRequest> provider) {
        bankCardPresenter.captchaRepository = provider.get();
    }

    public static void injectBankInfoRequest(BankCardPresenter bankCardPresenter, Provider<BankInfoRequest> provider) {
        bankCardPresenter.sysBankCardRepository = provider.get();
    }
}
