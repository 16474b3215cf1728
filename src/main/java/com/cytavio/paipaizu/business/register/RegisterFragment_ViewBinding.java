/*
 * Binds RegisterFragment's view fields and click handling with Butter Knife. The constructor looks
 * up each view by id in the inflated source and stores it in the matching fragment field. For the
 * password-look image, the auth-code text and the register text, it also installs a listener that
 * forwards clicks to target.onClick. unbind reverses this: it clears every fragment field,
 * detaches the three listeners and drops the target, so it can run only once per binding.
 */
package com.cytavio.paipaizu.business.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;
import com.zealfi.common.views.CustomCheckBox;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are also kept here so that unbind can remove their listeners after
   * the fragment fields have been cleared.
   */
  private View pwdLookImageView;

  private View authCodeTextView;

  private View registerTextView;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every bound id.
    target.register_phone_editView = Utils.findRequiredViewAsType(source, R.id.register_phone_editView, "field 'register_phone_editView'", EditText.class);
    target.register_pwd_editView = Utils.findRequiredViewAsType(source, R.id.register_pwd_editView, "field 'register_pwd_editView'", EditText.class);
    target.register_auth_code_editView = Utils.findRequiredViewAsType(source, R.id.register_auth_code_editView, "field 'register_auth_code_editView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_pwd_look_image_view, "field 'register_pwd_look_image_view' and method 'onClick'");
    target.register_pwd_look_image_view = Utils.castView(view, R.id.register_pwd_look_image_view, "field 'register_pwd_look_image_view'", ImageView.class);
    pwdLookImageView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All three
    // views share the fragment's single onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_auth_code_textView, "field 'register_auth_code_textView' and method 'onClick'");
    target.register_auth_code_textView = Utils.castView(view, R.id.register_auth_code_textView, "field 'register_auth_code_textView'", TextView.class);
    authCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.register_host_text_view = Utils.findRequiredViewAsType(source, R.id.register_host_text_view, "field 'register_host_text_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_textView, "field 'register_textView' and method 'onClick'");
    target.register_textView = Utils.castView(view, R.id.register_textView, "field 'register_textView'", TextView.class);
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.regedit_agreement_checkbox, "field 'agreementCheckBox'", CustomCheckBox.class);
    target.register_pwd_icon_view = Utils.findRequiredViewAsType(source, R.id.register_pwd_icon_view, "field 'register_pwd_icon_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks a binding that was already unbound, so a second call throws instead
    // of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.register_phone_editView = null;
    target.register_pwd_editView = null;
    target.register_auth_code_editView = null;
    target.register_pwd_look_image_view = null;
    target.register_auth_code_textView = null;
    target.register_host_text_view = null;
    target.register_textView = null;
    target.agreementCheckBox = null;
    target.register_pwd_icon_view = null;

    pwdLookImageView.setOnClickListener(null);
    pwdLookImageView = null;
    authCodeTextView.setOnClickListener(null);
    authCodeTextView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;

    // Clearing target last lets the check at the top catch any later unbind call.
    this.target = null;
  }
}
