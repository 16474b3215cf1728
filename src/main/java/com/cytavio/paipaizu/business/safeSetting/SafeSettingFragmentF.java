/*
 * Shows the account safety settings page, with entries for changing the login password and the
 * phone number. Views are bound in onCreateView, and injection and presenter attachment happen in
 * onViewCreated. onSupportVisible then asks the presenter for the ID card until one has been
 * shown, and the card decides whether the phone number entry becomes visible. Clicks open the
 * password or phone screens, or pop this fragment.
 */
package com.cytavio.paipaizu.business.safeSetting;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordFragmentF;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumFragment;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.CustIdCard;

import javax.inject.Inject;

public class SafeSettingFragmentF extends BaseFragmentForApp implements SafeSettingContract.View2 {
    @Inject
    SafeSettingPresenter presenter;
    Unbinder binding;

    @BindView(R.id.user_safe_setting_update_tel_view)
    View user_safe_setting_update_tel_view;
    @BindView(R.id.user_safe_setting_update_tel_line_view)
    View user_safe_setting_update_tel_line_view;

    /**
     * Set once showCustIdCard has run on live views, so later visibility changes stop asking for
     * the card again. If an answer arrives after the views are unbound, this stays false and the
     * next visible pass retries.
     */
    private boolean cardLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_safe_setting, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        setPageTitle(R.string.user_safe_setting_page_title);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!cardLoaded) {
            presenter.loadIdCard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls both telephone view fields;
        // showCustIdCard checks one of them to skip updates once the view is gone.
        binding.unbind();
    }

    @OnClick({R.id.header_back_button, R.id.user_safe_setting_update_tel_view, R.id.user_safe_setting_modify_login_password_view})
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void clickEvent(@IdRes Integer viewId) {
        if (viewId == R.id.header_back_button) {
            onBackPressedSupport();
        } else if (viewId == R.id.user_safe_setting_modify_login_password_view) {
            UmsAgent.onEvent(_mActivity, "set_changepassword");
            startFragment(UpdatePasswordFragmentF.class);
        } else if (viewId == R.id.user_safe_setting_update_tel_view) {
            trackEvent("set_changenum");
            startFragment(UpdatePhoneNumFragment.class);
        } else {
            super.clickEvent(viewId);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Always consumes the back press by popping this fragment; the header back button also
        // routes here.
        pop();
        return true;
    }

    @Override
    public void showCustIdCard(CustIdCard custIdCard) {
        if (user_safe_setting_update_tel_view == null) {
            return;
        }
        cardLoaded = true;
        // The phone number entry is only shown when an ID card number is on file
        if (custIdCard != null && !TextUtils.isEmpty(custIdCard.getIdCardCodeHidden())) {
            user_safe_setting_update_tel_view.setVisibility(View.VISIBLE);
            user_safe_setting_update_tel_line_view.setVisibility(View.VISIBLE);
        }
    }
}
