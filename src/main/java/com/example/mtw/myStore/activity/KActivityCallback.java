/*
 * Passes row actions from a shake list adapter on to K_Activity. Hustler, refrigerator and gold
 * present actions go straight to K_Activity methods. A call first stores the number in phone_num
 * and then dials it through PhoneUtil2.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.adapter.ShakeListActionListener;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.PhoneUtil2;

class KActivityCallback implements ShakeListActionListener {

    final K_Activity activity;

    KActivityCallback(K_Activity k_Activity) {
        activity = k_Activity;
    }

    @Override
    public void hustler(int i) {
        activity.hustler(i);
    }

    @Override
    public void callPhone(String s) {
        activity.phone_num = s;
        PhoneUtil2.Call(s);
    }

    @Override
    public void presentRefrigerator(String s, CustomLayoutDialog customlayoutdialog, int i) {
        activity.presentRefrigerator(s, customlayoutdialog, i);
    }

    @Override
    public void presentJinBi(int i) {
        activity.presentJinbi(i);
    }
}
