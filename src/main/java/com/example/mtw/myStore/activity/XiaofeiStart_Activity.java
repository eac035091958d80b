/*
 * Shows an explanation screen and sends the request that starts the feature. onCreate builds the
 * views, starts a 15-second countdown and makes the start button unclickable, and onDestroy
 * cancels that countdown. A click on the start button posts the user's token, a token type and the
 * delivery-fee checkbox choice as JSON.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 开始全返页面(店门版)
 */
public class XiaofeiStart_Activity extends AutoLayoutActivity implements View.OnClickListener {

    Button btn_start_xiaofei;
    CheckBox cb_store_yunfei;
    /**
     * Created in onCreate and cancelled in onDestroy, which checks it for null first.
     */
    XiaoFeiCountdownTimer countDownTimer;

    private TextView tv_gouxuan_hint;
    private TextView tv_content_hint;

    /**
     * Binds the views and styles two hint texts from the layout. Both styling steps count offsets
     * from the end of the text, so they depend on the lengths of the layout strings.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("消费全返说明");
        btn_start_xiaofei = (Button) findViewById(R.id.btn_start_xiaofei);
        cb_store_yunfei = (CheckBox) findViewById(R.id.cb_store_yunfei);
        tv_content_hint = (TextView) findViewById(R.id.tv_content_hint);

        tv_gouxuan_hint = (TextView) findViewById(R.id.tv_gouxuan_hint);
        CharSequence gouxuans = tv_gouxuan_hint.getText();
        SpannableString spString = new SpannableString(gouxuans);
        // The last 5 characters become a link handled by AgreementClickableSpan and are colored
        // with colorPrimary. A text shorter than 5 characters gives a negative start, and setSpan
        // throws.
        spString.setSpan(new AgreementClickableSpan(this), gouxuans.length() - 5,
                gouxuans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将指定位置的字体颜色设置成别的颜色
        spString.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.colorPrimary)), gouxuans.length() - 5,
                gouxuans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_gouxuan_hint.setText(spString);
        // LinkMovementMethod is what lets the clickable span receive taps.
        tv_gouxuan_hint.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence hint = tv_content_hint.getText();
        SpannableStringBuilder ss = new SpannableStringBuilder(hint);
        // Colors two 2-character ranges counted from the end. For a 30-character hint these are
        // indexes 26–27 and 5–6, since ends are exclusive, and the hint needs at least 25
        // characters.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                hint.length() - 4, hint.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                hint.length() - 25, hint.length() - 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content_hint.setText(ss);
    }

    private void startXiaofei() {
        // 1 when the delivery-fee box is checked, 0 otherwise.
        int isPayDeliveryMoney;
        if (cb_store_yunfei.isChecked()) {
            isPayDeliveryMoney = 1;
        } else {
            isPayDeliveryMoney = 0;
        }
        // Every value is a string, so the flag goes into the JSON body as "1" or "0".
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("tokenType", "2");
        params.put("isPayDeliveryMoney", isPayDeliveryMoney + "");
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.Start_Xiaofei_Url, jsonObject,
                new XiaoFeiStartResponse(this), new VolleyErrorListener(
                this));
        // Queued on the application's shared Volley queue; replies go to XiaoFeiStartResponse and
        // failures go to VolleyErrorListener.
        MyApplication.getmQueue().add(jsObjRequest);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_start_xiaofei:
                startXiaofei();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.xiaofeistart_activity);
        initView();
        // 15000 ms in total with a tick every 1000 ms.
        countDownTimer = new XiaoFeiCountdownTimer(this, 15000, 1000);
        countDownTimer.start();
        // Made unclickable right after the countdown starts, so a tap on the button cannot reach
        // startXiaofei until it is made clickable again.
        btn_start_xiaofei.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling keeps further ticks and the finish callback from reaching a destroyed
            // activity.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
