/*
 * Handler that runs a once-per-second countdown on an AwardFragment. Messages 1, 2 and 3 each
 * decrement fragment.i, show the new value in tv_times and re-post the same message one second
 * later, until fragment.i reaches zero. At zero, message 1 calls bingGoAfter(99), message 3 calls
 * bingGoAfter(98) and message 2 calls Lazyer() on the host Shake_Gif_Acitivity.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class AwardCountdownHandler extends Handler {
    final AwardFragment fragment;

    AwardCountdownHandler(AwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With fragment.i at 3, the label shows 2 and then 1, and the third message takes
                // it to 0 and ends the loop.
                fragment.i--;
                if (fragment.i == 0) {
                    // getActivity() is null once the fragment is detached; the null check then
                    // drops the final call instead of throwing.
                    Shake_Gif_Acitivity activity = (Shake_Gif_Acitivity) fragment.getActivity();
                    if (activity != null) {
                        activity.bingGoAfter(99);
                    }
                } else {
                    fragment.tv_times.setText("倒数" + fragment.i + "秒后展示中奖信息");
                    fragment.mHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case 2:
                fragment.i--;
                if (fragment.i == 0) {
                    Shake_Gif_Acitivity activity = (Shake_Gif_Acitivity) fragment.getActivity();
                    if (activity != null) {
                        activity.Lazyer();
                    }
                } else {
                    fragment.tv_times.setText("倒数" + fragment.i + "秒后展示中奖信息");
                    fragment.mHandler.sendEmptyMessageDelayed(2, 1000);
                }

                break;
            case 3:
                fragment.i--;
                if (fragment.i == 0) {
                    Shake_Gif_Acitivity activity = (Shake_Gif_Acitivity) fragment.getActivity();
                    if (activity != null) {
                        activity.bingGoAfter(98);
                    }
                } else {
                    fragment.tv_times.setText("倒数" + fragment.i + "秒后展示中奖信息");
                    fragment.mHandler.sendEmptyMessageDelayed(3, 1000);
                }
                break;
            default:
                break;
        }
    }
}
