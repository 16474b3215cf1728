/*
 * Asks the user to confirm or decline a warning, using one text view plus cancel and ok buttons
 * from dialog_warnning. The ok button reports onOkClick. The cancel button, outside taps and other
 * cancels report onCancelClick, each after dismissing. The dialog also carries a result code and a
 * task id that the caller sets. The dialog never reads them itself; the caller can read them back,
 * for example inside its listener callbacks. The button text and colour setters find the buttons
 * by id at each call, relying on the content view set during construction.
 */
package com.cytavio.paipaizu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavio.paipaizu.R;

public class WarningDialog extends BaseDialog {

    public interface WarningDialogListener {

        void onCancelClick();

        void onOkClick();

    }

    private WarningDialogListener listener;
    private TextView titleView;

    /**
     * Holds 0 until setResultCode is called.
     */
    private int resultCode;
    /**
     * Boxed, so getTaskId returns null until setTaskId is called. Unboxing that null into a long
     * throws a NullPointerException.
     */
    private Long taskId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public WarningDialog(Context context) {
        super(context, R.style.full_screen_dialog2);

        initView(context);
    }

    public WarningDialog(Context context, int theme) {
        super(context, theme);

        initView(context);
    }

    protected WarningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView(context);
    }

    public void setListener(WarningDialogListener listener) {
        this.listener = listener;
    }

    public void ignoreTitle(String text) {
    }

    /**
     * All three title setters write to the same view, so the last call wins. setLinkContent also
     * turns on link taps, and that stays in effect for later setText calls because the movement
     * method is never reset.
     */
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

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warnning, null);
        // An outside tap cancels the dialog, and the OnCancelListener below routes that cancel to
        // onCancelClick.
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
     * textColor is a color value such as 0xFFFF0000 for opaque red, not a color resource id.
     * Passing a resource id would be read as a raw color and show the wrong colour.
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

}
