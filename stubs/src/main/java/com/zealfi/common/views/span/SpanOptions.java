// Stand-in for the maker's com.zealfi.common library (not published): the spans AndroidSpan puts on
// one piece of text.
package com.zealfi.common.views.span;

import android.support.annotation.ColorInt;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public class SpanOptions {

    private final List<Object> spans = new ArrayList<>();

    public SpanOptions addSpan(Object span) {
        spans.add(span);
        return this;
    }

    public SpanOptions addForegroundColor(@ColorInt int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    List<Object> getSpans() {
        return spans;
    }
}
