/*
 * Registration step for a store name, phone number and SMS code. Tapping the code button validates
 * the number, starts a 90-second countdown and requests a type 2 code. The next button, once a
 * code is typed, sends mobile and code for checking through CheckAuthCode. A PhoneTextWatcher is
 * attached to the phone field. GetByMobile asks the server whether a mobile already has an
 * account. Yanzheng posts the store name, the mobile as account, and the token pair from the
 * shared register_bean. A bean token pre-fills and locks the phone field; otherwise a login token
 * saved in AppPrefs pre-fills the number.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**注册*/
public class Activity_Registered extends AutoLayoutActivity implements View.OnClickListener {


    EditText et_AuthCode,//验证码
            etPhoneNum;//手机号

    TextView tv_get_yanzhengma;
    /**
     * CheckAuthCode sends nothing while this is false; the next button then does nothing beyond
     * its empty-code check.
     */
    boolean isGetCode=false;//是否点击过获取验证码
    /**
     * Set in initView when the bean has no token but AppPrefs holds one.
     */
    boolean isHasAccount=false;

    private SMSReceiver smsReceiver=new SMSReceiver();//收验证码

    EditText et_storeName;

    /**
     * Static; read from the launching intent's storeId extra, and 0 when the extra is absent.
     */
    public static int storeId=0;//存数用的

    /**
     * 判断验证码是否正确
     */
    private void CheckAuthCode(){

        if(isGetCode){
            String PhoneNum = etPhoneNum.getText().toString().trim();
            String AuthCode = et_AuthCode.getText().toString().trim();
            Map<String, Object> ValuMap = new HashMap<String, Object>();
            ValuMap.put("mobile", PhoneNum);
            ValuMap.put("code", AuthCode);
            // Type 2 matches the type sent with the code request in SendPhoneMessage.
            ValuMap.put("type",2);
            JSONObject jsonObject=new JSONObject(ValuMap);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, jsonObject,new VerifyCodeResponseListener(this),new VolleyErrorListener(this));
            MyApplication.getmQueue().add(jsonRequest);
        }
    }

    /**
     * 查询手机号码是否已注册过
     * */
    final void GetByMobile(Editable editable){

        Map<String, String> valueMap = new HashMap<String, String>();
        // The field's current text is sent untrimmed.
        valueMap.put("mobile",editable.toString());
        JSONObject jsonObject = new JSONObject(valueMap);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetByMobile, jsonObject, new CheckAccountResponseListener(this),new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }


    /**倒计数*/
    RegisteredCountDownTimer timeCount = new RegisteredCountDownTimer(this, 90000, 1000);

    /**发送验证消息*/
    private void SendPhoneMessage(){

        String phone=etPhoneNum.getText().toString();
        // An invalid number only shows a toast; the timer is not started and nothing is sent.
        if (PhoneUtil.isNotMobileNO(phone)){
            Toast("请输入正确的手机号码");
        }else{
            //开始发送验证码
            Map<String,Object> valueMap=new HashMap<>();
            valueMap.put("mobile",phone);
            valueMap.put("type",2);
            JSONObject jsonObject=new JSONObject(valueMap);

            // The countdown starts before the request is queued. The error listener receives this
            // activity.
            timeCount.start();
            JsonObjectRequest jsonRequest=new JsonObjectRequest(Request.Method.POST,ServerUrls.SendAuthCodeUrl,jsonObject,new GetCodeResponseListener(this),new RegisteredErrorListener(this));
            MyApplication.addRequestQueue(jsonRequest);
        }

    }


    final void Toast(String msg) {
        ToastManager.showToast(msg);
    }


    final void Yanzheng(){
        Map<String,Object> map=new HashMap<>();
        map.put("storeName",et_storeName.getText().toString());
        map.put("mobile",etPhoneNum.getText().toString());

        // The phone number is also sent as the account name.
        map.put("account",etPhoneNum.getText().toString());

        map.put("token",Activity_Register_Info.register_bean.getToken());
        map.put("tokenType",Activity_Register_Info.register_bean.getTokenType());
        JSONObject jsonObject=new JSONObject(map);

        JsonObjectRequest jsonRequest=new JsonObjectRequest(Request.Method.POST, ApiEndpoints.RegisterVerification,jsonObject,new RegisteredResponseListener(this),new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }


    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("店铺注册");
        findViewById(R.id.back).setOnClickListener(this);
        // A non-empty bean token switches the title to the change-information wording.
        if(!TextUtils.isEmpty(Activity_Register_Info.register_bean.getToken())){
            ((TextView) findViewById(R.id.title)).setText("店铺注册信息更改");
        }

        tv_get_yanzhengma=(TextView)findViewById(R.id.tv_get_yanzhengma);

        et_storeName=(EditText)findViewById(R.id.et_shopname);
        etPhoneNum=(EditText)findViewById(R.id.et_phone);
        et_AuthCode=(EditText)findViewById(R.id.et_yanzhengma);

        //如果token！=null
        if(!TextUtils.isEmpty(Activity_Register_Info.register_bean.getToken())){
            etPhoneNum.setText(Activity_Register_Info.register_bean.getMobile());
            etPhoneNum.setEnabled(false);//手机号只能看
            et_storeName.setText(Activity_Register_Info.register_bean.getStoreName());
        }else if(!TextUtils.isEmpty(AppPrefs.getToken(this))){//token==""
            etPhoneNum.setText(AppPrefs.getMobile(this));
            isHasAccount=true;
        }

        // Received SMS codes go to AuthCodeReceivedListener. The receiver is unregistered in
        // onDestroy.
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new AuthCodeReceivedListener(this));


    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            case R.id.back:
                this.finish();
                break;

            case R.id.tv_get_yanzhengma:
                //发送验证码
                SendPhoneMessage();
                break;

            // Only an empty code field is rejected here. The code is compared untrimmed in this
            // check but trimmed in CheckAuthCode.
            case R.id.registered_next:

                //跳转下一步
                if(!"".equals(et_AuthCode.getText().toString())){
                    CheckAuthCode();
                }else{
                    Toast("验证码不能为空");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_registered_layout);
        getSupportActionBar().hide();
        // Read before initView runs.
        storeId=getIntent().getIntExtra("storeId",0);
        initView();

        // Attached after initView, so pre-filling the number there does not fire the watcher.
        etPhoneNum.addTextChangedListener(new PhoneTextWatcher(this));
    }



    @Override
    protected void onDestroy() {
        // Undoes the registration made in initView and stops the countdown.
        unregisterReceiver(smsReceiver);
        timeCount.cancel();
        super.onDestroy();
    }
}
