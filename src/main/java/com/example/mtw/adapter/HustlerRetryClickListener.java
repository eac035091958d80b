/*
 * Behaves like HustlerClickListener: it sends hustler with the bound winner's id when the tap
 * passes the fast-click check and a listener is set. ShakeDetailAdapter attaches it when
 * getCantNotify is 1.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeWinner;

class HustlerRetryClickListener implements View.OnClickListener {
    private final PrizeWinner prizeWinner;
    private final ShakeDetailAdapter adapter;

    HustlerRetryClickListener(ShakeDetailAdapter shakeDetailAdapter, PrizeWinner prize) {
        this.adapter = shakeDetailAdapter;
        this.prizeWinner = prize;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.fastClickContorl() && adapter.onShakeListRefreshListener != null) {
            adapter.onShakeListRefreshListener.hustler(prizeWinner.getId());
        }
    }
}
