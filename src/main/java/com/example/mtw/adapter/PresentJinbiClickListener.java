/*
 * Sends presentJinBi with the bound winner's id to the screen's ShakeListActionListener. Taps that
 * fail the fast-click check, or arrive before a listener is set, are skipped. ShakeDetailAdapter
 * attaches it for gold prizes.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeWinner;

class PresentJinbiClickListener implements View.OnClickListener {
    private final PrizeWinner prizeWinner;
    private final ShakeDetailAdapter adapter;

    PresentJinbiClickListener(ShakeDetailAdapter shakeDetailAdapter, PrizeWinner prize) {
        this.adapter = shakeDetailAdapter;
        this.prizeWinner = prize;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.fastClickContorl() && adapter.onShakeListRefreshListener != null) {
            adapter.onShakeListRefreshListener.presentJinBi(prizeWinner.getId());
        }
    }
}
