/*
 * Shows the payment result text from the "msg" extra in a dialog that cannot be dismissed without
 * pressing a button. The cancel and confirm buttons are handled by listener classes, and the
 * confirm listener receives the message.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.mtw.R;

public class Activity_Chongzhi_Result extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        String msg = getIntent().getStringExtra("msg");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("支付结果");
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setNegativeButton("取消", new ChongzhiResultDismissListener(this));
        dialog.setPositiveButton("确定", new PayResultDialogListener(this, msg));
        dialog.show();
    }
}
