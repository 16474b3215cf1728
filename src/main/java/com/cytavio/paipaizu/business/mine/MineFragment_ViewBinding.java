/*
 * Binds MineFragment's layout views to its fields and routes clicks on ten views to its onClick.
 * The constructor looks up each required id in the inflated view, casts it where the field has a
 * specific type, and attaches a DebouncingOnClickListener. unbind reverses this: it nulls the
 * fragment's fields, detaches every listener and clears target. The private View fields keep the
 * clickable views so unbind can still reach them after the fragment's own fields are cleared.
 */
package com.cytavio.paipaizu.business.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;
import com.zealfi.common.views.XCRoundImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; once it is null, a second unbind
     * throws IllegalStateException.
     */
    protected T target;

    /**
     * Three of these views are also fragment fields; the other seven are kept only here so their
     * listeners can be removed in unbind.
     */
    private View viewHeadImg;
    private View viewLogin;
    private View viewRepayBill;
    private View viewCurrentOrder;
    private View viewInfoCheck;
    private View viewBankCard;
    private View viewMore;
    private View viewKefu;
    private View viewSafeSetting;
    private View viewHelp;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and its message uses the
        // description string that names the field and method.
        view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mine_head_img' and method 'onClick'");
        // castView fails with the field description if the found view is not an XCRoundImageView.
        target.mine_head_img = Utils.castView(view, R.id.mine_head_img, "field 'mine_head_img'", XCRoundImageView.class);
        viewHeadImg = view;
        // The debouncing listener lets rapid repeated taps run onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view has no click handler, so no listener is attached and no private reference is
        // kept for it.
        target.mine_login_info_text_view = Utils.findRequiredViewAsType(source, R.id.mine_login_info_text_view, "field 'mine_login_info_text_view'", TextView.class);

        view = Utils.findRequiredView(source, R.id.mine_login_view, "field 'mine_login_view' and method 'onClick'");
        target.mine_login_view = Utils.castView(view, R.id.mine_login_view, "field 'mine_login_view'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_repay_bill_view, "field 'mine_repay_bill_view' and method 'onClick'");
        // The fragment field is a plain View, so no cast is needed here.
        target.mine_repay_bill_view = view;
        viewRepayBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The divider is bound for visibility changes only and gets no listener.
        target.mine_repay_bill_view_line = Utils.findRequiredView(source, R.id.mine_repay_bill_view_line, "field 'mine_repay_bill_view_line'");

        // Only the click is wired; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.mine_current_order_view, "method 'onClick'");
        viewCurrentOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_bank_card_view, "method 'onClick'");
        viewBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_safe_setting_view, "method 'onClick'");
        viewSafeSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_help_view, "method 'onClick'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_kefu_view, "method 'onClick'");
        viewKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_more_view, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_info_check_view, "method 'onClick'");
        viewInfoCheck = view;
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

        // The fragment's fields are nulled first, and the fragment has to treat them as absent
        // until it is bound again.
        target.mine_head_img = null;
        target.mine_login_info_text_view = null;
        target.mine_login_view = null;
        target.mine_repay_bill_view = null;
        target.mine_repay_bill_view_line = null;

        // Each anonymous listener holds target, so detaching it stops the views from keeping the
        // fragment reachable.
        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRepayBill.setOnClickListener(null);
        viewRepayBill = null;
        viewCurrentOrder.setOnClickListener(null);
        viewCurrentOrder = null;
        viewBankCard.setOnClickListener(null);
        viewBankCard = null;
        viewSafeSetting.setOnClickListener(null);
        viewSafeSetting = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewKefu.setOnClickListener(null);
        viewKefu = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewInfoCheck.setOnClickListener(null);
        viewInfoCheck = null;

        this.target = null;
    }
}
