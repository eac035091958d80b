/*
 * Runs each message on the handler's thread and dismisses mProgress first. For what 300 it picks
 * an action from the decoded text's prefix: "get", "add", two fixed URL prefixes, any other
 * "http", "Tadd", "GetMoney" or "identity:ScanSendGold". Several branches check for a stored token
 * and send a user without one to LoginActivity, and a text with too few fields just breaks out.
 * For what 303 it shows the failure text as a toast.
 */
package com.example.mtw.zxing;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.myStore.activity.Activity_Registered;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.AppPrefs;

/**
 * Dispatches decoded scan results to the matching action of the capture
 * screen.
 */
class ScanResultHandler extends Handler {

	final MipcaActivityCapture capture;

	ScanResultHandler(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The progress dialog is dismissed for every message code, including the failure code and
		// unknown codes.
		capture.mProgress.dismiss();
		switch (msg.what) {

		// scan succeeded
		case 300:
			String result = (String) msg.obj;

			// Branch order matters: the two fixed URL prefixes are tested before the generic
			// "http" branch, which would otherwise catch them. "Tadd" does not start with "add",
			// so that branch is still reachable.
			if (result.startsWith("get")) {
				// Needs at least two fields: data[0] becomes shopId and data[1] becomes Number
				// before isLogin runs. With fewer fields nothing happens.
				String[] data = MipcaActivityCapture.fieldsAfterColon(result);
				if (data.length > 1) {
					capture.shopId = data[0];
					capture.Number = data[1];
					capture.isLogin();
				}
			} else if (result.startsWith("add")) {
				String[] s = MipcaActivityCapture.fieldsAfterColon(result);
				// An "add" text needs three fields. Only s[1] and s[2] reach addDialog, and s[0]
				// is skipped.
				if (s.length < 3) {
					break;
				}
				if ("".equals(AppPrefs.getToken(capture))) {
					capture.startActivity(new Intent(capture, LoginActivity.class));
					capture.finish();
				} else {
					capture.addDialog(s[1], s[2]);
				}

			} else if (result.startsWith("http://mob.mall.example/ShakeToTo/?activityId=")) {
				// split("=") leaves the value after the first '=' in str[1]. For example, a text
				// ending in activityId=42 starts the shake screen with activityId "42".
				String[] str = result.split("=");
				Intent shaIntent = new Intent(capture,
						Shake_Gif_Acitivity.class);
				shaIntent.putExtra("activityId", str[1]);
				capture.startActivity(shaIntent);
			} else if (result
					.startsWith("http://wx.mall.example/GlodProduct/List?storeId=")) {
				String[] s = result.split("=");
				// A user without a token goes to LoginActivity with storeId and type 5 added to
				// the intent. A user with a token goes straight to SpendReturn with the store id.
				if ("".equals(AppPrefs.getToken(capture))) {
					capture.startActivity(new Intent(capture, LoginActivity.class).putExtra(
							"storeId", s[1]).putExtra("type", 5));
					capture.finish();
				} else {
					capture.SpendReturn(s[1]);
				}
			} else if (result.startsWith("http")) {
				capture.fangWenDialog(result);
			} else if(result.startsWith("Tadd")){
				String[] s = MipcaActivityCapture.fieldsAfterColon(result);
				if (s.length < 3) {
					break;
				}
				// This branch checks the UserAccount singleton's token for null or empty instead
				// of AppPrefs. Without a token it opens registration, passing s[2] as an int
				// storeId, so s[2] must be numeric.
				if (UserAccount.getInstance().getToken()!=null&&!"".equals(UserAccount.getInstance().getToken())) {
					capture.YouhaoDialog(s[1], s[2]);
				}else {
					Intent intent=new Intent(capture, Activity_Registered.class);
					intent.putExtra("storeId", Integer.parseInt(s[2]));
					capture.startActivity(intent);
				}
			} else if(result.startsWith("GetMoney")){
				// GetMoney texts are handled only when the capture's source is 0; for any other
				// source they are ignored. At least four fields are needed, and all four go to
				// zhifuMoneyDialog.
				if (capture.source==0) {
					String[] s = MipcaActivityCapture.fieldsAfterColon(result);
					if (s.length < 4) {
						break;
					}
					if ("".equals(AppPrefs.getToken(capture))) {
						capture.startActivity(new Intent(capture, LoginActivity.class));
						capture.finish();
					} else {
						capture.zhifuMoneyDialog(s[0],s[1],s[2],s[3]);
					}
				}
			} else if(result.startsWith("identity:ScanSendGold")){
				// Expects comma-separated key:value pairs. For example,
				// "identity:ScanSendGold,a:X,b:Y" leads to receiverGold("X", "Y"). The keys of the
				// second and third pairs are not checked.
				String[] s=result.split(",");
				if (s.length < 3) {
					break;
				}
				String[] s2=s[1].split(":");
				String[] s3=s[2].split(":");
				if (s2.length < 2 || s3.length < 2) {
					break;
				}
				if ("".equals(AppPrefs.getToken(capture))) {
					capture.startActivity(new Intent(capture, LoginActivity.class));
					capture.finish();
				} else {
					capture.receiverGold(s2[1], s3[1]);
				}
			}else if(result.startsWith("identity:ScanSendGold")){
				String[] s=result.split(",");
				if (s.length < 3) {
					break;
				}
				String[] s2=s[1].split(":");
				String[] s3=s[2].split(":");
				if (s2.length < 2 || s3.length < 2) {
					break;
				}
				if ("".equals(AppPrefs.getToken(capture))) {
					capture.startActivity(new Intent(capture, LoginActivity.class));
					capture.finish();
				} else {
					capture.receiverGold(s2[1], s3[1]);
				}
			}
			break;

		// scan failed
		case 303:
			// The text shown here is the failure text that ScanImageTask placed in obj.
			capture.toast((String) msg.obj);
			break;

		default:
			break;
		}
	}
}
