/*
 * Displays a title and a message from dialog_getui_msg, optionally with tappable links, behind one
 * button. An outside tap, any other cancel and the button each dismiss the dialog and then report
 * onCancelClick to the listener if one is set. The text setters use views found in initView, which
 * every constructor runs first, so they can be called right after construction.
 */
package com.cytavio.paipaizu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavio.paipaizu.R;

public class MessageDialog extends BaseDialog {

    public interface MessageDialogListener {
        void onCancelClick();
    }

    private MessageDialogListener listener;

    private TextView titleView;
    private TextView contentView;

    public MessageDialog(Context context) {
        super(context, R.style.full_screen_dialog2);
        initView(context);
    }

    public MessageDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected MessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setContentText(String contentText) {
        contentView.setText(contentText);
    }

    /**
     * LinkMovementMethod makes ClickableSpan or URLSpan ranges in the text respond to taps. A
     * plain String has no spans, so nothing in it becomes clickable.
     */
    public void setLinkContent(CharSequence content){
        contentView.setText(content);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContentTextRes(int contentTextRes) {
        contentView.setText(contentTextRes);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_getui_msg, null);

        // An outside tap cancels the dialog. That goes through the OnCancelListener below and so
        // also reaches onCancelClick.
        setCanceledOnTouchOutside(true);

        setContentView(view);

        // Looked up in the inflated view after setContentView. The setters rely on these being
        // non-null.
        titleView = (TextView) view.findViewById(R.id.dialog_msg_title_text_view);
        contentView = (TextView) view.findViewById(R.id.dialog_msg_content_text_view);

        view.findViewById(R.id.dialog_msg_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });

        // Treats outside taps and other cancels the same as the button, so callers need only one
        // callback for every way of closing.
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
}
