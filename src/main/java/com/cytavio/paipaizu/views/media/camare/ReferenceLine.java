/*
 * Draws a rule-of-thirds grid over its own area: two vertical and two horizontal one-pixel lines
 * at one and two thirds of the current width and height, recomputed on every draw so it follows
 * any resize.
 */
package com.cytavio.paipaizu.views.media.camare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytavio.paipaizu.common.utils.CommonUtils;

/**
 * 九宫图参考线。
 */

public class ReferenceLine extends View {

    private Context context;
    private Paint paint;

    public ReferenceLine(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public ReferenceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public ReferenceLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#45e0e0e0"));
        // Stroke width 1 is in pixels, so the lines stay one pixel wide at any screen density.
        paint.setStrokeWidth(1);
    }

     @Override
     protected void onDraw(Canvas canvas) {
         int width = getWidth();
         int height = getHeight();

         int eachW = width / 3;
         int eachH = height / 3;
         // Integer division puts lines at multiples of width / 3, for example 360 and 720 for 1080
         // px or 333 and 666 for 1000 px; i < 2 caps the count so no third line lands near the
         // right edge.
         for (int i = 0, startX = eachW; startX < width && i < 2; i++, startX += eachW) {
             canvas.drawLine(startX, 0, startX, height, paint);
         }

         for (int i = 0, startY = eachH; startY < height && i < 2; i++, startY += eachH) {
             canvas.drawLine(0, startY, width, startY, paint);
         }
     }
}
