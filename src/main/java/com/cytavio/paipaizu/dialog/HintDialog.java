/*
 * Shows a single-button notice with an optional title and a body text, built from dialog_hint in
 * every constructor. The cancel button and a cancel of the dialog follow the same path: dismiss,
 * clear the inherited showing flag, then call the listener's onCancelClick if one is set. Tapping
 * outside never closes it.
 */
package com.cytavio.paipaizu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavio.paipaizu.R;

public class HintDialog extends BaseDialog {

    public interface HintDialogListener {
        void onCancelClick();
    }

    /**
     * Null until setListener is called; every callback checks for null, so the dialog also works
     * without a listener.
     */
    private HintDialogListener listener;

    private TextView titleView;
    private TextView contentView;

    public HintDialog(Context context) {
        super(context,R.style.full_screen_dialog3);
        initView(context);
    }

    public HintDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected HintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);

        titleView = (TextView) view.findViewById(R.id.dialog_hint_title_text_view);
        contentView = (TextView) view.findViewById(R.id.dialog_hint_content_text_view);

        // Outside taps are ignored, so the dialog closes only through the button or a cancel such
        // as the back key, both of which reach the listener below.
        setCanceledOnTouchOutside(false);

        setContentView(view);

        view.findViewById(R.id.dialog_hint_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                HintDialog.this.showing = false;
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });

        // A cancel ends up here too, so the listener hears onCancelClick whether the user pressed
        // the button or cancelled the dialog.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
                HintDialog.this.showing = false;
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    public void setListener(HintDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty text is ignored, which leaves the title with the text and visibility the
     * layout gave it. Once text has been shown, this method cannot hide the title again.
     */
    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setContentText(String contentText) {
        contentView.setText(contentText);
    }

    public void setContentTextRes(int contentTextRes) {
        contentView.setText(contentTextRes);
    }

}
