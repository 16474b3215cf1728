/*
 * Declares both sides of the real-name screen. The view receives stored ID card data, a success
 * callback with the submitted name and number, and a request to show the authenticated panel. The
 * presenter loads existing data and submits a new name and number.
 */
package com.cytavio.paipaizu.business.realName;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.CustIdCard;

public class RealNameContract implements Contract {
    interface RealNameView extends Contract.View2{

        /**
         * 获取实名信息成功
         */
        void showRealNameInfo(CustIdCard custIdCard);

        /**
         * 实名成功
         */

        void onRealNameSuccess(String realName, String identityCard);

        void showAuthView();
    }
    interface RealNamePresenter extends Contract.Presenter{
        /**
         * 获取实名信息
         */
        void loadRealNameInfo();

        /**
         * 实名
         */
        void commitRealName(String realName,String identityCard);
    }
}
