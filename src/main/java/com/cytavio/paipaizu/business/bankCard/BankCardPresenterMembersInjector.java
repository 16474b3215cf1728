/*
 * Fills the six request fields of a BankCardPresenter after it has been constructed, taking one
 * value from each provider. injectPresenter sets all six at once and rejects null, while each
 * static inject method sets a single field from the provider it is given. Field names differ from
 * the request types they receive: bankCardRepository takes a BankCardForCodeRequest and
 * captchaRepository takes a BindBankCardCodeRequest. The request factories shown here build a new
 * instance on every get().
 */
package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.business.realName.UserRealNameRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardPresenterMembersInjector implements MembersInjector {
    /**
     * There is one provider per request type, and the constructor and create take them in this
     * same order.
     */
    private final Provider<UserRealNameRequest> userRealNameRequestProvider;
    private final Provider<BankCardForCodeRequest> bankCardForCodeRequestProvider;
    private final Provider<UserBankCardRequest> userBankCardRequestProvider;
    private final Provider<BindBankCardRequest> bindBankCardRequestProvider;
    private final Provider<BindBankCardCodeRequest> bindBankCardCodeRequestProvider;
    private final Provider<BankInfoRequest> bankInfoRequestProvider;

    public BankCardPresenterMembersInjector(Provider<UserRealNameRequest> userRealNameRequestProvider, Provider<BankCardForCodeRequest> bankCardForCodeRequestProvider, Provider<UserBankCardRequest> userBankCardRequestProvider, Provider<BindBankCardRequest> bindBankCardRequestProvider, Provider<BindBankCardCodeRequest> bindBankCardCodeRequestProvider, Provider<BankInfoRequest> bankInfoRequestProvider) {
        // These null checks are asserts, so they only fire when assertions are enabled.
        assert userRealNameRequestProvider != null;
        this.userRealNameRequestProvider = userRealNameRequestProvider;
        assert bankCardForCodeRequestProvider != null;
        this.bankCardForCodeRequestProvider = bankCardForCodeRequestProvider;
        assert userBankCardRequestProvider != null;
        this.userBankCardRequestProvider = userBankCardRequestProvider;
        assert bindBankCardRequestProvider != null;
        this.bindBankCardRequestProvider = bindBankCardRequestProvider;
        assert bindBankCardCodeRequestProvider != null;
        this.bindBankCardCodeRequestProvider = bindBankCardCodeRequestProvider;
        assert bankInfoRequestProvider != null;
        this.bankInfoRequestProvider = bankInfoRequestProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectPresenter((BankCardPresenter) instance);
    }

    public static MembersInjector<BankCardPresenter> create(Provider<UserRealNameRequest> userRealNameRequestProvider, Provider<BankCardForCodeRequest> bankCardForCodeRequestProvider, Provider<UserBankCardRequest> userBankCardRequestProvider, Provider<BindBankCardRequest> bindBankCardRequestProvider, Provider<BindBankCardCodeRequest> bindBankCardCodeRequestProvider, Provider<BankInfoRequest> bankInfoRequestProvider) {
        return new BankCardPresenterMembersInjector(userRealNameRequestProvider, bankCardForCodeRequestProvider, userBankCardRequestProvider, bindBankCardRequestProvider, bindBankCardCodeRequestProvider, bankInfoRequestProvider);
    }

    /**
     * Throws NullPointerException for a null presenter. Otherwise it assigns the fields in order,
     * so an exception from a provider's get() leaves the fields before it already set.
     */
    public void injectPresenter(BankCardPresenter bankCardPresenter) {
        if (bankCardPresenter != null) {
            bankCardPresenter.realNameRepository = this.userRealNameRequestProvider.get();
            // bankCardRepository receives a BankCardForCodeRequest, while sysBankCardRepository
            // below takes the BankInfoRequest.
            bankCardPresenter.bankCardRepository = this.bankCardForCodeRequestProvider.get();
            bankCardPresenter.custBankCardRepository = this.userBankCardRequestProvider.get();
            bankCardPresenter.bindCardRepository = this.bindBankCardRequestProvider.get();
            // captchaRepository holds the BindBankCardCodeRequest, which is separate from
            // bindCardRepository, the holder of the BindBankCardRequest.
            bankCardPresenter.captchaRepository = this.bindBankCardCodeRequestProvider.get();
            bankCardPresenter.sysBankCardRepository = this.bankInfoRequestProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * The static injectors skip the null check that injectPresenter makes, so a null presenter
     * fails with a plain NullPointerException on field access.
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
