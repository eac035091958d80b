/*
 * Shows the feedback form in fl_complain_submit. When nextPager is called, it replaces the form
 * with the success page in the same container.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.fragment.ComplainDetail_Fragment;
import com.example.mtw.fragment.ComplainSubmitSuccess_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 提交反馈: the feedback form first; once the server has taken it, nextPager shows the success
 * page.
 */
public class ComplainSumbit_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complainsumbit_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        // INVISIBLE hides the close icon but keeps its space in the title bar.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // After recreation the manager restores the form fragment, so it is added only on a first
        // start; otherwise a second copy would stack on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_complain_submit, new ComplainDetail_Fragment()).commit();
        }
    }

    /**
     * 提交成功后显示成功页面
     */
    public void nextPager() {
        // commitAllowingStateLoss lets the switch run even after state has been saved, for example
        // when the reply arrives in the background. The switch may then be lost if the activity is
        // restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_complain_submit, new ComplainSubmitSuccess_Fragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
