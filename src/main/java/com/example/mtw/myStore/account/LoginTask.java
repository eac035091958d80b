/*
 * Runs the shop login. startLogin posts the account, password and push device ID as JSON; the
 * reply is mapped with Gson to a Store_Member_Bean, and onLoginServerReply dispatches on its
 * numeric code. Success records the credentials and the bean on the UserAccount singleton.
 * Failures update that account and show a single-button dialog. Unregistered or rejected shops
 * instead get a two-button dialog that can open a follow-up screen. A LoginCallback, if set, hears
 * of success and of the failures that go through onLoginFail.
 */
package com.example.mtw.myStore.account;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.customview.dialog.OnPositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.activity.Activity_Register_Info;
import com.example.mtw.myStore.bean.Store_Member_Bean;
import com.example.mtw.util.ApiEndpoints;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginTask {
    Context mContext;
    String loginPhone, pawd;
    UserAccount myAccount;
    WaitingDialog mWaitingDialog;
    SingleButtonDialog mSingleButtonDialog;
    /**
     * Last parsed reply; it must be set before onLoginServerReply runs, because onLoginSuccess and
     * the code 3 branch read it.
     */
    Store_Member_Bean bean;


    LoginCallback mOnLoginReplyListener;

    public LoginTask(Context context) {
        mContext = context;
        myAccount = UserAccount.getInstance();
        buildDialog();
    }

    private void buildDialog() {
        mWaitingDialog = new WaitingDialog(mContext);

        mSingleButtonDialog = new SingleButtonDialog(mContext);
    }
     /*
       网络问题
       */

    final void onNetError(String msg) {
        // Shows the message only; neither the account nor the LoginCallback is told of a network
        // error.
        mSingleButtonDialog.setHint(msg);
        mSingleButtonDialog.show();
    }
	
    /*
     * 登录失败*/

    public void onLoginFail(String msg) {
        myAccount.onLoginFail();
        mSingleButtonDialog.setHint(msg);
        mSingleButtonDialog.show();
        if (mOnLoginReplyListener != null) {
            mOnLoginReplyListener.onLoginFail();
        }
    }

    protected void onLoginServerReply(int code, String msg) {
        // Codes 1, 4 and 99, and any code not listed, end in onLoginFail; code 99 and unknown
        // codes show the server's own message.
        if (code == 0) {
            onLoginSuccess();
        } else if (code == 1) {
            //  帐号密码错误
            onLoginFail("帐号或密码不正确");
        } else if (code == 2) {
            // 未注册
            DoubleButtonDialog dialog = new DoubleButtonDialog(mContext, 0);
            // Code 2 only opens a dialog whose positive button starts Activity_Register_Info; the
            // LoginCallback is not notified and the account state is not touched.
            dialog.setHint("未注册店铺，请先注册");
            dialog.setPositiveBtnText("马上注册");
            dialog.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick() {
                    mContext.startActivity(new Intent(mContext, Activity_Register_Info.class));
                }
            });
            dialog.show();
        } else if (code == 3) {
            // 审核
            if (bean.getVerifyState() == 0)
                onLoginFail("您的店铺在审核中，请耐心等候！");
            else if (bean.getVerifyState() == 2) {
                // Verify state 2 offers resubmission through ResubmitClickListener; verify states
                // other than 0 and 2 produce no dialog and no callback.
                DoubleButtonDialog dialog = new DoubleButtonDialog(mContext, 0);
                dialog.setHint("您的店铺资料审核未通过，请重新提交");
                dialog.setOnPositiveClickListener(new ResubmitClickListener(this));
                dialog.show();
            }
        } else if (code == 4) {
            // 门店被锁定
            onLoginFail("门店已被锁定");
        } else if (code == 99) {
            onLoginFail(msg);
        } else {
            onLoginFail(msg);
        }
    }


    public void onLoginSuccess() {
        // Stores the phone and password saved by startLogin along with the reply bean, so
        // startLogin must have run first.
        myAccount.onLoginSuccess(loginPhone, pawd, bean);

        if (mOnLoginReplyListener != null) {
            mOnLoginReplyListener.onLoginSuccess();
        }
    }


    public void setOnLoginReplyListener(LoginCallback listener) {
        mOnLoginReplyListener = listener;
    }


    public void startLogin(String user, String password) {
        // Nothing is sent when the network check fails.
        if (NetworkUtils.isNetworkAvailable(mContext, true)) {

            loginPhone = user;
            pawd = password;

            // The dialog cannot be cancelled, so the user waits for one of the two callbacks
            // below, each of which dismisses it.
            mWaitingDialog.setCancelable(false);
            mWaitingDialog.show();

            Map<String, String> sendParams = new HashMap<>();
            sendParams.put("account", loginPhone);
            sendParams.put("password", pawd);
            // The JPush registration ID is sent as deviceId.
            sendParams.put("deviceId",JPushInterface.getRegistrationID(mContext));

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.Login, new JSONObject
                    (sendParams),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(Object tag, JSONObject jsonObject) {
                            bean = new Gson().fromJson(jsonObject.toString(),
                                    Store_Member_Bean.class);
                            // The code arrives as a string and is parsed to an int for dispatch; a
                            // non-numeric code throws NumberFormatException here.
                            int code = Integer.parseInt(bean.getCode());
                            String msg = bean.getMsg();

                            onLoginServerReply(code, msg);
                            // The dismissal comes after dispatch, so any dialog opened by
                            // onLoginServerReply appears while the waiting dialog is still
                            // showing.
                            mWaitingDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    onNetError("网络不可用，请检查网络设置");
                    mWaitingDialog.dismiss();
                }
            });
            MyApplication.getmQueue().add(request);
        }
    }


}
