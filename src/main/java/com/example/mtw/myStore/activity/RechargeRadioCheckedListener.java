/*
 * Radio listener for the coin purchase amount in Activity_Jinbiyewu. Buttons 0 to 4 fill the
 * amount field with the matching preset from chongzhi_data and lock it. Button 5 clears and
 * unlocks the field and attaches a CoinAmountTextWatcher. The watcher then shows the coin count
 * for typed amounts. Each checked button also restyles the buttons through setRadioBtnsBackground.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.example.mtw.R;
import com.example.mtw.myStore.bean.MoneyItem;

class RechargeRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_Jinbiyewu activity;
    private final CoinAmountTextWatcher coinWatcher;

    RechargeRadioCheckedListener(Activity_Jinbiyewu jinbiyewu) {
        this.activity = jinbiyewu;
        // One watcher instance is reused, so removing and re-adding it never stacks duplicates.
        this.coinWatcher = new CoinAmountTextWatcher(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        // Only the newly checked button acts, and the uncheck events from other buttons are
        // ignored.
        if (isChecked) {
            // The watcher is detached before any setText, so filling in a preset never shows the
            // typed-amount hint. It is only re-attached for button 5.
            activity.etGouMaiJinE.removeTextChangedListener(coinWatcher);
            switch (arg0.getId()) {
                case R.id.jinbiyewu_goumaijinbi_radiobtn_0:
                    activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    // The preset buttons read chongzhi_data indices 0 to 4, so that list needs at
                    // least five MoneyItems.
                    activity.etGouMaiJinE.setText("" + ((MoneyItem) activity.chongzhi_data.get(0)).getMoney());
                    activity.etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_1:
                    activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    activity.etGouMaiJinE.setText("" + ((MoneyItem) activity.chongzhi_data.get(1)).getMoney());
                    activity.etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_2:
                    activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    activity.etGouMaiJinE.setText("" + ((MoneyItem) activity.chongzhi_data.get(2)).getMoney());
                    activity.etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_3:
                    activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    activity.etGouMaiJinE.setText("" + ((MoneyItem) activity.chongzhi_data.get(3)).getMoney());
                    activity.etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_4:
                    activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    activity.etGouMaiJinE.setText("" + ((MoneyItem) activity.chongzhi_data.get(4)).getMoney());
                    activity.etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_5:
                    // The text is cleared while the watcher is still detached, and the hint was
                    // hidden by an earlier preset.
                    activity.etGouMaiJinE.setText("");
                    activity.etGouMaiJinE.setHint("请输入金额");
                    activity.etGouMaiJinE.setEnabled(true);
                    activity.etGouMaiJinE.addTextChangedListener(coinWatcher);
                    break;
                default:
                    break;
            }
            // This runs for every checked id, including ones the switch does not handle.
            activity.setRadioBtnsBackground(arg0.getId());
        }
    }
}
