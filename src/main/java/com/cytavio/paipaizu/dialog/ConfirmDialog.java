/*
 * Adapts WarningDialog to confirm and cancel names: each setter forwards to its WarningDialog
 * counterpart, and the listener is wrapped so that cancel clicks reach onCancel and ok clicks
 * reach onConfirm.
 */
package com.cytavio.paipaizu.dialog;

import android.content.Context;

/**
 * A message with cancel and confirm buttons: WarningDialog under the names the video pages use.
 */
public class ConfirmDialog extends WarningDialog {

    public interface DialogListener {
        void onCancel();

        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setConfirmButton(String text, int textColor) {
        setOkButtonStyle(text, textColor);
    }

    public void setCancelButton(String text, int textColor) {
        setCancelButtonStyle(text, textColor);
    }

    /**
     * The message is shown as WarningDialog's title text and is given as a string resource id.
     */
    public void setMessage(int messageRes) {
        setTitleTextRes(messageRes);
    }

    public void setDialogListener(final DialogListener listener) {
        // A null listener is passed on as null rather than wrapped, so it clears the callbacks.
        setListener(listener == null ? null : new WarningDialogListener() {
            @Override
            public void onCancelClick() {
                listener.onCancel();
            }

            @Override
            public void onOkClick() {
                listener.onConfirm();
            }
        });
    }
}
