/*
 * Switches the visibility of every child. showContent hides the empty notice and shows all other
 * children. showEmpty adds a full-size TextView the first time, then shows only that view. The
 * notice is recognised by reference, so children added later count as content.
 */
package com.cytavio.paipaizu.views.multiplestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A container that shows either its content (the children from the layout) or an empty notice.
 */
public class MultipleStatusView extends FrameLayout {

    private TextView emptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        // Before showEmpty has run, emptyView is null, so every child is made visible.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? View.GONE : View.VISIBLE);
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? View.VISIBLE : View.GONE);
        }
    }
}
