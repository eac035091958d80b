/*
 * Placeholder pager shown in the refreshable list for loading, error and no-data states, with an
 * optional caller-supplied no-data view. show picks image and hint for a state and resets bottom
 * padding to zero. hide either shows a success message and schedules HideEmptyViewTask after 350
 * ms, or starts the collapse itself. The collapse runs through mScroller, whose current Y
 * computeScroll writes into the bottom padding each frame, and both paths send message 1 to the
 * list's handler. pagerHeight, set by resetRootChildSize, fixes both the layout height and the
 * collapse distance.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 1、用于加载数据和发生错误时显示
 * EMPTYTYPE_NON_DATA	空信息
 * EMPTYTYPE_ERROR	错误信息
 * EMPTYTYPE_FIRST_REFRESH	加载数据->可以理解为第一次刷新
 * 2、pager设置位置
 * 3、设置padding显示位置
 */

class EmptyPagerView extends LinearLayout {
    public static final int EMPTYTYPE_ERROR = 0;
    public static final int EMPTYTYPE_NON_DATA = 1;
    public static final int EMPTYTYPE_FIRST_REFRESH = 2;
    final RefreshableListView listView;

    /**
     * Collapse duration in milliseconds, the same 1100 that HideEmptyViewTask uses.
     */
    private final int hideDuration;
    private View rootChild = null;
    int pagerHeight = 0;
    private ImageView img = null;
    private TextView hint = null;
    private View empty_no_data_view;
    private int emptyType = EMPTYTYPE_NON_DATA;
    Scroller mScroller = null;

    public EmptyPagerView(RefreshableListView listView, Context context) {
        super(context);
        this.listView = listView;
        hideDuration = 1100;
        empty_no_data_view = null;
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);

        rootChild = listView.mLayoutInflater.inflate(R.layout.empty_pager_of_listview, null);
        img = (ImageView) rootChild.findViewById(R.id.img);
        hint = (TextView) rootChild.findViewById(R.id.hint);
        addView(rootChild);
        // The built-in layout stays hidden until show is called.
        rootChild.setVisibility(View.GONE);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setPadding(0, 0, 0, mScroller.getCurrY());
            // Keeps requesting frames until the scroller finishes.
            postInvalidate();
        }
        super.computeScroll();
    }

    public void hide() {
        // With a custom no-data view in use, hiding switches back to the built-in layout so the
        // checks below pass.
        if (empty_no_data_view != null) {
            empty_no_data_view.setVisibility(View.GONE);
            rootChild.setVisibility(View.VISIBLE);
        }
        // A nonzero bottom padding means a collapse already ran or is running, so repeated hide
        // calls do nothing until show resets the padding.
        if (getPaddingBottom() == 0 && rootChild.getVisibility() == View.VISIBLE) {
            if (emptyType == EMPTYTYPE_FIRST_REFRESH) {
                img.setImageResource(R.mipmap.data_success_img);
                hint.setText("加载完成");
                // The one-shot Timer runs the task on its own thread and is cancelled afterwards
                // so that thread ends.
                final Timer timer = new Timer();
                final TimerTask hideTask = new HideEmptyViewTask(this);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            hideTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, 350);
            } else {
                // Example with pagerHeight 300: bottom padding moves from -600 by -300 to -900
                // over 1100 ms.
                mScroller.startScroll(0, (-pagerHeight + 0) * 2, 0, -pagerHeight + 0, hideDuration);
                invalidate();
                listView.mHandler.sendEmptyMessage(1);
            }
        }
    }

    public void resetRootChildSize(int height) {
        if (pagerHeight != height) {
            pagerHeight = height;
            // The same params object, now with the new height, is also handed to the custom view.
            LayoutParams lp = (LayoutParams) rootChild.getLayoutParams();
            lp.height = height;
            rootChild.setLayoutParams(lp);
            if (empty_no_data_view != null) {
                empty_no_data_view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Accepts a View or an Integer layout id to inflate; the view is added hidden and only show
     * with EMPTYTYPE_NON_DATA reveals it.
     */
    public void setEmpty_no_data_view(Object obj) {
        if (obj instanceof View) {
            empty_no_data_view = (View) obj;
        } else if (obj instanceof Integer) {
            int resInt = (Integer) obj;
            empty_no_data_view = listView.mLayoutInflater.inflate(resInt, null);
        }
        addView(empty_no_data_view);
        empty_no_data_view.setVisibility(View.GONE);
    }

    public void show(int emptyType) {

        this.emptyType = emptyType;
        if (empty_no_data_view != null) {
            empty_no_data_view.setVisibility(View.GONE);
        }
        setPadding(0, 0, 0, 0);
        rootChild.setVisibility(View.VISIBLE);
        if (this.emptyType == EMPTYTYPE_FIRST_REFRESH) {
            hint.setText("努力加载中");
            img.setImageResource(R.anim.listview_loading_data);
            // The loading resource must be an animation list, since its drawable is cast to
            // AnimationDrawable and started.
            AnimationDrawable ad = (AnimationDrawable) img.getDrawable();
            ad.start();
        } else {
            String hintStr = "";
            int imgRes = R.mipmap.data_empty_img;

            if (this.emptyType == EMPTYTYPE_ERROR) {
                hintStr = "数据获取失败\n请检查网络连接后下滑重试";
                imgRes = R.mipmap.data_error_img;
            } else if (this.emptyType == EMPTYTYPE_NON_DATA) {
                hintStr = "暂时没有相关内容";
                // A custom no-data view replaces the built-in layout for this state.
                if (empty_no_data_view != null) {
                    empty_no_data_view.setVisibility(View.VISIBLE);
                    rootChild.setVisibility(View.GONE);
                }
            }
            hint.setText(hintStr);
            img.setImageResource(imgRes);
            invalidate();
        }
    }
}
