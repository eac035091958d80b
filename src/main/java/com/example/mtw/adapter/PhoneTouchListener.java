/*
 * Gives the phone area of a winner row a pressed look while a finger is on it. It swaps the phone
 * icon and the number's background between a pressed pair and a normal pair of images.
 */
package com.example.mtw.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.R;

class PhoneTouchListener implements View.OnTouchListener {
    private final Object holder;
    private final ShakeDetailAdapter adapter;


    PhoneTouchListener(ShakeDetailAdapter shakeDetailAdapter, Object holder2) {
        this.adapter = shakeDetailAdapter;
        this.holder = holder2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the ll_phonetorb view is handled; touches on any other view change nothing.
        switch (v.getId()) {
            case R.id.ll_phonetorb:
                // Down and move show the pressed images, while up and cancel restore the normal
                // ones. A gesture therefore ends looking unpressed whether it finishes inside the
                // view or is cancelled.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ShakeDetailViewHolder) holder).iv_redphone.setImageResource(R.mipmap.rederphone);
                    ((ShakeDetailViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.grayertoast);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ShakeDetailViewHolder) holder).iv_redphone.setImageResource(R.mipmap.redphone);
                    ((ShakeDetailViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.graytoast);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((ShakeDetailViewHolder) holder).iv_redphone.setImageResource(R.mipmap.redphone);
                    ((ShakeDetailViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.graytoast);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ((ShakeDetailViewHolder) holder).iv_redphone.setImageResource(R.mipmap.rederphone);
                    ((ShakeDetailViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.grayertoast);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling, and with
        // it PhoneClickListener, still runs.
        return false;
    }
}
