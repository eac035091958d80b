/*
 * Records the chosen payment option on the activity: Alipay as 1, WeChat as 2 and balance as 3.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class PaymentMethodListener implements RadioGroup.OnCheckedChangeListener {final Activity_Jinbiyewu activity;

    PaymentMethodListener(Activity_Jinbiyewu activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        // Any other checked id, including -1 when the selection is cleared, leaves paymentMethod
        // unchanged.
        switch (arg1) {
            case R.id.jinbiyewu_goumaijinbi_alipay:
                activity.paymentMethod = 1;
                break;
            case R.id.jinbiyewu_goumaijinbi_weixin:
                activity.paymentMethod = 2;
                break;
            case R.id.jinbiyewu_goumaijinbi_yue:
                activity.paymentMethod = 3;
                break;
        }
    }
}
