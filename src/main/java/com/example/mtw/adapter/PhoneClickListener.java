/*
 * Passes the phone number shown in a winner row, trimmed, to the screen's callPhone callback when
 * a listener is set. The number is read from the holder's view at tap time, so it follows the
 * latest binding.
 */
package com.example.mtw.adapter;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {
    private final Object holder;
    private final ShakeDetailAdapter adapter;

    PhoneClickListener(ShakeDetailAdapter shakeDetailAdapter,  Object holder) {
        this.adapter = shakeDetailAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onShakeListRefreshListener != null) {
            adapter.onShakeListRefreshListener.callPhone(((ShakeDetailViewHolder) holder).tv_phone.getText().toString().trim());
        }
    }
}
