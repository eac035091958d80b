/*
 * Switches a prize row between a gold-coin prize and a named prize when its checkbox changes. The
 * prize is found through the position stored as the checkbox tag, so the adapter must set that tag
 * before the listener can fire.
 */
package com.example.mtw.myStore.adapter;

import android.widget.CompoundButton;

import com.example.mtw.myStore.bean.LotteryPrize;

/**
 * Class: PrizeCheckListener
 * 描述: 奖项的checkbox点击listener
 */
class PrizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private PrizeViewHolder holder;
    final JiangxiangAdapter adapter;

    public PrizeCheckListener(JiangxiangAdapter adapter, PrizeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) holder.cb_jiangxiang.getTag();
        LotteryPrize entity = (LotteryPrize) adapter.getItem(position);
        // Checking goes ahead only when the prize is currently gold (flag 1), and then sets the
        // flag to 0. Unchecking always sets the flag to 1.
        if (isChecked) {
            if (entity.getIsGoldPrize() != 1) {
                return;
            }
        }
        entity.setIsGoldPrize(isChecked ? 0 : 1);
        // The shared input is cleared because PrizeTextWatcher reads it as a coin count for gold
        // prizes and as a name otherwise.
        holder.et_jiangxiang.setText("");
        adapter.setJiangXiangType(isChecked, holder);
    }

}
