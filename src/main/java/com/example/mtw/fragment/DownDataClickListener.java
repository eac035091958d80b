/*
 * Downloads FenleiFragment's category data again when the bound view is clicked.
 */
package com.example.mtw.fragment;

import android.view.View;

// 点击事件处理
class DownDataClickListener implements View.OnClickListener {
    final FenleiFragment fragment;

    DownDataClickListener(FenleiFragment fenleiFragment) {
        fragment = fenleiFragment;
    }

    @Override
    public void onClick(View v) {
        // 重新获取数据
        fragment.downData();

    }
}
