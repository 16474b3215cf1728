/*
 * Declares the view and presenter sides of the phone number change flow: each presenter method
 * starts one step, and the view callback with the matching name signals that step's success.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import com.cytavio.paipaizu.base.Contract;

public interface UpdatePhoneNumContract {
    interface View2 extends Contract.View2 {
        void onCheckCodeSent();
        void onCheckCodeVerified();
        void onUpdateCodeSent();
        void onPhoneUpdated();
    }

    interface Presenter extends Contract.Presenter {
        void requestCheckAuthCode();
        void verifyAuthCode(String authCode, String idCardCode);
        void requestUpdateAuthCode(String phoneNumber);
        void updatePhone(String phoneNumber, String verificationCode);
    }
}
