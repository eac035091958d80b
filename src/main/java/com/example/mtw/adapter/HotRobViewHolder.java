/*
 * Holds one flash-sale row's image, buy button, price and title texts, and the three countdown
 * fields that HotRobCountDownTimer overwrites every second.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HotRobViewHolder {
    ImageView iv_product;
    TextView iv_qianggou, tv_productTitle, tv_xianjia, tv_yuanjia;
    TextView tv_hour, tv_minute, tv_second,tv_time_hint;
    private boolean isRunning = false;

    // 计时器是否已经启动
    final boolean getIsTimerRunning() {
        return isRunning;
    }

    // 设置计时器状态
    final void setIsTimerRunning(boolean status) {
        isRunning = status;
    }
}
