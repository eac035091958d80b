/*
 * On the confirm button, this POSTs the stored token and storeId as JSON to
 * ServerUrls.StoreMemberCreate through the app-wide Volley queue. StoreMemberResponseListener
 * receives the reply along with the clicked dialog it must close. Failures go to
 * VolleyErrorListener.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class StoreMemberClickListener implements DialogInterface.OnClickListener {

	final MipcaActivityCapture capture;

	final  String storeId;

	StoreMemberClickListener(MipcaActivityCapture capture,String storeId) {
		this.capture = capture;
		this.storeId=storeId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The clicked dialog is not dismissed here. It stays open while the request runs and is
		// closed by StoreMemberResponseListener.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AppPrefs.getToken(capture));
		params.put("storeId", storeId);
		// The map's two entries become the request body, for example {"token": ..., "storeId":
		// ...}.
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.StoreMemberCreate, jsonObject,
				new StoreMemberResponseListener(StoreMemberClickListener.this, dialog),
				new VolleyErrorListener(capture));
		MyApplication.getmQueue().add(jsonRequest);
	}
}
