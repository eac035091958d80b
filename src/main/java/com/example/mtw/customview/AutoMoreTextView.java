package com.example.mtw.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text folded to FOLDED_LINES lines, ending in "…" when it is longer. A click unfolds the whole
 * text and the next click folds it again.
 */
public class AutoMoreTextView extends TextView {

    private static final int FOLDED_LINES = 3;

    private boolean expanded;

    public AutoMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        return super.performClick();
    }
}
