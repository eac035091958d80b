/*
 * Opens the share dialog when a help video's share icon is tapped. It passes a fixed promotional
 * description, the link the adapter extracted, the video title and the app logo as the image, all
 * from the adapter's context.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.bean.VideoInfo;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.media.UMImage;

class HelperShareClickListener implements View.OnClickListener {
    final HelperPlayerAdapter helperPlayerAdapter;
    private final String videoUrl;
    private final VideoInfo videoInfo;

    HelperShareClickListener(HelperPlayerAdapter helperPlayerAdapter, String videoUrl, VideoInfo videoInfo) {
        this.helperPlayerAdapter = helperPlayerAdapter;
        this.videoUrl = videoUrl;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        ShareDialog.toShare(helperPlayerAdapter.context, "示例商城商户使用帮助视频，助力门店业绩腾飞，开启奇妙互联网营销之旅。", videoUrl, videoInfo.getTitle(), new UMImage(helperPlayerAdapter.context, R.mipmap.app_logo));
    }
}
