// Stand-in for the maker's com.zealfi.common library (not published): CustomCheckBox, an image that
// toggles between a checked and an unchecked picture when tapped and then tells its listener.
package com.zealfi.common.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomCheckBox extends ImageView {

    public interface OnCheckBoxClickListener {
        void onClick();
    }

    private boolean checked;
    private int checkedRes;
    private int uncheckedRes;
    private OnCheckBoxClickListener listener;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setCheckboxImageSource(@DrawableRes int checkedRes, @DrawableRes int uncheckedRes) {
        this.checkedRes = checkedRes;
        this.uncheckedRes = uncheckedRes;
        updateImage();
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state and its picture without calling the listener. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateImage();
    }

    private void updateImage() {
        int res = checked ? checkedRes : uncheckedRes;
        if (res != 0) {
            setImageResource(res);
        }
    }
}
