/*
 * Sets or changes the payment password after SMS code verification. On start it fills and locks
 * the stored mobile number, registers an SMS receiver, and asks the server whether a payment
 * password already exists; parsePayInfo then picks request type 5 (set) or 4 (change) and the
 * matching labels. Sending a code starts a 60 s countdown and posts the mobile number and type,
 * and parseJson marks the code as obtained only on reply code "00". Saving checks the code and
 * both passwords locally, then posts mobile, code and type for validation, handing the password to
 * ValidateCodeListener. savePsw sends the new password, and parseSaveResultInfo shows a success
 * dialog or the server message.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能描述：</b>修改支付密码 <br/>
 */
public class PswManager_Activity extends AutoLayoutActivity implements View.OnClickListener {
    TextView tv_sendAuthCode;// 发送验证码按钮
    EditText et_authCode;//验证码输入框
    /**
     * 要设置的密码和密码确认
     */
    private EditText et_psw;
    private EditText et_psw2;
    Button btn_savePsw;

    /**
     * 弹窗的标题
     */
    private TextView tv_dialogTitle;

    /**
     * 验证码发送标识 true：发送中
     */
    boolean isSending = false;

    /**
     * 60s倒计时
     */
    AuthCodeCountDownTimer3 countDownTimer;

    /**
     * 验证码已成功获取标识
     */
    private boolean isGetCode = false;

    /**
     * 发送验证码类型：设置/修改支付密码<br/>
     * 4-修改支付密码 5-设置支付密码
     */
    private int authCodeType = 4;
    /**
     * 用户输入的手机号
     */
    private EditText et_mobileMember;

    /**
     * Registered in initView with an SmsMessageListener attached and unregistered in onDestroy, so
     * it stays registered for the activity's whole lifetime.
     */
    private SMSReceiver smsReceiver = new SMSReceiver();

    /**
     * Handles the send-code reply. Only code "00" sets isGetCode, which CheckAuthCode requires.
     * Codes "01", "02", "03" and any other value all end the countdown early by running its finish
     * callback and cancelling further ticks, then show the server's msg. Relies on onClick having
     * created countDownTimer before the request was sent.
     */
    final void parseJson(JSONObject jsonObject) {
        String msg = jsonObject.optString("msg");
        String code = jsonObject.optString("code");
        if (code.equals("01")) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ToastManager.showToast(msg);
        } else if (code.equals("02")) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ToastManager.showToast(msg);
        } else if (code.equals("03")) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ToastManager.showToast(msg);
        } else if (code.equals("00")) {
            this.isGetCode = true;
        } else {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ToastManager.showToast(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_manager_activity);
        getSupportActionBar().hide();
        initView();
        // Runs after initView because parsePayInfo writes to tv_dialogTitle and btn_savePsw, which
        // initView assigns.
        PayPswInfoData();
    }


    /**
     * 检查 验证码输入 和密码填写
     */
    private void CheckAuthCode() {
        // isGetCode is set only by parseJson on a "00" reply, so saving is refused until a code
        // has been sent successfully at least once.
        if (!this.isGetCode) {
            ToastManager.showToast("请先点击发送验证码");
            return;
        }
        String strMobile = et_mobileMember.getText().toString().trim();
        String code = et_authCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastManager.showToast("请输入手机接收到的验证码");
            return;
        }
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();

        if ("".equals(code)) {
            ToastManager.showToast("请输入手机接收到的验证码");
        } else if ("".equals(psw) | "".equals(psw2)) {
            ToastManager.showToast("密码不能为空");
        } else if (psw.length() < 6) {
            ToastManager.showToast("密码最少设置6位");
        } else if (!psw.equals(psw2)) {
            ToastManager.showToast("两次密码不一样哦!");
        } else {
            Map map = new HashMap<>();
            map.put("mobile", strMobile);
            map.put("code", code);
            map.put("type", authCodeType);
            JSONObject jsonObject = new JSONObject(map);

            // The code is checked with the server first. The request body holds only mobile, code
            // and type, and the password travels separately inside ValidateCodeListener.
            JsonObjectRequest getObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, jsonObject, new ValidateCodeListener(this, psw), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(getObjectRequest);
        }
    }

    /**
     * 获取支付密码相关信息
     */
    private void PayPswInfoData() {
        // The token from AppPrefs fills the format placeholder in ServerUrls.PayPsw_Info_Url, and
        // PayPswInfoListener handles the reply.
        String url = String.format(ServerUrls.PayPsw_Info_Url, AppPrefs.getToken(this));
        StringRequest stringRequest = new StringRequest(url, new PayPswInfoListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }

    private void initView() {
        tv_dialogTitle = (TextView) findViewById(R.id.tv_dialogTitle);
        btn_savePsw = (Button) findViewById(R.id.btn_savePsw);
        // The save button starts out disabled.
        btn_savePsw.setEnabled(false);
        findViewById(R.id.tv_shoujihao).setVisibility(View.VISIBLE);
        findViewById(R.id.v_bottom).setVisibility(View.GONE);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setVisibility(View.INVISIBLE);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("修改支付密码");
        btn_savePsw.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        et_authCode = (EditText) findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) findViewById(R.id.et_userPhone);
        et_psw = (EditText) findViewById(R.id.et_password);
        et_psw2 = (EditText) findViewById(R.id.et_psw2);

        tv_sendAuthCode = (TextView) findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        String mobile = AppPrefs.getMobile(this);
        // A stored mobile number pre-fills the field and locks it; when the stored value is empty,
        // the field stays editable for the user to type a number.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }

        //请求自动接收短信验证码
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new SmsMessageListener(this));
    }

    /**
     * 获取支付密码信息<br/>
     * 根据是否已有支付密码来设置或修改支付密码
     *
     * @param response
     */
    final void parsePayInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            jsonObject = jsonObject.getJSONObject("res");
            String hasPayPassword = jsonObject.getString("hasPayPassword");
            // A missing "res", "hasPayPassword" or "pwd" key throws a JSONException, which is
            // caught below; that leaves authCodeType at its default 4 and the labels unchanged.
            jsonObject.getString("pwd");
            //为0：代表尚未设置支付密码
            if ("0".equals(hasPayPassword)) {
                tv_dialogTitle.setText("设置支付密码");
                // Type 5 is then used by both sendAuthCode and CheckAuthCode, so the code request
                // and its validation follow the same set-password flow.
                authCodeType = 5;//设置支付密码
                btn_savePsw.setText("保存支付密码");
            } else {
                authCodeType = 4;//修改支付密码
                btn_savePsw.setText("确认修改");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void parseSaveResultInfo(String response) {
        // mes stays empty if the reply is not JSON or has no "mes" key; success is decided
        // separately, by ResponseParser.parseSatus returning 0.
        String mes = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            mes = jsonObject.getString("mes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ResponseParser.parseSatus(response) == 0) {
            CustomLayoutDialog resetSuccessDialog = new CustomLayoutDialog(PswManager_Activity.this, R.layout.password_reset_success_dialog);
            resetSuccessDialog.findViewById(R.id.tv_ok).setOnClickListener(new ResetSuccessClickListener(this));
            //修改密码成功后的弹窗的点击消失监听
            resetSuccessDialog.setOnDismissListener(new ResetDialogDismissListener(this));
            resetSuccessDialog.show();
        } else {
            ToastManager.showToast(mes);
        }
    }

    /**
     * 保存支付密码
     *
     * @param psw
     */
    final void savePsw(String psw) {
        // The token and then the new password fill the two SavePayPsw_Url placeholders in that
        // order; PswSaveResultListener handles the reply.
        String url = String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(PswManager_Activity.this), psw);
        StringRequest stringRequest = new StringRequest(url, new PswSaveResultListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }

    /**
     * 发送验证码<br/>
     * 验证码发送途中不允许重复点击
     */
    private void sendAuthCode() {
        // While a send is in progress, further taps are ignored.
        if (!this.isSending) {

            //一 验证手机号
            String strMobile = et_mobileMember.getText().toString().trim();
            // An invalid number only shows a toast, leaving isSending false and the timer
            // unstarted, so the user can correct it and tap again.
            if (PhoneUtil.isNotMobileNO(strMobile)) {
                ToastManager.showToast("请输入正确的手机号");
            } else {
                //二 发送验证码
                this.isSending = true;
                // The countdown starts before the request is queued; parseJson stops it early when
                // the reply code is anything but "00".
                countDownTimer.start();
                // 发送验证码请求
                Map map = new HashMap<>();
                map.put("mobile", strMobile);
                map.put("type", authCodeType);// 4-修改支付密码 5-设置支付密码
                JSONObject jsonObject = new JSONObject(map);
                JsonObjectRequest getObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl, jsonObject, new SendAuthCodeListener(this), new SendAuthCodeErrorListener(this));
                MyApplication.addRequestQueue(getObjectRequest);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendAuthCode:
                // A fresh countdown of 60 000 ms with 1 000 ms ticks is built on every tap, before
                // sendAuthCode runs, so parseJson and onDestroy act on the latest timer.
                countDownTimer = new AuthCodeCountDownTimer3(this, 60 * 1000, 1000);
                sendAuthCode();
                break;
            case R.id.btn_savePsw:

                CheckAuthCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);//注销短信接收器
        // The timer exists only after the send button has been tapped, so the null check covers
        // leaving the screen before that.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
