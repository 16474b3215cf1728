// Stand-in for the Umeng share SDK (not served): a share request. open(..) shows a share board (a PopupWindow
// listing the platforms); share() hands the page (title and link) to the platform's client app with ACTION_SEND
// and reports onStart, then onResult (or onError when the client app is missing or nothing was given to share)
// on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms != null ? platforms : new SHARE_MEDIA[0];
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /** Shows the share board; a choice goes to the board listener, closing it without one to the config's listener. */
    public void open(ShareBoardConfig config) {
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(Color.WHITE);
        final PopupWindow window = new PopupWindow(board, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final SHARE_MEDIA item : displayList) {
            TextView entry = new TextView(activity);
            entry.setText(item.name());
            entry.setTextColor(Color.BLACK);
            entry.setPadding(32, 24, 32, 24);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.setOnDismissListener(null);
                    window.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(item), item);
                    }
                }
            });
            board.addView(entry);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        if (config != null) {
            window.setOnDismissListener(config.getOnDismissListener());
        }
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Unlike the Umeng SDK, which shares through each platform's own SDK and reports the result
     * when the client app returns, this stub only starts an ACTION_SEND intent and reports onStart
     * and then onResult at once. onResult here means only that the intent was started, not that
     * the share went through, and onCancel is never called.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        Throwable failure = null;
        if (target == null || web == null || TextUtils.isEmpty(web.getUrl())) {
            failure = new IllegalStateException("nothing to share");
        } else if (!UMShareAPI.isInstalled(activity, target)) {
            failure = new IllegalStateException(target + " client is not installed");
        } else {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(web.getDescription()) ? web.getUrl()
                    : web.getDescription() + "\n" + web.getUrl());
            String pkg = UMShareAPI.clientPackage(target);
            if (pkg != null) {
                send.setPackage(pkg);
            }
            try {
                activity.startActivity(send);
            } catch (ActivityNotFoundException e) {
                failure = e;
            }
        }
        final Throwable error = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart(target);
                if (error == null) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, error);
                }
            }
        });
    }
}
