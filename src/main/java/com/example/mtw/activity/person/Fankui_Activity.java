/*
 * Feedback form. On start it requests the list of feedback types and binds a spinner to the types
 * list. Submitting sends the token, the trimmed message and typeId as JSON POSTs through the
 * shared Volley queue. The type and submit replies are handled by FankuiTypeListListener and
 * FankuiSubmitListener.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Fankui_Activity extends AutoLayoutActivity implements
		View.OnClickListener {
	private Spinner spinner_fankui_type;
	private EditText et_fankuiMessage;

	/**
	 * Requests the feedback types from ServerUrls.FankuiType.
	 */
	private void downType() {
		Map m = new HashMap();
		// The member token, the same one the submission sends.
		m.put("token", AppPrefs.getToken(this));
		JSONObject jsonObject = new JSONObject(m);
		JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.FankuiType, jsonObject,
				new FankuiTypeListListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(stringRequest);
	}

	private void initView() {
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title)).setText("乐享购服务反馈");

		spinner_fankui_type = (Spinner) findViewById(R.id.spinner_fankui_type);
		// The adapter is built over the types list itself, so entries later added to types show in
		// the spinner once the adapter is notified.
		adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
				types);
		spinner_fankui_type.setAdapter(adapter);

		((Button) findViewById(R.id.btn_submitFankui))
				.setOnClickListener(this);

		et_fankuiMessage = (EditText) findViewById(R.id.et_fankuiMessage);
	}

	ArrayAdapter adapter;
	List<String> types = new ArrayList<String>();
	List<Integer> typeIds = new ArrayList<Integer>();
	/**
	 * Sent as the type field by tijiao. It starts at 0, so 0 is sent unless something sets it
	 * first.
	 */
	int typeId = 0;

	/**
	 * Posts the token, the message and typeId to ServerUrls.Fankui.
	 */
	private void tijiao(String content) {
		Map map = new HashMap();
		map.put("token", AppPrefs.getToken(this));
		map.put("content", content);
		map.put("type", typeId);
		JSONObject jsonObject = new JSONObject(map);
		JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.Fankui, jsonObject,
				new FankuiSubmitListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(stringRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_submitFankui:
			// Whitespace-only input trims to "" and is rejected before any request is made.
			String message = et_fankuiMessage.getText().toString().trim();
			if ("".equals(message)) {
				ToastManager.showToast("反馈信息不能为空");
				return;
			}
			tijiao(message);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fankui_activity);
		getSupportActionBar().hide();
		initView();

		// The type request starts only after the spinner and its adapter exist.
		downType();

		// Attached after initView because spinner_fankui_type is only assigned there.
		spinner_fankui_type.setOnItemSelectedListener(new FeedbackTypeSelectListener(this));
	}
}
