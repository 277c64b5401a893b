// Stand-in for the drake Spannable library's ColorSpan (not served by any registry): text colour.
package com.drake.spannable.span;

import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan {

    public ColorSpan(int color) {
        super(color);
    }
}
