/*
 * Passes a click on to onValidClick only when at least intervalMillis have gone by since the last
 * accepted click, timed per listener instance, so one instance shared by several views debounces
 * them together.
 */
package com.cytavio.paipaizu.views.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        if (!isRapidClick(v)) {
            onValidClick(v);
        }
    }

    public abstract void onValidClick(View v);

    /**
     * lastClickTime moves only on accepted clicks, so with a 500 ms interval taps at 0, 300 and
     * 600 ms pass, drop and pass.
     */
    private boolean isRapidClick(View v) {
        boolean isRapidClick = false;

        if (System.currentTimeMillis() - lastClickTime < intervalMillis) {
            isRapidClick = true;
        } else {
            lastClickTime = System.currentTimeMillis();
        }

        return isRapidClick;
    }
}
