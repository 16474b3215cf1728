package com.cytavio.paipaizu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;

/**
 * Update prompt with cancel and OK buttons. Each path logs an event through UmsAgent.onEvent
 * before calling the listener.
 */
public class NewVersionDialog extends BaseDialog {

    public interface NewVersionDialogListener {
        void onCancelClick();
        void onOkClick();
    }

    private NewVersionDialogListener listener;

    private TextView titleView;
    private TextView contentView;

    public NewVersionDialog(Context context) {
        super(context, R.style.full_screen_dialog2);
        initView(context);
    }

    public NewVersionDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected NewVersionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void setListener(NewVersionDialogListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty version leaves the title unchanged. For example, "2.1.0" gives
     * "有最新版本（V2.1.0）:".
     */
    public void setVersionText(String version){
        if (!TextUtils.isEmpty(version)) {
            String content = "有最新版本（V"+version+"）:";
            titleView.setText(content);
        }
    }

    public void setContentText(String contentText) {
        contentView.setText(contentText);
    }

    /**
     * LinkMovementMethod is needed for ClickableSpans in the description to react to taps.
     */
    public void setLinkContent(CharSequence content){
        contentView.setText(content);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContentTextRes(int contentTextRes) {
        contentView.setText(contentTextRes);
    }

    private void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_version, null);

        // An outside touch cancels, which runs the cancel listener and logs the cancel event.
        setCanceledOnTouchOutside(true);

        setContentView(view);

        titleView = (TextView) view.findViewById(R.id.dialog_new_version_title_view);
        contentView = (TextView) view.findViewById(R.id.dialog_new_version_desc_view);

        // 头部
        ImageView imgTop = (ImageView)view.findViewById(R.id.dialog_new_version_top_img);
        // The header bitmap is wrapped so its corners can be rounded to match the dialog shape.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory
                .create(context.getResources(),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_new_version));
        // The radius is the _10dip dimension converted to whole pixels for the current density.
        roundedBitmapDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen._10dip));
        imgTop.setImageDrawable(roundedBitmapDrawable);

        view.findViewById(R.id.dialog_version_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Logs the same event key as the cancel listener, so the button and other cancels
                // are counted alike.
                UmsAgent.onEvent(context, "version_popupwincancel");
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });

        view.findViewById(R.id.dialog_version_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss and log before onOkClick, so the event is recorded even if the listener
                // starts another screen.
                UmsAgent.onEvent(context, "version_popupwinconfirm");
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });

        // Covers outside touches and cancels started by back, using the same event and callback as
        // the cancel button.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
                UmsAgent.onEvent(context, "version_popupwincancel");
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    /**
     * super.onBackPressed() cancels the dialog when it is cancelable: it is dismissed at once and the
     * cancel listener above reports it. Otherwise back dismisses it here and reports the cancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isShowing()) {
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        }
    }
}
