/*
 * Declares the login view's success and failure callbacks and the presenter's doLogin, which takes
 * a user name and password.
 */
package com.cytavio.paipaizu.business.login;

import com.cytavio.paipaizu.base.Contract;

public interface LoginContract extends Contract {

    interface View2 extends Contract.View2 {
        void onLoginSuccess();

        void onLoginFailed(String error);
    }

    interface Presenter extends Contract.Presenter {
        void doLogin(String usrName, String pWord);
    }
}
