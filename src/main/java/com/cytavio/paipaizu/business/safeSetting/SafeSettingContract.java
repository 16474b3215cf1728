/*
 * Pairs the view and presenter interfaces for the safety-settings screen: the presenter's
 * loadIdCard result comes back through showCustIdCard.
 */
package com.cytavio.paipaizu.business.safeSetting;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.CustIdCard;

public class SafeSettingContract implements Contract {

    public interface View2 extends Contract.View2 {
        void showCustIdCard(CustIdCard custIdCard);
    }

    public interface Presenter extends Contract.Presenter {
        void loadIdCard();
    }

}
