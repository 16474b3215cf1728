/*
 * Connects the fragment's fields to views in its inflated layout. The constructor looks up the
 * three EditTexts and two TextViews as required views. It attaches debouncing click listeners to
 * the captcha button, the commit button and the header back button, all forwarding to
 * target.onClick. unbind reverses each step and may run only once.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class ForgetPasswordFragmentF_ViewBinding<T extends ForgetPasswordFragmentF> implements Unbinder {
  /**
   * Becomes null once unbind finishes, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View captchaButtonView;

  private View commitButtonView;

  private View backButtonView;

  @UiThread
  public ForgetPasswordFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.usernameEditView = Utils.findRequiredViewAsType(source, R.id.forget_password_username_edit_view, "field 'usernameEditView'", EditText.class);
    target.passwordEditView = Utils.findRequiredViewAsType(source, R.id.forget_password_password_edit_view, "field 'passwordEditView'", EditText.class);
    target.captchaEditView = Utils.findRequiredViewAsType(source, R.id.forget_pwd_captcha_edit_view, "field 'captchaEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_captcha_button, "field 'captchaButton' and method 'onClick'");
    target.captchaButton = Utils.castView(view, R.id.forget_password_captcha_button, "field 'captchaButton'", TextView.class);
    captchaButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after another one. This keeps a
    // double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.forget_password_button, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has no field on the fragment; only its listener is stored.
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws an IllegalStateException instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameEditView = null;
    target.passwordEditView = null;
    target.captchaEditView = null;
    target.captchaButton = null;
    target.commitButton = null;

    captchaButtonView.setOnClickListener(null);
    captchaButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
