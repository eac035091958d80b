/*
 * Copies what the user types into a prize row's inputs back into the matching LotteryPrize. The
 * row index comes from the edit text's tag, so each field must be tagged with its position. type
 * picks which value is updated: count, zhongjianglv or jiangxiang.
 */
package com.example.mtw.myStore.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.mtw.myStore.bean.LotteryPrize;

/**
 * Class: PrizeTextWatcher
 * 描述: 奖项 输入框的textWatcher
 */
class PrizeTextWatcher implements TextWatcher {
     private EditText editText;
     String type;
    final JiangxiangAdapter adapter;

    public PrizeTextWatcher(JiangxiangAdapter adapter, EditText et, String type) {
        this.adapter = adapter;
        this.editText = et;
        this.type = type;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            int row = (int) editText.getTag();
            LotteryPrize item = (LotteryPrize) adapter.listData.get(row);
            if ("count".equals(type)) {
                // An empty box stores -1. Text that is not a whole number makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(s.toString()))
                    item.setCount(Integer.parseInt(s.toString()));
                else
                    item.setCount(-1);
            } else if ("zhongjianglv".equals(type)) {
                if (!TextUtils.isEmpty(s.toString()))
                    item.setWeight(Integer.parseInt(s.toString().replace("%", "")));
                else
                    item.setWeight(-1);
            } else if ("jiangxiang".equals(type)) {
                int isGoldPrize = item.getIsGoldPrize();
                // For a non-gold prize, the text becomes the name and the gold count is reset to
                // -1. For a gold prize (flag 1), the name is cleared and the text is parsed as a
                // coin count, so 100 sets goldCount to 100.
                if (isGoldPrize != 1) {
                    item.setName(s.toString());
                    item.setGoldCount(-1);
                } else {
                    item.setName("");
                    if (!TextUtils.isEmpty(s.toString()))
                        item.setGoldCount(Integer.parseInt(s.toString()));
                    else
                        item.setGoldCount(-1);
                }
            }

        }
    }
}
