/*
 * Wires LoginFragment's six view fields to views in the inflated layout and sends clicks on the
 * login button, the password-visibility icon and the forget-password link to the fragment's
 * onClick; unbind reverses every assignment and listener.
 */
package com.cytavio.paipaizu.business.login;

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

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View viewLoginText;

  private View viewPwdLook;

  private View viewForgetPassword;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has the wrong
    // type.
    target.login_phone_editView = Utils.findRequiredViewAsType(source, R.id.login_phone_editView, "field 'login_phone_editView'", EditText.class);
    target.login_pwd_editView = Utils.findRequiredViewAsType(source, R.id.login_pwd_editView, "field 'login_pwd_editView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_textView, "field 'login_textView' and method 'onClick'");
    target.login_textView = Utils.castView(view, R.id.login_textView, "field 'login_textView'", TextView.class);
    viewLoginText = view;
    // The debouncing listener drops clicks that follow too quickly on the previous one, so a burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_look_image_view, "field 'login_pwd_look_image_view' and method 'onClick'");
    target.login_pwd_look_image_view = Utils.castView(view, R.id.login_pwd_look_image_view, "field 'login_pwd_look_image_view'", ImageView.class);
    viewPwdLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.login_pwd_icon_view = Utils.findRequiredViewAsType(source, R.id.login_pwd_icon_view, "field 'login_pwd_icon_view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_forget_password_view, "field 'login_forget_password_view' and method 'onClick'");
    // No cast is needed because this field is declared as a plain View.
    target.login_forget_password_view = view;
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_phone_editView = null;
    target.login_pwd_editView = null;
    target.login_textView = null;
    target.login_pwd_look_image_view = null;
    target.login_pwd_icon_view = null;
    target.login_forget_password_view = null;

    // Listeners are removed and references dropped so the views stop holding on to the fragment.
    viewLoginText.setOnClickListener(null);
    viewLoginText = null;
    viewPwdLook.setOnClickListener(null);
    viewPwdLook = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;

    this.target = null;
  }
}
