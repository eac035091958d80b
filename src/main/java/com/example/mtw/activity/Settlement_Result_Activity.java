/*
 * Shows the payment result screen without reading any extras. The back button and the OK button
 * both close it.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 支付成功页面. Opened with no extras once a payment (balance, WeChat or Alipay) has gone through.
 */
public class Settlement_Result_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_result_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.title)).setText("支付结果");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_result_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            // Both buttons simply finish, returning to whatever screen started this one.
            case R.id.btn_result_ok:
                finish();
                break;
        }
    }
}
