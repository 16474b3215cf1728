/*
 * Draws a white, anti-aliased, 3 px circle outline centred in the view. startFocus shows the ring
 * and schedules a hide after FOCUS_DURATION, and the focusing flag covers that window.
 */
package com.cytavio.paipaizu.views.media.camare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Focus ring of CameraPreview: drawn where the preview asked to focus and hidden again after a
 * second; isFocusing() is true while it shows.
 */
public class FocusView extends View {

    private static final long FOCUS_DURATION = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean focusing;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        // The view starts hidden until the first startFocus.
        setVisibility(INVISIBLE);
    }

    public void startFocus() {
        focusing = true;
        setVisibility(VISIBLE);
        invalidate();
        // The hide is posted through the view's handler, so it runs on the UI thread after the
        // delay.
        postDelayed(() -> {
            focusing = false;
            setVisibility(INVISIBLE);
        }, FOCUS_DURATION);
    }

    public boolean isFocusing() {
        return focusing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the stroke width keeps the ring inside the bounds: a 100x80 view gives a
        // radius of 40 - 3 = 37.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
