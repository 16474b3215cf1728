/*
 * Connects a BankCardFragmentF to its layout, which has a card info area, an add area, a captcha
 * row, a status view and network success and failure panels. The constructor finds each view by id
 * in source, stores it in one of 22 target fields and wires six clickable views, modify, commit,
 * captcha, header back, quit and reload, to the one target.onClick through debouncing listeners.
 * unbind reverses all of it and clears the target, so each binding can be unbound exactly once.
 * Every lookup is required, so a layout lacking any of these ids fails during construction.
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
import com.cytavio.paipaizu.views.multiplestatus.MultipleStatusView;

public class BankCardFragmentF_ViewBinding<T extends BankCardFragmentF> implements Unbinder {
  protected T target;

  /**
   * Private copies of the six clickable views; unbind needs them to detach listeners, and the
   * header back, quit and reload views have no target field to reach them through.
   */
  private View modifyButtonView;

  private View commitButtonView;

  private View captchaButtonView;

  private View headerBackButtonView;

  private View quitButtonView;

  private View reloadButtonView;

  @UiThread
  public BankCardFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so each private
    // copy must be taken before the next lookup overwrites it.
    View view;
    target.bankCardInfoErrorView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_info_error_view, "field 'bankCardInfoErrorView'", LinearLayout.class);
    target.bankCardInfoErrorTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_info_error_text_view, "field 'bankCardInfoErrorTextView'", TextView.class);
    target.bankCardInfoView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_info_view, "field 'bankCardInfoView'", LinearLayout.class);
    target.bankIconImageView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_bank_icon_image_view, "field 'bankIconImageView'", ImageView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_bank_name_text_view, "field 'bankNameTextView'", TextView.class);
    target.cardNumTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_num_text_view, "field 'cardNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_bank_card_modify_button, "field 'modifyButton' and method 'onClick'");
    // castView checks that the view found under the id is a TextView; the quoted text names the
    // field in the error if it is not.
    target.modifyButton = Utils.castView(view, R.id.auth_bank_card_modify_button, "field 'modifyButton'", TextView.class);
    modifyButtonView = view;
    // The listener drops any click that arrives before the re-enable step it posted after the
    // previous click has run, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Both network panels are bound as plain View with no cast, so any view type under these ids
    // is accepted.
    target.netWorkConnectFailView = Utils.findRequiredView(source, R.id.network_connect_fail, "field 'netWorkConnectFailView'");
    target.netWorkConnectSuccessView = Utils.findRequiredView(source, R.id.network_connect_success, "field 'netWorkConnectSuccessView'");
    target.bankCardInfoAddView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_info_add_view, "field 'bankCardInfoAddView'", LinearLayout.class);
    target.cardAddUserNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_user_name_text_view, "field 'cardAddUserNameTextView'", TextView.class);
    target.cardAddNumTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_num_text_view, "field 'cardAddNumTextView'", EditText.class);
    target.cardAddTypeView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_type_view, "field 'cardAddTypeView'", LinearLayout.class);
    target.bankAddIconImageView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_bank_icon_image_view, "field 'bankAddIconImageView'", ImageView.class);
    target.bankAddNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_bank_card_add_bank_name_text_view, "field 'bankAddNameTextView'", TextView.class);
    target.bank_bind_status_img = Utils.findRequiredViewAsType(source, R.id.bank_bind_status_img, "field 'bank_bind_status_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.auth_bank_card_commit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.auth_bank_card_commit_button, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view= Utils.findRequiredView(source, R.id.regedit_captcha_button, "field 'captchaButton' and method 'onClick'");
    target.captchaButton=Utils.castView(view,R.id.regedit_captcha_button,"field 'captchaButton'",TextView.class);
    captchaButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone_num_bankcard=Utils.findRequiredViewAsType(source,R.id.phone_num_bankcard,"field 'et_phone_num_bankcard'",EditText.class);
    target.et_veri_code=Utils.findRequiredViewAsType(source,R.id.et_veri_code,"field 'et_veri_code'",EditText.class);
    target.bankCardHintView = Utils.findRequiredViewAsType(source, R.id.bankCardHintView, "field 'bankCardHintView'", TextView.class);
    // The status view is bound with the custom MultipleStatusView class, so the id must point at
    // that type or construction fails.
    target.mBankcard_multiplestatusview=Utils.findRequiredViewAsType(source,R.id.bankcard_multiplestatusview,"field 'mBankcard_multiplestatusview'",MultipleStatusView.class);

    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    headerBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The quit and reload buttons are bound for clicks only; all six listeners call the same
    // onClick, which therefore receives each of these views.
    view = Utils.findRequiredView(source, R.id.fail_btn_quit, "method 'onClick'");
    quitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.fail_btn_reload, "method 'onClick'");
    reloadButtonView = view;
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
    // A null target marks a binding already cleared; a second unbind throws rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fields are nulled before listeners are removed; the order does not matter because listeners
    // are reached through the private copies, not the target.
    target.bankCardInfoErrorView = null;
    target.bankCardInfoErrorTextView = null;
    target.bankCardInfoView = null;
    target.bankIconImageView = null;
    target.bankNameTextView = null;
    target.cardNumTextView = null;
    target.modifyButton = null;
    target.netWorkConnectFailView = null;
    target.netWorkConnectSuccessView = null;
    target.bankCardInfoAddView = null;
    target.cardAddUserNameTextView = null;
    target.cardAddNumTextView = null;
    target.cardAddTypeView = null;
    target.bankAddIconImageView = null;
    target.bankAddNameTextView = null;
    target.bank_bind_status_img = null;
    target.commitButton = null;
    target.captchaButton=null;
    target.et_phone_num_bankcard=null;
    target.et_veri_code=null;
    target.bankCardHintView = null;
    target.mBankcard_multiplestatusview=null;

    // Clearing each listener drops the anonymous listener and the target reference it captured.
    modifyButtonView.setOnClickListener(null);
    modifyButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    captchaButtonView.setOnClickListener(null);
    captchaButtonView = null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;
    quitButtonView.setOnClickListener(null);
    quitButtonView = null;
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;

    // Dropping the target last is what arms the check at the top of unbind.
    this.target = null;
  }
}
