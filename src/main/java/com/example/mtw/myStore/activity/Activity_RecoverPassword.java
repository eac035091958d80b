/*
 * Screen that resets a login password through an SMS code. Tapping the code button checks the
 * phone number, starts a 90-second countdown and posts a send request. parseJson reads the reply
 * and keeps the returned code and member ID. An SMS receiver registered in initView hands incoming
 * messages to a listener that holds this activity. On submit, updatePsw compares the typed code
 * with the stored one, checks both password fields and posts the new password. onDestroy
 * unregisters the receiver and cancels the timer.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.PhoneUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_RecoverPassword extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Filled only by a status 0 reply in parseJson. It starts empty, so any non-empty typed code
     * fails the comparison in updatePsw until such a reply arrives.
     */
    private String AuthCode="";
    private EditText et_phone,et_pawd_1,et_pawd_2;
    String memberId="";

    EditText et_yanzhengma;
	
	TextView tv_get_yanzhengma;

	/**
	 * Registered in initView and unregistered in onDestroy, so the two calls stay paired for the
	 * life of the screen.
	 */
	private SMSReceiver smsReceiver=new SMSReceiver();//收验证码
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_recover_passwords_layout);
        getSupportActionBar().hide();
		initView();
	}

    CustomLayoutDialog customDialog = null;

    /**
	 * 倒计数
	 */
	RecoverPasswordCountDownTimer timeCount = new RecoverPasswordCountDownTimer(this, 90000, 1000);

    /**
     * 发送验证消息
     */
    private void SendPhoneMessage() {

        String phone = et_phone.getText().toString();

        // An invalid number only shows a toast; the timer is not started and nothing is sent.
        if (PhoneUtil.isNotMobileNO(phone)) {
            ToastManager.showToast("请输入正确的手机号码");
        } else {
            // The countdown starts before the request is queued; a status 1 reply given to
            // parseJson ends it again.
            timeCount.start();
            SendVerifyCodeRequest request = new SendVerifyCodeRequest(this, Request.Method.POST, ApiEndpoints.SendFindLoginPsw_Url, new RecoverPasswordResponseListener2(this), new RecoverPasswordErrorListener(this),phone);
            MyApplication.addRequestQueue(request);
        }
    }

    private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("找回密码");

		tv_get_yanzhengma = (TextView) findViewById(R.id.tv_get_yanzhengma);
		et_phone = (EditText)findViewById(R.id.et_phone);
        et_yanzhengma=(EditText)findViewById(R.id.et_yanzhengma);
		et_pawd_1=(EditText)findViewById(R.id.et_pawd_1);
		et_pawd_2=(EditText)findViewById(R.id.et_pawd_2);
        // registerReceiver returns the object whose listener setter is chained here. Received
        // messages go to the listener, which keeps a reference to this activity.
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new VerificationCodeReceiverListener(this));
	}

    /**
     * Branches on status. Status 1 ends the countdown, shows the mes text and re-enables the code
     * button so the user can ask again. Status 0 stores res.code and res.ID. Any other status
     * changes nothing. A malformed body only prints a stack trace and leaves the stored values as
     * they were.
     */
    final void parseJson(String json){
        try {
            JSONObject object=new JSONObject(json);
            int status=object.getInt("status");

            if(status==1){
                // onFinish is invoked directly so its end-of-countdown handling runs now instead
                // of after 90 seconds. cancel then stops any pending ticks.
                timeCount.onFinish();
                timeCount.cancel();
                ToastManager.showToast(object.getString("mes"));
                tv_get_yanzhengma.setEnabled(true);
                return;
            }
            if(status==0){
                JSONObject jsonObject=object.getJSONObject("res");
                AuthCode=jsonObject.getString("code");
                memberId=jsonObject.getString("ID");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/**
	 * 更新密码
	 */
	private void updatePsw() {

        // Example: a typed code of 1234 against a stored 1234, with passwords abc and abc, passes
        // every check and posts. With abc and abd it stops at the mismatch toast.
        String phoneNum=et_phone.getText().toString().trim();
        String AuCode=et_yanzhengma.getText().toString().trim();
		String pwd1=et_pawd_1.getText().toString().trim();
		String pwd2=et_pawd_2.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so each tap shows at most one
        // toast.
        if("".equals(AuCode)){
            ToastManager.showToast("请输入手机接收到的验证码");
        }else if(!AuthCode.equals(AuCode)){
            ToastManager.showToast("验证码错误");
        }else if("".equals(pwd1) | "".equals(pwd2)){
            ToastManager.showToast("密码不能为空");
        }else if (!pwd1.equals(pwd2)) {
            ToastManager.showToast("两次密码不一样哦!");
        }else{
			// Only pwd1 goes into the request, since the checks above have already made it equal
			// to pwd2.
			RecoverPasswordRequest request=new RecoverPasswordRequest(this,Request.Method.POST,ApiEndpoints.FindLoginPsw_Url,new RecoverPasswordResponseListener(this),new VolleyErrorListener(this),pwd1);
			MyApplication.getmQueue().add(request);
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_get_yanzhengma:
            //发送验证码
            SendPhoneMessage();
			break;
            case R.id.tv_to_login:
                customDialog.dismiss();
                break;
		case R.id.btn_recover_pawd:
			updatePsw();
			break;


		default:
			break;
		}
	}

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initView and stops the countdown before the activity is
        // torn down.
        unregisterReceiver(smsReceiver);
        timeCount.cancel();
        super.onDestroy();
    }
}
