/*
 * On click, shows the soft keyboard through the fragment's activity when the input method reports
 * no active view, then moves focus to the clicked view; any exception is printed and the click
 * otherwise has no effect.
 */
package com.cytavio.paipaizu.views.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.SupportFragment;

public class ShowKeyboardClickListener implements View.OnClickListener {
    private SupportFragment fragment;
    private ShowKeyboardClickListener(){
    }

    public ShowKeyboardClickListener(SupportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // A detached fragment has no activity, so nothing happens then.
            if (fragment != null && fragment.getActivity() != null){
                InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && !imm.isActive()) {
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    v.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
