/*
 * A payment-management screen with a close button, a back button and one row. Tapping the row
 * opens a bare dialog built from the bangding_zhifubao_item layout. Close finishes the screen.
 * Back starts ZhanghuActivity without finishing, so this screen stays on the back stack beneath
 * it.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class ZhifuManager_Activity extends AutoLayoutActivity implements OnClickListener {

    private LinearLayout ll_zhifubao;

    /**
     * Needs the content view from onCreate; the ids iv_close, iv_back, tv_title and ll_zhifubao
     * must exist in zhifu_manager_activity.
     */
    private void initView() {
        ((ImageView) this.findViewById(R.id.iv_close)).setOnClickListener(this);
        ((ImageView) this.findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.tv_title)).setText("我的支付管理");
        ll_zhifubao = (LinearLayout) this.findViewById(R.id.ll_zhifubao);
        ll_zhifubao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhifubao:
                showDialog();
                break;
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.iv_back:
                // Unlike iv_close, this does not call finish.
                startActivity(new Intent(this, ZhanghuActivity.class));
                break;
        }
    }

    /**
     * The dialog has no buttons or listeners here. Views inside the inflated layout do nothing
     * unless that layout wires them itself.
     */
    private void showDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.bangding_zhifubao_item, null);
        AlertDialog create = new AlertDialog.Builder(this).setView(layout).create();
        create.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zhifu_manager_activity);
        this.getSupportActionBar().hide();
        initView();
    }
}
