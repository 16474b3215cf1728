/*
 * Connects the three radio views in MsgMainFragment's layout to its fields and clears them again.
 * ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 */
package com.cytavio.paipaizu.business.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class MsgMainFragment_ViewBinding<T extends MsgMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type, so layout mismatches show up at bind time.
    target.messageRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_massage_radio_group, "field 'messageRadioGroup'", RadioGroup.class);
    target.sysMsgRadioButton = Utils.findRequiredViewAsType(source, R.id.user_massage_sys_radio_button, "field 'sysMsgRadioButton'", RadioButton.class);
    target.personalRadioButton = Utils.findRequiredViewAsType(source, R.id.user_massage_personal_radio_button, "field 'personalRadioButton'", RadioButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageRadioGroup = null;
    target.sysMsgRadioButton = null;
    target.personalRadioButton = null;

    // Clearing the reference lets the fragment be collected and marks this binding as used up.
    this.target = null;
  }
}
