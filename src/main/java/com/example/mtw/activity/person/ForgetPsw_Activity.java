/*
 * Runs a password reset by SMS code. The send button starts a 90-second countdown and posts the
 * mobile number and code type to the send-code endpoint. parseJson either unlocks the form on code
 * "00" or stops the countdown and shows the server message. Submitting checks the inputs locally
 * and, only after a successful send, posts mobile, code and type to the validation endpoint,
 * passing the mobile and new password on to that reply's listener. The code type comes from the
 * launching intent; type 3 locks the mobile field to the stored number and relabels the screen as
 * a change-password form.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改密码和忘记密码页面
 */
public class ForgetPsw_Activity extends AutoLayoutActivity implements View.OnClickListener {
    EditText et_authCode;
    private EditText et_mobileMember, et_psw, et_psw2;

    // 发送验证码按钮
    TextView tv_sendAuthCode;
    protected Button btn_forgetPsw_next;   //提交按钮，有不同的字显示

    /**
     * Built anew on each send-button click with 90000 ms in total and 1000 ms steps, so it is null
     * until the first click; parseJson and onDestroy stop it.
     */
    AuthCodeCountDownTimer mc;

    /**
     * Guards sendAuthCode: once it is set true there, later calls send nothing.
     */
    boolean isSending = false;


    /**
     * Becomes true only when a send-code reply carries code "00"; until then CheckAuthCode does
     * nothing.
     */
    private boolean isGetCode = false;

    /**
     * The default 7 is replaced in onCreate by the intent extra; the value 3 switches initView
     * into the change-password layout.
     */
    private int authCode_type = 7;//发送验证码类型，3:修改登录密码
    WaitingDialog waitingDialog;
    private SMSReceiver smsReceiver = new SMSReceiver();


    /**
     * Does nothing unless a code was sent successfully. Otherwise it shows the waiting dialog and
     * posts mobile, code and type as JSON. The listener is given the mobile number and password so
     * the reply can carry the reset on.
     */
    private void CheckAuthCode(String mobile, String auth_code, String password) {
        if (isGetCode) {
            waitingDialog.show();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mobile", mobile);
            map.put("code", auth_code);
            map.put("type", authCode_type);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, new JSONObject(map),
                    new ForgetPswCodeListener(this, mobile, password), new ForgetPswErrorListener(this));
            MyApplication.getmQueue().add(jsonRequest);
        }
    }

    final void Toast(String msg) {
        ToastManager.showToast(msg);
    }


    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("找回密码");
        findViewById(R.id.back).setOnClickListener(this);

        btn_forgetPsw_next = (Button) findViewById(R.id.btn_forgetPsw_next);
        btn_forgetPsw_next.setOnClickListener(this);
        et_mobileMember = (EditText) findViewById(R.id.et_mobileMember);
        et_authCode = (EditText) findViewById(R.id.et_authCode);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_psw2 = (EditText) findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);

        if (authCode_type == 3) {
            et_mobileMember.setText(AppPrefs.getMobile(this));
            et_mobileMember.setEnabled(false);
            btn_forgetPsw_next.setText("确认修改");
            ((TextView) findViewById(R.id.title)).setText("修改登录密码");

            findViewById(R.id.tv_shoujihao).setVisibility(View.VISIBLE);
            findViewById(R.id.v_bottom).setVisibility(View.GONE);
        }
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new AuthCodeReceiverCallback(this));

        waitingDialog = new WaitingDialog(this);
    }

    /**
     * Any code other than "00" ends the countdown the same way: onFinish is called directly so its
     * end handling runs at once, cancel stops further ticks, and the server's msg is shown. On
     * "00" the mobile field is frozen so the number checked later is the one the code went to, and
     * submitting is enabled.
     */
    final void parseJson(JSONObject object) {
        String msg = object.optString("msg");
        String code = object.optString("code");

        if (code.equals("01")) {
            mc.onFinish();
            mc.cancel();
            Toast(msg);
        } else if (code.equals("02")) {
            mc.onFinish();
            mc.cancel();
            Toast(msg);
        } else if (code.equals("03")) {
            mc.onFinish();
            mc.cancel();
            Toast(msg);
        } else if (code.equals("00")) {
            et_mobileMember.setEnabled(false);
            btn_forgetPsw_next.setEnabled(true);
            isGetCode = true;
        } else {
            mc.onFinish();
            mc.cancel();
            Toast(msg);
        }
    }

    private void sendAuthCode() {
        if (!isSending) {
            String mobile = et_mobileMember.getText().toString().trim();

            // An invalid number is rejected before isSending is set or the timer starts, so the
            // user can correct it and click again.
            if (PhoneUtil.isNotMobileNO(mobile)) {
                Toast("请输入正确手机号");
                return;
            }
            isSending = true;
            mc.start();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mobile", mobile);
            map.put("type", authCode_type);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl, new JSONObject(map),
                    new ForgetPswResponseListener(this), new ForgetPswNetErrorListener(this));
            MyApplication.addRequestQueue(jsonRequest);
        }
    }

    private void updatePsw() {
        String mobile = et_mobileMember.getText().toString().trim();
        String auth_code = et_authCode.getText().toString().trim();

        // 获取新密码
        String psw = et_psw.getText().toString().trim();

        // 再次获取新密码
        String againPsw = et_psw2.getText().toString().trim();
        // 验证码不能为空
        if ("".equals(auth_code)) {
            Toast("请输入手机接收到的验证码");
        } else if (psw.length() < 6) {
            // Length is checked before emptiness, so an empty first password gets this message;
            // the empty check below can only fire when the second field alone is empty.
            Toast("密码最少设置6位");
        } else if ("".equals(psw) | "".equals(againPsw)) {
            Toast("密码不能为空");
        } else if (!psw.equals(againPsw)) {
            Toast("两次密码不一样哦!");
        } else {
            CheckAuthCode(mobile, auth_code, psw);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sendAuthCode:
                // A fresh timer is built before sendAuthCode, which starts it only after the
                // number passes validation.
                mc = new AuthCodeCountDownTimer(this, 90000L, 1000L);
                sendAuthCode();
                break;

            case R.id.btn_forgetPsw_next:
                updatePsw();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        this.setContentView(R.layout.forget_psw_activity);
        // Read before initView, which branches on this type; without the extra it stays 7.
        authCode_type = getIntent().getIntExtra("auth_code", 7);// 验证码类型
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; mc is still null if the send button was never
        // clicked.
        unregisterReceiver(smsReceiver);
        if (mc != null)
            mc.cancel();
    }
}
