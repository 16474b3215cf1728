/*
 * Draws the view's text as a single horizontal ticker that enters from the right edge, crosses the
 * view and leaves on the left before starting over. initMetrics must be called after the text is
 * set, to capture the paint, text, widths and baseline. onDraw then paints the text at startX -
 * scrollX, and while scrolling is true it advances scrollX and invalidates itself, so each frame
 * schedules the next. A click toggles scrolling, and the offset and running flag are carried
 * across instance-state saves through SavedState.
 */
package com.cytavio.paipaizu.views.textBannerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytavio.paipaizu.R;

/**
 * 滚动字幕
 */
public class AutoScrollTextView extends TextView implements View.OnClickListener {

    public final static String TAG = AutoScrollTextView.class.getSimpleName();

    /**
     * 文字的长度
     */
    private float textWidth = 0;
    /**
     * 显示View的宽度
     */
    private float viewWidth = 0;
    /**
     * 偏移X坐标
     */
    private float scrollX = 0;
    /**
     * 基线Y坐标
     */
    private float baselineY = 0;
    /**
     * 起始坐标X轴
     */
    private float startX = 0;
    /**
     * 重置X轴坐标
     */
    private float resetThreshold = 0;

    public boolean scrolling = false;

    private Paint paint = null;

    private String text = "";

    private Context context;

    public AutoScrollTextView(Context context) {
        super(context);
        this.context = context;
        initClickListener();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initClickListener();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(this);
    }

    /**
     * Must run before scrolling starts, because until then text is empty and paint is null.
     * Calling it again rewinds scrollX, so an offset restored from saved state is lost.
     */
    public void initMetrics(WindowManager windowManager) {
        paint = getPaint();
        paint.setColor(Color.GRAY);

        if (context != null) {
            paint.setColor(context.getResources().getColor(R.color._121212));
        }

        text = getText().toString(); //获取到当前显示的文字
        textWidth = paint.measureText(text); //获取到当前TextView上文字宽度
        viewWidth = getWidth(); //获取到View的宽度，用于控制从最右侧开始滚动
        // Before layout getWidth() returns 0, so the display width is used instead and the ticker
        // still starts off the right edge.
        if (viewWidth == 0 && windowManager != null) {
            viewWidth = windowManager.getDefaultDisplay().getWidth();
        }

        // With scrollX = textWidth the draw x is startX - scrollX = viewWidth, just past the right
        // edge, and the reset point is passed once x falls below -textWidth, when the text is
        // fully off the left. Example: viewWidth 300 and textWidth 100 give startX 400, a first x
        // of 300 and a threshold of 500 (last x -100), which is about 267 frames at 1.5 px each.
        scrollX = textWidth;
        startX = viewWidth + textWidth;
        resetThreshold = viewWidth + 2 * textWidth; //滚动到这个X轴坐标时，设置为初始值textWidth
        baselineY = getTextSize() + getPaddingTop(); //Y轴坐标设置为: TextView上内边距 + 文字尺寸
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.scrollX = scrollX;
        ss.scrolling = scrolling;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        scrollX = ss.scrollX;
        scrolling = ss.scrolling;
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawText(text, startX - scrollX, baselineY, paint);
        }

        // Each frame moves the text 1.5 px left and calls invalidate(), so the speed follows the
        // frame rate. stopScroll ends the chain by clearing the flag.
        if (scrolling) {
            scrollX += 1.5;
            // Wrapping back to textWidth puts the text at x = viewWidth again for the next pass.
            if (scrollX > resetThreshold) {
                scrollX = textWidth;
            }
            invalidate();
        }
    }

    public static class SavedState extends BaseSavedState {
        boolean scrolling = false;
        float scrollX = 0.0f;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Fields are read in the same order writeToParcel writes them: a byte for the flag,
            // then the float offset.
            scrolling = in.readByte() != 0;
            scrollX = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (scrolling ? 1 : 0));
            dest.writeFloat(scrollX);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (scrolling) {
            stopScroll();
        } else {
            startScroll();
        }
    }
}
