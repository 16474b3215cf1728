/*
 * Screen that shows the installed version and offers a version check, the agreement page and
 * logout. onViewCreated injects dependencies and attaches the fragment to MorePresenter, which
 * later calls back onVersionLoaded. clickEvent routes button ids to the presenter or to other
 * pages. The logout button is shown only while loginAssist reports a logged-in user.
 */
package com.cytavio.paipaizu.business.more;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.checkVersion.VersionUpdater;
import com.lanlevan.tools.DeviceCollector;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.AppVersion;
import com.cytavio.paipaizu.http.model.User;
import com.zealfi.common.tools.ToastUtils;

import javax.inject.Inject;

public class MoreFragmentF extends BaseFragmentForApp implements MoreContract.VersionView {

  @Inject MorePresenter presenter;
  @Inject LoginAssist loginAssist;
  @BindView(R.id.version_text_view) TextView version_text_view;
  @BindView(R.id.logout_button) TextView logout_button;
  Unbinder unbinder;
  /**
   * Installed version code, read in onViewCreated. It is 0 when package info is missing, so any
   * positive server version then counts as newer.
   */
  private int versionCode = 0;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_user_more, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setPageTitle(R.string.me_more_title);
    // Injection must come before attachView, because presenter and loginAssist are null until this
    // line runs.
    ComponentHolder.getFragmentComponent().inject(this);
    presenter.attachView(this);
    PackageInfo pi = DeviceCollector.getPackageInfo(ApplicationController.getAppContext());
    // For versionName 1.2.0 the label becomes V1.2.0. With no package info, or an empty name, the
    // label keeps its layout text.
    String versionName = pi == null ? "" : pi.versionName;
    versionCode = pi == null ? 0 : pi.versionCode;
    if (!TextUtils.isEmpty(versionName)) {
      versionName = "V" + versionName;
      version_text_view.setText(versionName);
    }
  }

  @Override public void onSupportVisible() {
    super.onSupportVisible();
    // Re-checked on every visibility change, so the button follows logins or logouts made on other
    // screens; relies on loginAssist having been injected in onViewCreated.
    if (loginAssist.isLoggedIn()) {
      logout_button.setVisibility(View.VISIBLE);
    } else {
      logout_button.setVisibility(View.GONE);
    }
  }

  @OnClick({
      R.id.header_back_button, R.id.more_check_version_view, R.id.me_argeement_view,
      R.id.logout_button
  }) @Override
  public void onClick(View v) {
    super.onClick(v);
  }

  @Override protected void clickEvent(@IdRes Integer id) {
    super.clickEvent(id);
    // id is an Integer compared against int constants, so it is unboxed and a null id would throw
    // NullPointerException.
    if (id == R.id.me_argeement_view) {
      UmsAgent.onEvent(_mActivity, "more_agreement");
      // The agreement page opens only after a successful login; cancelling does nothing.
      loginAssist.startLogin(this, false, new LoginAssist.LoginCallback() {
          @Override public void onLoginSuccess(User user) {
            startResourcePage("300012", MoreFragmentF.this);
          }

          @Override public void onLoginCancel() {

          }
        });
    } else if (id == R.id.more_check_version_view) {
      trackEvent("more_newversion");
      presenter.checkVersion();
    } else if (id == R.id.logout_button) {
      // The button is hidden and the login page opened right away, without waiting for the logout
      // call to finish.
      logout_button.setVisibility(View.GONE);
      presenter.logout();
      startFragment(LoginRegistMainFragment.class);
    }
  }

  @Override public boolean onBackPressedSupport() {
    pop();
    return true;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding clears the bound views and listeners; a second call throws IllegalStateException
    // from the binding.
    unbinder.unbind();
  }

  @Override public void onVersionLoaded(AppVersion response) {
    if (response != null && response.getCurrVerId() != null) {
      int currVerId = response.getCurrVerId();
      // Example: installed code 12 and server value 13 open the update flow. A server value of 12,
      // a null response or a null id fall through to the no-update toast.
      if (currVerId > versionCode) {
        VersionUpdater.checkUpdate(response, false, _mActivity);
        return;
      }
    }
    ToastUtils.toastShort(_mActivity, R.string.more_check_version_hint);
  }
}
