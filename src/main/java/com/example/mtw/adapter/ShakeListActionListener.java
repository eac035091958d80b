/*
 * Callbacks that a winner list screen implements to act on row taps: calling, redeeming a code,
 * reminding and presenting gold.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

public interface ShakeListActionListener {

    void callPhone(String phoneNumber);

    void presentRefrigerator(String exchangePassword, CustomLayoutDialog dialog, int id);

    void hustler(int id);

    void presentJinBi(int id);
}
