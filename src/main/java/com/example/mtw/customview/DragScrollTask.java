/*
 * Auto-scroll step for a drag in the grid: depending on the finger's Y, it scrolls 20 pixels
 * either way and reposts itself every 25 ms, or stops.
 */
package com.example.mtw.customview;

class DragScrollTask implements Runnable{
    final DragGridView dragGridView;

    DragScrollTask(DragGridView dragGridView){
        this.dragGridView = dragGridView;
    }

    @Override
    public void run() {
        int scroll = 0;
        if (dragGridView.moveY > dragGridView.mUpScrollBorder) {
            scroll = 20;
            dragGridView.mHandler.postDelayed(dragGridView.mScrollRunnable, 25);
        } else if (dragGridView.moveY < dragGridView.mDownScrollBorder) {
            scroll = -20;
            dragGridView.mHandler.postDelayed(dragGridView.mScrollRunnable, 25);
        } else {
            scroll = 0;
            dragGridView.mHandler.removeCallbacks(dragGridView.mScrollRunnable);
        }

        // The swap check runs on every tick, so it is redone as the grid scrolls under a still
        // finger.
        dragGridView.onSwapItem(dragGridView.moveX, dragGridView.moveY);
        dragGridView.smoothScrollBy(scroll, 10);
    }
}
