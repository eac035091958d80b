/*
 * Runnable that puts the grid into drag mode: it stops the parent intercepting touches, marks the
 * drag, hides and disables the pressed item, then builds the floating drag image at the press
 * point.
 */
package com.example.mtw.customview;

import android.view.View;

class DragStartTask implements Runnable{
    final DragGridView dragGridView;

    DragStartTask(DragGridView dragGridView){
        this.dragGridView = dragGridView;
    }

    @Override
    public void run() {
        /* 不让父控件截取事件 */
        dragGridView.getParent().requestDisallowInterceptTouchEvent(true);
        // 开始拖拽
        dragGridView.isDrag = true;
        dragGridView.mStartDragItemView.setVisibility(View.INVISIBLE);// 设置操作的项为不可见
        dragGridView.mStartDragItemView.setClickable(false);// 操作的项不可点击
        dragGridView.createDragImage(dragGridView.mDragBitmap, dragGridView.mDownX, dragGridView.mDownY);// 创建拖拽项
    }
}
