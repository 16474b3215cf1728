/*
 * Asks the user to confirm or decline, using one text view plus a cancel and an ok button from the
 * dialog_permiss layout. The ok button reports onOkClick. The cancel button, an outside tap or any
 * other cancel reports onCancelClick, each after dismissing. The button setters do not keep
 * fields; they look the buttons up by id on the dialog at each call. This works because every
 * constructor has already set the content view through initView.
 */
package com.cytavio.paipaizu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;

public class PermissionDialog extends BaseDialog {

    public interface PermissionDialogListener {

        void onCancelClick();

        void onOkClick();

    }

    /**
     * Optional; each callback checks it for null before calling.
     */
    private PermissionDialogListener listener;
    /**
     * The only text view the dialog keeps. setTitleText, setLinkContent and setTitleTextRes all
     * write to it, so each call replaces what the previous one set.
     */
    private TextView titleView;

    public PermissionDialog(Context context) {
        super(context, R.style.full_screen_dialog2);

        initView(context);
    }

    public PermissionDialog(Context context, int theme) {
        super(context, theme);

        initView(context);
    }

    protected PermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView(context);
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titleText) {
        this.titleView.setText(titleText);
    }
    public void setLinkContent(CharSequence content){
        this.titleView.setText(content);
        this.titleView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public void setTitleTextRes(int titleTextRes) {
        this.titleView.setText(titleTextRes);
    }

    /**
     * Returns the text currently shown, whether it was set as a string, a resource id or link
     * content; toString drops any spans. Returns null only when titleView was not found in the
     * layout.
     */
    public String getTitleText() {
        return titleView != null ? titleView.getText().toString() : null;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permiss, null);
        // True, so an outside tap cancels the dialog, and the OnCancelListener turns that cancel
        // into onCancelClick.
        setCanceledOnTouchOutside(true);

        setContentView(view);

        this.titleView = (TextView) view.findViewById(R.id.dialog_warnning_title_text_view);

        view.findViewById(R.id.dialog_warnning_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });

        view.findViewById(R.id.dialog_warnning_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    /**
     * Dialog.findViewById searches the content view set in initView. textColor is a resolved ARGB
     * color value, not a color resource id.
     */
    public void setCancelButtonStyle(String text, int textColor) {
        TextView cancelBtn = (TextView) findViewById(R.id.dialog_warnning_cancel_button);
        cancelBtn.setText(text);
        cancelBtn.setTextColor(textColor);
    }

    public void setOkButtonStyle(String text, int textColor) {
        TextView cancelBtn = (TextView) findViewById(R.id.dialog_warnning_ok_button);
        cancelBtn.setText(text);
        cancelBtn.setTextColor(textColor);
    }

    public void setCancelButtonText(String text) {
        TextView cancelBtn = (TextView) findViewById(R.id.dialog_warnning_cancel_button);
        cancelBtn.setText(text);
    }

    public void setOkButtonText(String text) {
        TextView cancelBtn = (TextView) findViewById(R.id.dialog_warnning_ok_button);
        cancelBtn.setText(text);
    }

    /**
     * Resolves the string through the application context's resources instead of the dialog's own
     * context.
     */
    public void setCancelButtonTextRes(@StringRes int stringId) {
        TextView cancelBtn = (TextView) findViewById(R.id.dialog_warnning_cancel_button);
        cancelBtn.setText(ApplicationController.getAppContext().getResources().getString(stringId));
    }

    public void setOkButtonTextRes(@StringRes int stringId) {
        TextView cancelBtn = (TextView) findViewById(R.id.dialog_warnning_ok_button);
        cancelBtn.setText(ApplicationController.getAppContext().getResources().getString(stringId));
    }

}
