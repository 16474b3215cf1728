/*
 * Shows one line of text that pauses, then slides left only if it is wider than the view, stopping
 * when its end reaches the right edge, and then asks a VerticalScrollTextSwicher.ScrollCallback to
 * switch to the next line. setupText stores the content and style, resets the offset so the text
 * starts at x = 0, and posts a check two seconds later that either starts scrolling or schedules
 * the switch. onDraw advances the offset while scrolling and fires the callback when the limit is
 * reached.
 */
package com.cytavio.paipaizu.views.textBannerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MarqueeText extends TextView implements View.OnClickListener {

    public final static String TAG = MarqueeText.class.getSimpleName();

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
     * 可滚动的距离
     */
    private float scrollLimit = 0;

    public boolean scrolling = false;

    private Paint paint = null;

    private String text = "";

    private VerticalScrollTextSwicher.ScrollCallback callback;

    private WindowManager windowManager;

    private int textColor;
    private int textSizeSp;

    public MarqueeText(Context context) {
        super(context);
        initClickListener();
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(this);
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds the delayed width check to
     * the calling thread.
     */
    public void setupText(WindowManager windowManager, String content, int textColor, int textSizeSp, final VerticalScrollTextSwicher.ScrollCallback scrollCallback) {
        callback = scrollCallback;
        text = content;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        this.windowManager = windowManager;
        paint = super.getPaint();
        textWidth = paint.measureText(text); //获取到当前TextView上文字宽度
        viewWidth = getWidth(); //获取到View的宽度
        if (viewWidth == 0 && windowManager != null) {
            viewWidth = windowManager.getDefaultDisplay().getWidth();
        }

        scrollX = textWidth;
        startX = textWidth;

        scrollLimit = textWidth;
        paint = getPaint();
        paint.setTextAlign(Paint.Align.LEFT);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(this.textSizeSp * scaledDensity);
        paint.setColor(this.textColor);
        baselineY = getTextSize() + getPaddingTop(); //Y轴坐标设置为: TextView上内边距 + 文字尺寸
        // Keeps the text still at x = 0 during the two-second wait before the width check.
        stopScroll();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read after the delay so that layout has produced a measured width. Example:
                // textWidth 500 and width 300 give scrollLimit 200, which is 100 frames at 2 px,
                // after which the text's right end meets the view's right edge. Text that fits
                // never scrolls, and the next line is requested three seconds later.
                int width = getMeasuredWidth();
                if (textWidth > width) {
                    scrollLimit = textWidth - width;
                    startScroll();
                } else {
                    scrollCallback.schedule(true, 3000);
                }
            }

        }, 2000);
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
        super.onDraw(canvas);
        if (text == null || text.length() == 0)
            return;
        // startX equals textWidth, so the draw x is -(scrollX - textWidth), the distance scrolled
        // so far.
        canvas.drawText(text, startX - scrollX, baselineY, paint);
        // Even when stopped the view invalidates, so it keeps redrawing every frame.
        if (!scrolling) {
            invalidate();
            return;
        }
        scrollX += 2;
        // Passing true clears the callback's one-shot guard, so the switcher accepts this request
        // and shows the next line two seconds later.
        if (scrollX - textWidth >= scrollLimit && scrolling) {
            stopScroll();
            callback.schedule(true, 2000);
        } else {
            invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        if (scrolling) {
        }
    }
}
