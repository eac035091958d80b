/*
 * Lets the list take the full height of all its items by measuring with a very large AT_MOST
 * height, shifted right by 2 to fit the MeasureSpec size bits.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 以最大高度测量，使列表展开显示全部内容
 *
 */
public class SelfListView extends ListView {

    public SelfListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
