/*
 * Caches the views of one help-video row so that HelperPlayerAdapter.bindViewData can fill them
 * without repeated lookups. The fields are assigned by buildHolder after construction.
 */
package com.example.mtw.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.customview.AutoMoreTextView;

public class HelperViewHolder {
    /**
     * 问题标题，制作人，播放次数，播放器
     */
    TextView tv_question, tv_editor, tv_playtimes;
    FrameLayout fl_playing;
    /**
     * 分享点击按钮,背景,详细描述
     */
    ImageView iv_share, iv_background;
    AutoMoreTextView tv_detail;

    final HelperPlayerAdapter helperPlayerAdapter;
    public HelperViewHolder(HelperPlayerAdapter helperPlayerAdapter) {
        this.helperPlayerAdapter=helperPlayerAdapter;
    }
}
