/*
 * Declares the two sides of the bank card screens: Presenter methods start a request and View2
 * methods receive its outcome. In BankCardPresenter each load method answers through a matching
 * show method, and loadCustBankCard and loadBankCard also have an error method.
 */
package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.BankCard;
import com.cytavio.paipaizu.http.model.CustBankCard;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.model.SysBankCard;

public class BankCardContract implements Contract {
    interface View2 extends Contract.View2 {
        void showBindResult(boolean isBind);

        /**
         * Called by BankCardPresenter when a bind request fails, after the default error handling.
         */
        void onPageEndTrack();

        void showCustIdCard(CustIdCard custIdCard);

        void showCustBankCard(CustBankCard custBankCard);

        void showCaptchaSent();

        void showBankCard(BankCard bankCard);

        void showCustBankCardError();

        void showBankCardError();

        void showSysBankCard(SysBankCard sysBankCard);
    }

    interface Presenter extends Contract.Presenter {
        /**
         * isBind is not part of the request in BankCardPresenter; it is handed back unchanged to
         * showBindResult on success.
         */
        void submitBindCard(String bankCardNumber,
                            String smsCaptcha,
                            String types,
                            String bankId,
                            String bankName,
                            Integer cardType,
                            boolean isBind);

        void sendCaptcha(String mobile, Long bankcardId, String operateType);

        void loadCustBankCard();

        void loadBankCard(String bankCardCode);

        void loadCustIdCard();

        void loadSysBankCardList();
    }
}
