/*
 * Connects MoreFragmentF to its layout. The constructor looks up the version label and logout
 * button into the fragment's fields and wires four clickable views to the fragment's onClick.
 * unbind reverses all of this once and then clears target, so a second unbind throws.
 */
package com.cytavio.paipaizu.business.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class MoreFragmentF_ViewBinding<T extends MoreFragmentF> implements Unbinder {
  protected T target;

  /**
   * The four view fields exist only so unbind can remove their listeners.
   */
  private View viewHeaderBack;

  private View viewAgreement;

  private View viewCheckVersion;

  private View viewLogout;

  @UiThread
  public MoreFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the id is missing from the layout, so a layout change that
    // drops one of these ids fails at bind time rather than on first use.
    target.version_text_view = Utils.findRequiredViewAsType(source, R.id.version_text_view, "field 'version_text_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'logout_button' and method 'onClick'");
    target.logout_button = Utils.castView(view, R.id.logout_button, "field 'logout_button'", TextView.class);
    viewLogout = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread has handled the
    // current one, which keeps a double tap from, for example, calling logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_argeement_view, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_check_version_view, "method 'onClick'");
    viewCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is non-null exactly until unbind finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version_text_view = null;
    target.logout_button = null;

    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;

    this.target = null;
  }
}
