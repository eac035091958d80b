package com.example.mtw.customview;

import android.view.View;

/**
 * getPinnedHeader supplies the view that updatePinnedHeader refills for each position.
 */
public interface PinnedHeaderAdapter {
    /**
     * 更新悬浮布局
     * @param pinnedHeader 悬浮布局View
     * @param position     显示的item。对应到listView里的第position个
     */
    void updatePinnedHeader(View pinnedHeader, int position);

    /**
     * 获取悬浮布局View
     * @return 悬浮布局
     */
    View getPinnedHeader();
}
