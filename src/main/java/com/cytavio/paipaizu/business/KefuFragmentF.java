/*
 * Shows a page with a text view filled from a fetched resource title, plus a copy row, a feedback
 * row and a back button. When the view is created, the title is fetched and displayed. Tapping the
 * copy row fetches the title again, puts it on the clipboard and opens a dialog built around it;
 * the feedback row opens another resource page, and back pops the fragment. Clicks arrive through
 * onClick, which defers to the base class, and clickEvent handles them by view id. View references
 * come from ButterKnife and are released in onDestroyView.
 */
package com.cytavio.paipaizu.business;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.dialog.BaseDialog;
import com.zealfi.common.tools.ToastUtils;

public class KefuFragmentF extends BaseFragmentForApp {
    @BindView(R.id.fragment_user_kefu_weixin_text)
    TextView fragment_user_kefu_weixin_text;

    /**
     * Holds the binding created in onCreateView. onDestroyView calls unbind on it, and a second
     * unbind on the same binding throws.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_kefu, container, false);
        // Binding happens before the view is returned, so fragment_user_kefu_weixin_text is
        // already set when onViewCreated uses it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle(R.string.me_kefu_feed_title);
        // A null or empty title leaves the layout's own text in place. Any exception from setText
        // is printed and swallowed.
        fetchResourceTitle("5000", "500001", true, new TitleCallback() {
            @Override
            public void onResult(String title) {
                if (!TextUtils.isEmpty(title))
                    try {
                        fragment_user_kefu_weixin_text.setText(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    @OnClick({R.id.view_copy_wx, R.id.me_feedback_view, R.id.header_back_button})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void clickEvent(@IdRes Integer integer) {
        // integer is unboxed for each comparison, so a null id would throw NullPointerException.
        // Ids that match no branch fall through to the base class.
        if (integer == R.id.view_copy_wx) {
            UmsAgent.onEvent(_mActivity, "feedback_copy");
            // Below API level HONEYCOMB the copy is not attempted, and a short error toast is
            // shown instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The title is fetched again rather than read from the text view, so the copied
                // text is the newest result, and the text view is updated to match it.
                fetchResourceTitle("5000", "500001", true, new TitleCallback() {
                    @Override
                    public void onResult(String title) {
                        if (!TextUtils.isEmpty(title))
                            try {
                                fragment_user_kefu_weixin_text.setText(title);
                                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clip is plain text labelled text. If no clipboard service is
                                // found, both the copy and the dialog are skipped.
                                ClipData mClipData = ClipData.newPlainText("text", title);
                                if (null != cm) {
                                    cm.setPrimaryClip(mClipData);
                                    showWeixinDialog(title);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                });
            } else
                ToastUtils.toastShort(_mActivity, R.string.user_dialog_left_button_copy_error_title);
        } else if (integer == R.id.me_feedback_view) {
            UmsAgent.onEvent(_mActivity, "feeback_feedbackBut");
            startResourcePage("300011", this);
        } else if (integer == R.id.header_back_button) {
            onBackPressedSupport();
        } else
            super.clickEvent(integer);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and returns true. This runs both for a system back press and for the
        // header back button routed through clickEvent.
        pop();
        return true;
    }

    /* 显示添加客服微信的dialog */
    public void showWeixinDialog(String weixincode) {
        // The whole dialog setup is wrapped, so a missing view or a failing show is printed
        // instead of reaching the caller.
        try {
            final BaseDialog dialog = new BaseDialog(_mActivity, R.style.full_screen_dialog2);
            dialog.setContentView(R.layout.me_kefu_dialog);
            TextView kefudialog_hint_view = (TextView) dialog.findViewById(R.id.kefu_dialog_hint_view);
            // The hint embeds weixincode between fixed text. If kefu_dialog_hint_view is missing
            // from the layout, findViewById gives null and the resulting exception is caught
            // below.
            kefudialog_hint_view.setText("打开微信 > 添加朋友，粘贴" + weixincode + "\n关注即可在线聊天");
            //取消按钮事件
            dialog.findViewById(R.id.dialog_cancel_button).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //确定按钮事件
            dialog.findViewById(R.id.dialog_ok_button).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is dismissed first, then CommonUtils.openWeixin is called with
                    // the hosting activity.
                    dialog.dismiss();
                    CommonUtils.openWeixin(_mActivity);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
