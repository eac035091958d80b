/*
 * Result screen shown after feedback is sent; the back arrow and the return-to-main button both
 * just finish it.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 反馈提交成功
 */
public class Fankui_Result_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fankui_result_activity);
        // The layout carries its own title bar (iv_back, tv_title), so the built-in action bar is
        // hidden.
        getSupportActionBar().hide();
        findViewById(R.id.iv_back).setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the close icon's space, so the title stays where the
        // layout puts it.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("反馈结果");
        findViewById(R.id.btn_toMain).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_toMain:
                finish();
                break;
        }
    }
}
