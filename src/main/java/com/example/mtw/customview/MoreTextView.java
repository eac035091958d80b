package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text shown folded to maxLine lines. When the text is longer, an arrow appears under it and a
 * click unfolds or folds the text (ExpandClickListener).
 */
public class MoreTextView extends LinearLayout {

    private static final int DEFAULT_MAX_LINE = 3;

    TextView contentView;
    ImageView expandView;
    int maxLine = DEFAULT_MAX_LINE;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expandView = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(expandView, lp);
        expandView.setVisibility(View.GONE);
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
        contentView.setHeight(contentView.getLineHeight() * maxLine);
        // The line count is known only after layout.
        post(new MoreTextLineCheckTask(this, maxLine));
    }

    void bindListener() {
        setOnClickListener(new ExpandClickListener(this));
    }
}
