/*
 * Opens the help-video player activity when a video row's play area is tapped, starting it from
 * the adapter's context.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.HelpPlaying_Activity;
import com.example.mtw.bean.VideoInfo;

/**
 * 播放点击事件
 */
class HelperPlayClickListener implements View.OnClickListener {
    final HelperPlayerAdapter helperPlayerAdapter;
    private final VideoInfo videoInfo;

    HelperPlayClickListener(HelperPlayerAdapter helperPlayerAdapter, VideoInfo videoInfo) {
        this.helperPlayerAdapter = helperPlayerAdapter;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        // The whole getVideo() string is sent as the "url" extra, not the shorter link that
        // HelperPlayerAdapter cuts out of it for sharing.
        helperPlayerAdapter.context.startActivity(new Intent(helperPlayerAdapter.context, HelpPlaying_Activity.class).putExtra("url",videoInfo.getVideo()));
    }
}
