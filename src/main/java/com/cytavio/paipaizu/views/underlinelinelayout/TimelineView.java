/*
 * Draws a marker centred in the view and two thin horizontal lines out to the edges, using
 * drawables set from outside. Each setter and applyViewType invalidates the view, so the next draw
 * uses the new value. getTimeLineViewType maps a list position and the list size to the type that
 * the lines depend on.
 */
package com.cytavio.paipaizu.views.underlinelinelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a horizontal timeline: a marker in the middle, a line from the left edge to the
 * marker and a line from the marker to the right edge. The view type decides which lines exist:
 * the first step has no start line, the last no end line, a single step neither.
 */
public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private Drawable marker;
    private Drawable startLine;
    private Drawable endLine;
    private int viewType = NORMAL;
    private int lineSize;
    private int markerSize;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The line is at least 1 px so it stays visible at low density. At density 3, lines are 6
        // px and the marker is 60 px.
        lineSize = Math.max(1, (int) (2 * density));
        markerSize = (int) (20 * density);
    }

    /**
     * A one-item list returns ONLYONE before the position is checked. With 4 items, 0 is BEGIN, 3
     * is END, and 1 and 2 are NORMAL.
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == totalSize - 1) {
            return END;
        } else {
            return NORMAL;
        }
    }

    public void applyViewType(int viewType) {
        this.viewType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setStartLine(Drawable startLine) {
        this.startLine = startLine;
        invalidate();
    }

    public void setEndLine(Drawable endLine) {
        this.endLine = endLine;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three markers' width and one marker's height, subject to the parent's measure
        // specs.
        int width = resolveSize(markerSize * 3, widthMeasureSpec);
        int height = resolveSize(markerSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The marker shrinks to fit a view smaller than markerSize.
        int size = Math.min(markerSize, Math.min(width, height));
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        // Example: a 180x60 view with a 60 px marker and 6 px lines gives left 60, top 0 and
        // lineTop 27. The start line spans x 0 to 60 and the end line spans x 120 to 180.
        int lineTop = (height - lineSize) / 2;
        if (startLine != null && viewType != BEGIN && viewType != ONLYONE) {
            startLine.setBounds(0, lineTop, left, lineTop + lineSize);
            startLine.draw(canvas);
        }
        if (endLine != null && viewType != END && viewType != ONLYONE) {
            endLine.setBounds(left + size, lineTop, width, lineTop + lineSize);
            endLine.draw(canvas);
        }
        // The marker is drawn for every view type whenever it is set.
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
