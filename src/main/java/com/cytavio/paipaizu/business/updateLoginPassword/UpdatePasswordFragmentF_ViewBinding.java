/*
 * Connects UpdatePasswordFragmentF to its inflated layout for ButterKnife. The constructor looks
 * up each required view and casts the ones the fragment keeps to their declared widget types. It
 * gives the two eye icons, the commit button and the header back button a debounced listener that
 * calls the fragment's onClick. unbind clears the five fragment fields, detaches all four
 * listeners, and can run once.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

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

public class UpdatePasswordFragmentF_ViewBinding<T extends UpdatePasswordFragmentF> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners; the back
   * button has no fragment field, so this is its only reference.
   */
  private View oldPasswordEyeImageViewInjectedField;

  private View newPasswordEyeImageViewInjectedField;

  private View commitButtonInjectedField;

  private View backButtonViewInjectedField;

  @UiThread
  public UpdatePasswordFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
    // layout mismatch fails when the fragment is bound rather than on first use.
    target.oldPasswordTextView = Utils.findRequiredViewAsType(source, R.id.update_password_old_password_text_view, "field 'oldPasswordTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_password_old_password_eye_image_view, "field 'oldPasswordEyeImageView' and method 'onClick'");
    // The view is looked up once and cast separately, so one object serves as both the typed field
    // and the listener record.
    target.oldPasswordEyeImageView = Utils.castView(view, R.id.update_password_old_password_eye_image_view, "field 'oldPasswordEyeImageView'", ImageView.class);
    oldPasswordEyeImageViewInjectedField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPasswordTextView = Utils.findRequiredViewAsType(source, R.id.update_password_new_password_text_view, "field 'newPasswordTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_password_new_password_eye_image_view, "field 'newPasswordEyeImageView' and method 'onClick'");
    target.newPasswordEyeImageView = Utils.castView(view, R.id.update_password_new_password_eye_image_view, "field 'newPasswordEyeImageView'", ImageView.class);
    newPasswordEyeImageViewInjectedField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.update_password_button, "field 'commitButton'", TextView.class);
    commitButtonInjectedField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // header_back_button is looked up in the fragment's own inflated layout, so that layout has to
    // include the header.
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    backButtonViewInjectedField = view;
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
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPasswordTextView = null;
    target.oldPasswordEyeImageView = null;
    target.newPasswordTextView = null;
    target.newPasswordEyeImageView = null;
    target.commitButton = null;

    oldPasswordEyeImageViewInjectedField.setOnClickListener(null);
    oldPasswordEyeImageViewInjectedField = null;
    newPasswordEyeImageViewInjectedField.setOnClickListener(null);
    newPasswordEyeImageViewInjectedField = null;
    commitButtonInjectedField.setOnClickListener(null);
    commitButtonInjectedField = null;
    backButtonViewInjectedField.setOnClickListener(null);
    backButtonViewInjectedField = null;

    this.target = null;
  }
}
