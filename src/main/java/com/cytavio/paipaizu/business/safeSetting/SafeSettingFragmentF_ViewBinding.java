/*
 * Connects SafeSettingFragmentF to its inflated layout for ButterKnife. The constructor looks up
 * the two telephone-entry views plus the back and password-change views, stores them on the
 * fragment or in private fields, and routes their clicks to the fragment's onClick. unbind
 * reverses this and may run once per binding.
 */
package com.cytavio.paipaizu.business.safeSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class SafeSettingFragmentF_ViewBinding<T extends SafeSettingFragmentF> implements Unbinder {
  protected T target;

  /**
   * The private View fields keep the click targets so unbind can detach their listeners, including
   * for views the fragment has no field for.
   */
  private View updateTelViewInjectedField;

  private View backButtonViewInjectedField;

  private View modifyPasswordViewInjectedField;

  @UiThread
  public SafeSettingFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message text names what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.user_safe_setting_update_tel_view, "field 'user_safe_setting_update_tel_view' and method 'onClick'");
    target.user_safe_setting_update_tel_view = view;
    updateTelViewInjectedField = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // itself on the main thread, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_safe_setting_update_tel_line_view = Utils.findRequiredView(source, R.id.user_safe_setting_update_tel_line_view, "field 'user_safe_setting_update_tel_line_view'");
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    backButtonViewInjectedField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_safe_setting_modify_login_password_view, "method 'onClick'");
    modifyPasswordViewInjectedField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_safe_setting_update_tel_view = null;
    target.user_safe_setting_update_tel_line_view = null;

    updateTelViewInjectedField.setOnClickListener(null);
    updateTelViewInjectedField = null;
    backButtonViewInjectedField.setOnClickListener(null);
    backButtonViewInjectedField = null;
    modifyPasswordViewInjectedField.setOnClickListener(null);
    modifyPasswordViewInjectedField = null;

    this.target = null;
  }
}
