/*
 * Pairs the password-change view and presenter: updatePassword takes the old password, then the
 * new one, and onPasswordUpdated reports success.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

import com.cytavio.paipaizu.base.Contract;

public class UpdatePasswordContract implements Contract {

    interface View2 extends Contract.View2 {
        void onPasswordUpdated();
    }

    interface Presenter extends Contract.Presenter {
        void updatePassword(String passwordOld, String passwordNew);
    }

}
