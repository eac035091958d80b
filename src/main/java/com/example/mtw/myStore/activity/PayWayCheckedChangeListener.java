/*
 * Maps the checked payment radio button to activity.paymentMethod, which is 1, 2 or 3 for the
 * three buttons handled here.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class PayWayCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final Activitys_Duihuan_Pay_Activity activity;

    PayWayCheckedChangeListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // There is no default branch, so any other checked id leaves paymentMethod at its previous
        // value.
        switch (checkedId) {
            case R.id.jinbiyewu_goumaijinbi_alipay:  //支付宝
                activity.paymentMethod = 1;
                break;
            case R.id.jinbiyewu_goumaijinbi_weixin: // 微信
                activity.paymentMethod = 2;
                break;
            case R.id.jinbiyewu_goumaijinbi_yue:   // 余额
                activity.paymentMethod = 3;
                break;
        }
    }
}
