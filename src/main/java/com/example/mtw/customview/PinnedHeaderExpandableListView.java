package com.example.mtw.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group at the top of the list pinned there while
 * its children scroll under it; the next group's row pushes it up. The header view comes from the
 * adapter when it implements PinnedHeaderAdapter (updatePinnedHeader gets the group position);
 * with any other adapter nothing is pinned. List header views (addHeaderView) are never pinned.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

    private PinnedHeaderAdapter pinnedAdapter;
    private View header;
    private boolean headerVisible;
    private int headerTop;
    private int headerGroup;

    private OnGroupClickListener groupClickListener;
    private boolean headerGroupClickable;
    private boolean downOnHeader;
    private float downY;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof PinnedHeaderAdapter) {
            pinnedAdapter = (PinnedHeaderAdapter) adapter;
            header = pinnedAdapter.getPinnedHeader();
        } else {
            pinnedAdapter = null;
            header = null;
        }
    }

    /**
     * @param headerGroupClickable true: a tap on the pinned header acts as a click on its group;
     *                             false: the tap is swallowed.
     */
    public void setOnGroupClickListener(OnGroupClickListener listener, boolean headerGroupClickable) {
        super.setOnGroupClickListener(listener);
        groupClickListener = listener;
        this.headerGroupClickable = headerGroupClickable;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updateHeader();
        if (headerVisible) {
            canvas.save();
            canvas.translate(0, headerTop);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private void updateHeader() {
        headerVisible = false;
        if (header == null || getChildCount() == 0) return;
        int first = getFirstVisiblePosition();
        long packed = getExpandableListPosition(first);
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) return;
        headerGroup = getPackedPositionGroup(packed);
        pinnedAdapter.updatePinnedHeader(header, headerGroup);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = header.getMeasuredHeight();
        header.layout(getPaddingLeft(), 0, getPaddingLeft() + width, height);

        // The next group's row, once it reaches the header's bottom, pushes the header up.
        headerTop = 0;
        if (headerGroup + 1 < getExpandableListAdapter().getGroupCount()) {
            int next = getFlatListPosition(getPackedPositionForGroup(headerGroup + 1)) - first;
            if (next > 0 && next < getChildCount()) {
                headerTop = Math.min(0, getChildAt(next).getTop() - height);
            }
        }
        headerVisible = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downOnHeader = onHeader(ev);
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downOnHeader && onHeader(ev)
                && Math.abs(ev.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A tap on the header must not reach the row hidden under it.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            if (headerGroupClickable) clickHeaderGroup();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean onHeader(MotionEvent ev) {
        return headerVisible && ev.getY() < headerTop + header.getMeasuredHeight();
    }

    private void clickHeaderGroup() {
        long id = getExpandableListAdapter().getGroupId(headerGroup);
        if (groupClickListener != null
                && groupClickListener.onGroupClick(this, header, headerGroup, id)) {
            return;
        }
        if (isGroupExpanded(headerGroup)) {
            collapseGroup(headerGroup);
        } else {
            expandGroup(headerGroup);
        }
    }
}
