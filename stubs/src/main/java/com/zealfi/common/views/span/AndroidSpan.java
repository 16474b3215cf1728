// Stand-in for the maker's com.zealfi.common library (not published): AndroidSpan builds styled text
// piece by piece on a SpannableStringBuilder, each piece with the spans of its SpanOptions.
package com.zealfi.common.views.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class AndroidSpan {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public AndroidSpan drawWithOptions(String text, SpanOptions options) {
        if (text == null) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        if (options != null) {
            for (Object span : options.getSpans()) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public CharSequence getSpanText() {
        return builder;
    }
}
