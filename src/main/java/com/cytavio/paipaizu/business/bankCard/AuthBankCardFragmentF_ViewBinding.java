/*
 * Connects an AuthBankCardFragmentF to its inflated layout: the constructor looks up each view by
 * id in source, stores it in a target field and routes clicks on the commit, captcha and header
 * back views to target.onClick. unbind undoes this by nulling those fields, detaching the three
 * listeners and dropping the target, so it can run only once per binding. Any id missing from the
 * layout makes the constructor fail, since every lookup is a required one.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class AuthBankCardFragmentF_ViewBinding<T extends AuthBankCardFragmentF> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well as in the target so unbind can still reach them to
   * remove listeners after the target's fields are nulled; the back button has no target field at
   * all.
   */
  private View headerBackButtonView;

  private View commitButtonView;

  private View captchaButtonView;

  @UiThread
  public AuthBankCardFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent or the view is not
    // of the given class.
    target.bankCardInfoErrorView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_info_error_view, "field 'bankCardInfoErrorView'", LinearLayout.class);
    target.bankCardInfoErrorTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_info_error_text_view, "field 'bankCardInfoErrorTextView'", TextView.class);
    target.cardAddNumTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_num_text_view, "field 'cardAddNumTextView'", EditText.class);
    target.cardAddTypeLine = Utils.findRequiredView(source, R.id.auth_bank_card_add_type_line, "field 'cardAddTypeLine'");
    target.cardAddTypeView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_type_view, "field 'cardAddTypeView'", LinearLayout.class);
    target.bankAddIconImageView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_bank_icon_image_view, "field 'bankAddIconImageView'", ImageView.class);
    target.bankAddNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_bank_name_text_view, "field 'bankAddNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_bank_card_commit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.auth_bank_card_commit_button, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    // The debouncing listener drops clicks that arrive before the re-enable step it posts after a
    // handled click has run, so a quick double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.bankCardHintView = Utils.findRequiredViewAsType(source, R.id.bankCardHintView, "field 'bankCardHintView'", TextView.class);
    target.et_phone_num_bankcard=Utils.findRequiredViewAsType(source, R.id.phone_num_bankcard, "field 'et_phone_num_bankcard'", EditText.class);
    // The captcha button shares the one onClick with commit and back, so the target must tell them
    // apart by the clicked view.
    view= Utils.findRequiredView(source, R.id.regedit_captcha_button, "field 'captchaButton' and method 'onClick'");
    target.captchaButton=Utils.castView(view,R.id.regedit_captcha_button,"field 'captchaButton'",TextView.class);
    captchaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_veri_code=Utils.findRequiredViewAsType(source,R.id.et_veri_code,"field 'et_veri_code'",EditText.class);


    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    headerBackButtonView = view;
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
    // target doubles as the bound flag: once it is null a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bankCardInfoErrorView = null;
    target.bankCardInfoErrorTextView = null;
    target.cardAddNumTextView = null;
    target.cardAddTypeLine = null;
    target.cardAddTypeView = null;
    target.bankAddIconImageView = null;
    target.bankAddNameTextView = null;
    target.commitButton = null;
    target.bankCardHintView = null;
    target.et_phone_num_bankcard = null;
    target.captchaButton = null;
    target.et_veri_code= null;

    // Removing listeners through the private copies releases the anonymous listeners, each of
    // which holds the target.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    captchaButtonView.setOnClickListener(null);
    captchaButtonView=null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;

    this.target = null;
  }
}
