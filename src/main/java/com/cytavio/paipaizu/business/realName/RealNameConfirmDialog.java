/*
 * Shows the entered name and ID number for the user to check, with a cancel control and an OK
 * control. Every constructor inflates the same layout through setupViews, so setInfo and the click
 * handlers work whichever constructor is used. Either control dismisses the dialog first and then
 * calls the matching method on the listener, if one is set. Touching outside also closes the
 * dialog, but without any ConfirmDialogListener call.
 */
package com.cytavio.paipaizu.business.realName;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.dialog.BaseDialog;

public class RealNameConfirmDialog extends BaseDialog {

    public interface ConfirmDialogListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * May stay null; both click handlers check it before calling.
     */
    private ConfirmDialogListener listener;
    private TextView nameTextView, identityTextView;

    public RealNameConfirmDialog(Context context) {
        super(context, R.style.full_screen_dialog2);
        setupViews(context);
    }

    public RealNameConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupViews(context);
    }

    protected RealNameConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupViews(context);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Can be called any time after construction, because each constructor fills both TextView
     * fields; the text is shown exactly as passed.
     */
    public void setInfo(String name, String identity) {
        nameTextView.setText(name);
        identityTextView.setText(identity);
    }

    private void setupViews(Context context) {

        // Inflated with no parent view; setContentView below attaches it to the dialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_real_name_confirm, null);

        setCanceledOnTouchOutside(true);
        setContentView(contentView);

        nameTextView = (TextView) contentView.findViewById(R.id.dialog_auth_real_name_name_text_view);
        identityTextView = (TextView) contentView.findViewById(R.id.dialog_auth_real_name_identity_text_view);

        contentView.findViewById(R.id.dialog_auth_real_name_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        contentView.findViewById(R.id.dialog_auth_real_name_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: dismiss first, then notify the listener if present.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
