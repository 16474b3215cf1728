package com.cytavio.paipaizu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs. It keeps a showing flag that subclasses read and clear, and can
 * stretch its window over the whole screen.
 */
public class BaseDialog extends Dialog {

    protected boolean showing;

    private boolean fullScreen;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * When set, the window is laid out to match the screen each time the dialog is shown.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void show() {
        super.show();
        showing = true;
        Window window = getWindow();
        if (fullScreen && window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }
}
