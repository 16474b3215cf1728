/*
 * Binds a KefuFragmentF to its layout. The constructor sets the fragment's text field and attaches
 * debounced listeners to three clickable views that all call the fragment's onClick; unbind clears
 * the field and those listeners. The binding keeps its own references to the three clickable views
 * because none of them is stored on the fragment.
 */
package com.cytavio.paipaizu.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class KefuFragmentF_ViewBinding<T extends KefuFragmentF> implements Unbinder {
  /**
   * Set to null by unbind, which then treats a second call as an error.
   */
  protected T target;

  private View copyWxView;

  private View feedbackView;

  private View backButtonView;

  @UiThread
  public KefuFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound before the listeners are attached; a missing view, or one that is not a TextView,
    // makes this lookup throw.
    target.fragment_user_kefu_weixin_text = Utils.findRequiredViewAsType(source, R.id.fragment_user_kefu_weixin_text, "field 'fragment_user_kefu_weixin_text'", TextView.class);
    // The description names only a method, so this lookup attaches a listener and sets no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.view_copy_wx, "method 'onClick'");
    copyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_feedback_view, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    backButtonView = view;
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
    // A repeated unbind throws here, which would happen if KefuFragmentF.onDestroyView ran twice
    // for one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The text field is cleared before the listeners so the fragment drops its view reference even
    // though the views themselves stay attached to the layout.
    target.fragment_user_kefu_weixin_text = null;

    copyWxView.setOnClickListener(null);
    copyWxView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
