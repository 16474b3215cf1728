/*
 * Declares the two sides of the base-info screens: the Presenter operations a screen calls, and
 * the View2 callbacks BaseInfoPresenter answers with. Most View2 callbacks have empty default
 * bodies, so a screen overrides only the ones it reacts to. The three without defaults,
 * onApplyWillLoaded, onRegionLoaded and onCustDetailLoaded, must be implemented by every View2.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.widget.TextView;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.AddressSearchResult;
import com.cytavio.paipaizu.http.model.ApplyWill;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.model.SysRegion;
import com.cytavio.paipaizu.http.model.upload.UserPhoneData;

public class BaseInfoContract implements Contract {

    interface Presenter extends Contract.Presenter {

        void loadCustDetail();

        void commitCustDetail(CustDetail custDetail);

        void submitUserPhone(UserPhoneData userPhoneData, UserPhoneData auth,
                             int action, String pwd);

        void searchAddress(String key, String city);

        void loadApplyWill(boolean init);

        /**
         * BaseInfoPresenter does not send the TextView or the empty flag with the request; it
         * hands both back unchanged through onRegionLoaded.
         */
        void loadRegions(boolean determineLevel, TextView v_addr, boolean empty);
    }

    interface View2 extends Contract.View2 {

        /**
         * BaseInfoPresenter.searchAddress reports through this method, with a null result when the
         * download or the parsing fails.
         */
        default void onAddressSearched(AddressSearchResult result, String key) {}

        default void onStatusResult(int result, String err) {}

        void onApplyWillLoaded(ApplyWill applyWill, boolean init);

        void onRegionLoaded(SysRegion sysRegion, TextView v_addr, boolean empty);

        default void onPageStartTrack() {}

        default void onPageEndTrack() {}

        void onCustDetailLoaded(CustDetail custDetail);

        default void disableEditing() {}

        // the contacts and address pages also answer these save/search callbacks
        default void onSaveSuccess() {}

        default void onSaveFailed() {}

        default void onRequestError(int code, String msg) {}

        default void onCommitSuccess() {}

        default void onAddressSearchResult(AddressSearchResult result, String key) {}
    }

}
