/*
 * Builds the same kind of request as the store-member handler, but sends it to
 * ApiEndpoints.StoreRelationshipCreate. The token comes from the UserAccount singleton instead of
 * AppPrefs. The reply goes to RelationshipResponseListener, which gets this listener (for access
 * to the capture) and the clicked dialog.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class StoreRelationshipClickListener implements DialogInterface.OnClickListener {

	final MipcaActivityCapture capture;

	final String storeId;

	StoreRelationshipClickListener(MipcaActivityCapture capture, String storeId) {
		this.capture = capture;
		this.storeId = storeId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is left open here and is closed by RelationshipResponseListener once a
		// parsable reply arrives.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("storeId", storeId);
		// The body is a flat JSON object built from the token and storeId entries.
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ApiEndpoints.StoreRelationshipCreate, jsonObject,
				new RelationshipResponseListener(StoreRelationshipClickListener.this, dialog),
				new VolleyErrorListener(capture));
		MyApplication.getmQueue().add(jsonRequest);
	}
}
