/*
 * Connects an AuthItemsFragment to its inflated layout. The constructor looks up fourteen views
 * into the fragment's fields and attaches debounced click listeners that all route to the
 * fragment's single onClick, and unbind reverses this. The four row containers and the header back
 * button also keep a private reference so their listeners can be removed later; the back button is
 * not stored on the fragment. Construction is marked for the UI thread, and unbind may run only
 * once.
 */
package com.cytavio.paipaizu.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class AuthItemsFragment_ViewBinding<T extends AuthItemsFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects a repeated call.
   */
  protected T target;

  private View identifyLlView;

  private View baseinfoLlView;

  private View mediaLlView;

  private View bankBindLlView;

  private View headerBackButtonView;

  @UiThread
  public AuthItemsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each clickable lookup, so each result is copied into its
    // private field before the local is reassigned.
    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // method so the failure message points at the broken binding.
    view = Utils.findRequiredView(source, R.id.identify_ll, "field 'identify_ll' and method 'onClick'");
    target.identify_ll = view;
    identifyLlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once. Every listener passes the clicked view on, which lets onClick tell the rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseinfo_ll, "field 'baseinfo_ll' and method 'onClick'");
    target.baseinfo_ll = view;
    baseinfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_ll, "field 'media_ll' and method 'onClick'");
    target.media_ll = view;
    mediaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_bind_ll, "field 'bank_bind_ll' and method 'onClick'");
    target.bank_bind_ll = view;
    bankBindLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups also check the view's class and fail if it is not the requested TextView or
    // ImageView. Note that commitButton is bound from the auth_apply_button id.
    target.identify_status = Utils.findRequiredViewAsType(source, R.id.identify_status, "field 'identify_status'", TextView.class);
    target.baseinfo_status = Utils.findRequiredViewAsType(source, R.id.baseinfo_status, "field 'baseinfo_status'", TextView.class);
    target.media_status = Utils.findRequiredViewAsType(source, R.id.media_status, "field 'media_status'", TextView.class);
    target.bank_bind_status = Utils.findRequiredViewAsType(source, R.id.bank_bind_status, "field 'bank_bind_status'", TextView.class);
    target.identify_ic = Utils.findRequiredViewAsType(source, R.id.identify_ic, "field 'identify_ic'", ImageView.class);
    target.baseinfo_ic = Utils.findRequiredViewAsType(source, R.id.baseinfo_ic, "field 'baseinfo_ic'", ImageView.class);
    target.media_ic = Utils.findRequiredViewAsType(source, R.id.media_ic, "field 'media_ic'", ImageView.class);
    target.bank_bind_ic = Utils.findRequiredViewAsType(source, R.id.bank_bind_ic, "field 'bank_bind_ic'", ImageView.class);
    target.authResultTextView = Utils.findRequiredViewAsType(source, R.id.authResultTextView, "field 'authResultTextView'", TextView.class);
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.auth_apply_button, "field 'commitButton'", TextView.class);
    // The back button only gets a listener; since no fragment field is set for it, unbind has
    // nothing to null on target for this view.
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
    // Copying to a local lets the cleared-state check and the field clearing work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are released first, so the fragment holds no layout references
    // once unbind returns.
    target.identify_ll = null;
    target.baseinfo_ll = null;
    target.media_ll = null;
    target.bank_bind_ll = null;
    target.identify_status = null;
    target.baseinfo_status = null;
    target.media_status = null;
    target.bank_bind_status = null;
    target.identify_ic = null;
    target.baseinfo_ic = null;
    target.media_ic = null;
    target.bank_bind_ic = null;
    target.authResultTextView = null;
    target.commitButton = null;

    // The anonymous listeners capture target, so detaching them from the views stops the views
    // from keeping the fragment reachable.
    identifyLlView.setOnClickListener(null);
    identifyLlView = null;
    baseinfoLlView.setOnClickListener(null);
    baseinfoLlView = null;
    mediaLlView.setOnClickListener(null);
    mediaLlView = null;
    bankBindLlView.setOnClickListener(null);
    bankBindLlView = null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;

    // Clearing target last makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}
