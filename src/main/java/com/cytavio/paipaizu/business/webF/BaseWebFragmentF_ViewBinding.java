package com.cytavio.paipaizu.business.webF;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the web view, its pull-to-refresh frame and the header of BaseWebFragmentF, and routes the
 * web back button and the retry view to target.onClick.
 */
public class BaseWebFragmentF_ViewBinding<T extends BaseWebFragmentF> implements Unbinder {
    protected T target;

    private View backClickView;
    private View retryClickView;

    @UiThread
    public BaseWebFragmentF_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", LoanWebview.class);
        target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_web_rotate_header_with_view_group_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
        target.headerView = Utils.findRequiredView(source, R.id.header_view, "field 'headerView'");
        View view = Utils.findRequiredView(source, R.id.header_back_button_webview, "field 'backButton' and method 'onClick'");
        target.backButton = Utils.castView(view, R.id.header_back_button_webview, "field 'backButton'", ImageButton.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.header_right_textView = Utils.findRequiredViewAsType(source, R.id.header_right_textView, "field 'header_right_textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retry_container, "method 'onClick'");
        retryClickView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;
        target.ptrFrame = null;
        target.headerView = null;
        target.backButton = null;
        target.header_right_textView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
        retryClickView.setOnClickListener(null);
        retryClickView = null;

        this.target = null;
    }
}
