/*
 * Binds LoginRegistMainFragment's views from a layout. The back icon gets a debounced click
 * listener that forwards to target.onClick, and the tab radio group and its two buttons are looked
 * up by id. unbind clears every bound field and the listener, and may run only once.
 */
package com.cytavio.paipaizu.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class LoginRegistMainFragment_ViewBinding<T extends LoginRegistMainFragment> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public LoginRegistMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.login_regist_back_iv, "field 'login_regist_back_iv' and method 'onClick'");
    target.login_regist_back_iv = (View) view;
    // Kept so unbind can remove the listener after the target field is cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.user_massage_radio_group, "field 'tabGroup'", RadioGroup.class);
    target.sysMsgRadioButton = Utils.findRequiredViewAsType(source, R.id.user_massage_sys_radio_button, "field 'sysMsgRadioButton'", RadioButton.class);
    target.personalRadioButton = Utils.findRequiredViewAsType(source, R.id.user_massage_personal_radio_button, "field 'personalRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_regist_back_iv = null;
    target.tabGroup = null;
    target.sysMsgRadioButton = null;
    target.personalRadioButton = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
