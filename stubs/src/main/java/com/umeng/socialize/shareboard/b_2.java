// Stand-in for the Umeng share SDK (not served): the share board settings (ShareBoardConfig); a(listener) = the
// listener told when the board is closed without a choice.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

public class b_2 {

    private PopupWindow.OnDismissListener onDismissListener;

    public b_2 a(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
