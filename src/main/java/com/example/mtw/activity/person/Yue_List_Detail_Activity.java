/*
 * Shows one balance record passed in as the serializable "info" extra: its type, signed amount,
 * remark, state and creation time.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.Yue_Detail_Bean;

/**
 * 余额明细详情
 */
public class Yue_List_Detail_Activity extends AppCompatActivity implements View.OnClickListener {
    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("明细");
        findViewById(R.id.back).setOnClickListener(this);


        // The caller must put a Yue_Detail_Bean.ListBean under the "info" extra before starting
        // this page.
        Yue_Detail_Bean.ListBean yueBean = (Yue_Detail_Bean.ListBean) getIntent().getExtras().getSerializable("info");
        //记录分类
        ((TextView) findViewById(R.id.tv_yue_type)).setText(yueBean.getBusinessType());

        //价格
        String price = "" + yueBean.getMoney();
        // The sign is read from the amount's text. For example, -12.5 stays "-12.5" in green,
        // while 8 shows as "+8" in colorPrimary. Zero also gets the plus sign.
        if (price.startsWith("-")) {
            //支出 绿色
            ((TextView) findViewById(R.id.tv_yue_jiage)).setTextColor(getResources().getColor(R.color.colorGreen));
            ((TextView) findViewById(R.id.tv_yue_jiage)).setText(price);
        } else {
            ((TextView) findViewById(R.id.tv_yue_jiage)).setTextColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) findViewById(R.id.tv_yue_jiage)).setText("+" + price);
        }
        //备注
        ((TextView) findViewById(R.id.tv_yue_remark)).setText(yueBean.getRemark());
        //状态
        ((TextView) findViewById(R.id.tv_yue_status)).setText(yueBean.getState());
        //创建时间
        ((TextView) findViewById(R.id.tv_yue_time)).setText(yueBean.getCreateTime());
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the back view is given this listener, so any click here closes the page.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yue_list_detail);
        initView();
    }
}
