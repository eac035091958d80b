/*
 * Shows the registration success screen and at once opens a dialog whose exchange button
 * CompleteInfoDialogListener handles. The back button and the OK button both close the screen.
 */
package com.example.mtw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 注册完成页面: opened after a new account is registered; its dialog offers the full-gold exchange
 * grid (CompleteInfoDialogListener).
 */
public class CompleteInfoActivity extends AutoLayoutActivity implements View.OnClickListener {
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.completeinfo_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.title)).setText("注册成功");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_complete_ok).setOnClickListener(this);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.completeinfo_dialog);
        dialog.findViewById(R.id.tv_toDuihuan).setOnClickListener(new CompleteInfoDialogListener(this));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            // Back and OK share the same exit.
            case R.id.btn_complete_ok:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so it does not outlive the activity's window.
        dialog.dismiss();
        super.onDestroy();
    }
}
