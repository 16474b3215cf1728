/*
 * Sets the four request fields of an UpdatePhoneNumPresenter from their providers, either all at
 * once through injectMembers or one at a time through the static inject helpers. It writes the
 * fields directly, so it must stay in the presenter's package while those fields are not private.
 * The presenter uses each field to send one step of the phone change flow.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePhoneNumPresenterMembersInjector implements MembersInjector<UpdatePhoneNumPresenter> {
    private final Provider<CheckTelAuthCodeRequest> checkTelProvider;
    /**
     * verifyRequestProvider feeds the verifyRequest field, of type CheckAuthCodeRequest, which
     * verifyAuthCode uses.
     */
    private final Provider<CheckAuthCodeRequest> verifyRequestProvider;
    private final Provider<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestProvider;
    private final Provider<UpdateTelRequest> updateTelRequestProvider;

    public UpdatePhoneNumPresenterMembersInjector(Provider<CheckTelAuthCodeRequest> checkTelProvider, Provider<CheckAuthCodeRequest> verifyRequestProvider, Provider<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestProvider, Provider<UpdateTelRequest> updateTelRequestProvider) {
        // Assertions only run when enabled, so otherwise null providers slip through to
        // injectMembers.
        assert checkTelProvider != null;
        this.checkTelProvider = checkTelProvider;
        assert verifyRequestProvider != null;
        this.verifyRequestProvider = verifyRequestProvider;
        assert updateTelAuthCodeRequestProvider != null;
        this.updateTelAuthCodeRequestProvider = updateTelAuthCodeRequestProvider;
        assert updateTelRequestProvider != null;
        this.updateTelRequestProvider = updateTelRequestProvider;
    }

    public static MembersInjector<UpdatePhoneNumPresenter> create(Provider<CheckTelAuthCodeRequest> checkTelProvider, Provider<CheckAuthCodeRequest> verifyRequestProvider, Provider<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestProvider, Provider<UpdateTelRequest> updateTelRequestProvider) {
        return new UpdatePhoneNumPresenterMembersInjector(checkTelProvider, verifyRequestProvider, updateTelAuthCodeRequestProvider, updateTelRequestProvider);
    }

    @Override
    public void injectMembers(UpdatePhoneNumPresenter instance) {
        // A null presenter is refused with an explicit message; the static helpers below do no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider's get is called once per injection, in field order: check code,
            // verify, update code, update.
            instance.checkTelAuthCodeRequest = this.checkTelProvider.get();
            instance.verifyRequest = this.verifyRequestProvider.get();
            instance.updateTelAuthCodeRequest = this.updateTelAuthCodeRequestProvider.get();
            instance.updateTelRequest = this.updateTelRequestProvider.get();
        }
    }

    /**
     * Each static helper sets a single field and calls its provider once; a null instance throws a
     * NullPointerException.
     */
    public static void injectCheckTelAuthCodeRequest(UpdatePhoneNumPresenter instance, Provider<CheckTelAuthCodeRequest> checkTelProvider) {
        instance.checkTelAuthCodeRequest = checkTelProvider.get();
    }

    public static void injectVerifyRequest(UpdatePhoneNumPresenter instance, Provider<CheckAuthCodeRequest> verifyRequestProvider) {
        instance.verifyRequest = verifyRequestProvider.get();
    }

    public static void injectUpdateTelAuthCodeRequest(UpdatePhoneNumPresenter instance, Provider<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestProvider) {
        instance.updateTelAuthCodeRequest = updateTelAuthCodeRequestProvider.get();
    }

    public static void injectUpdateTelRequest(UpdatePhoneNumPresenter instance, Provider<UpdateTelRequest> updateTelRequestProvider) {
        instance.updateTelRequest = updateTelRequestProvider.get();
    }
}
