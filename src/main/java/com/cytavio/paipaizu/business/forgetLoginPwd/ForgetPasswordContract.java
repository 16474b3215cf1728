/*
 * Declares the two interfaces of the forgot-password screen. The presenter loads the last login
 * number, requests a verification code and resets the password. It reports back through the view's
 * showPhone, onCodeSent and closeOnSuccess callbacks.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import com.cytavio.paipaizu.base.Contract;

public class ForgetPasswordContract implements Contract {
    interface View extends Contract.View2 {

        void showPhone(String tel);

        void onCodeSent();

        void closeOnSuccess();

    }

    interface Presenter extends Contract.Presenter {

        void loadLastLoginTel();

        void requestVerifCode(String telNo);

        void resetPassword(String telNo, String loginPwd, String captcha);
    }
}
