/*
 * Turns the cart list's gestures into GouwucheFragment.downData calls. Load-more bumps iIndex and
 * marks the reply as an append. Refresh unticks select-all, resets iIndex to 1 and marks the reply
 * as a replacement.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.OnDataCallListener;

class CartRefreshListener implements OnDataCallListener {
    private final GouwucheFragment fragment;

    CartRefreshListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetMoreCall() {
        fragment.isGetNewData = false;
        fragment.iIndex++;
        fragment.downData();
    }

    @Override
    public void onRefreshCall() {
        fragment.cb_all.setChecked(false);
        fragment.isGetNewData = true;
        fragment.iIndex = 1;
        fragment.downData();
    }
}
