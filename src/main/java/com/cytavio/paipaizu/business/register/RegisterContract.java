/*
 * Pairs the registration presenter and view: the presenter receives raw phone, password and code
 * input, and the view hears back through onCaptchaSent and onRegisterSuccess.
 */
package com.cytavio.paipaizu.business.register;

import com.cytavio.paipaizu.base.Contract;

/**
 * Description:register contract
 * <p>
 */

public interface RegisterContract extends Contract {

    interface RegisterPresenterContract extends Contract.Presenter {
        void requestCaptcha(String phoneNumber);
        void register(String phoneNumber, String password, String verificationCode);
    }

    interface RegisterViewContract extends Contract.View2 {
        void onCaptchaSent();

        void onRegisterSuccess();
    }
}
