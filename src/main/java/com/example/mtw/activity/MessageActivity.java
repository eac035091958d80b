/*
 * Shows a paged list of messages and an edit mode for deleting them. Fetching posts the token,
 * tokenType 1, the push registration id and pageIndex; MessageResponseListener handles the reply,
 * and MessageScrollListener is attached to the list, both given this activity. A check box toggles
 * edit mode, which shows a bottom bar with select-all and delete, and the back key leaves edit
 * mode before it closes the screen. Delete posts the selected ids as one comma-separated string.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.MessageAdapter;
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

public class MessageActivity extends AutoLayoutActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	MessageAdapter adapter;
	private ListView message_lv;
	private ImageView iv_back;
	private TextView tv_empty;

	private CheckBox tv_editer;
	private View ll_botoom;
	CheckBox select_all;
	private View delete;
	List listData = new ArrayList();
	/**
	 * Page number sent to the server, starting at 1; downData treats 1 as the first page.
	 */
	int pageIndex = 1;
	boolean isCanLoading = false;
	boolean isCanLoadMore = false;
	boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_activity);
		getSupportActionBar().hide();
		initView();
		downData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In edit mode, back only unchecks the edit box, which runs onCheckedChanged to leave edit
		// mode; super is skipped so the screen stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK && tv_editer.isChecked()) {
			tv_editer.setChecked(false);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	final void downData() {
		if (pageIndex == 1) {
			// A first-page load sets isCanLoadMore again.
			isCanLoadMore = true;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AppPrefs.getToken(this));
		params.put("tokenType", 1);
		params.put("registration_id", JPushInterface.getRegistrationID(this));
		params.put("pageIndex", pageIndex);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMessageList, new JSONObject(params), new MessageResponseListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	private void initView() {
		message_lv = (ListView) findViewById(R.id.message_lv);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		message_lv.setEmptyView(tv_empty);
		adapter = new MessageAdapter(MessageActivity.this, listData);
		message_lv.setAdapter(adapter);
		message_lv.setOnScrollListener(new MessageScrollListener(this));
		tv_editer = (CheckBox) findViewById(R.id.tv_close);
		tv_editer.setOnCheckedChangeListener(this);
		ll_botoom = (View) findViewById(R.id.ll_bottom);
		select_all = (CheckBox) findViewById(R.id.select_all);
		select_all.setOnCheckedChangeListener(this);
		delete = findViewById(R.id.delete);
		delete.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.tv_close:
			tv_editer.setText(isChecked ? "取消" : "编辑");
			if (listData != null) {
				adapter.setIsEdit(isChecked);
			}
			ll_botoom.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			// Leaving edit mode clears the selection either way: unchecking select_all fires this
			// listener again with the select_all case, which calls setSelectAllOrNull(false), and
			// if it was already unchecked no event fires, so the call is made directly.
			if (isChecked == false) {
				if (select_all.isChecked()) {
					select_all.setChecked(false);
				} else {
					adapter.setSelectAllOrNull(false);
				}
			}
			break;
		case R.id.select_all:
			select_all.setText(isChecked ? "取消全选" : "全部选择");
			adapter.setSelectAllOrNull(isChecked);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.delete:
			Map<String, Object> params = new HashMap<String, Object>();
			List checkDate = adapter.getCheckList();
			if (checkDate.size() < 1) {
				ToastManager.showToast("请选择要删除消息");
			} else {
				String id = "";
				for (int i = 0; i < checkDate.size(); i++) {
					// Ids are joined with commas, e.g. 7 and 9 give "7,9,", and the trailing comma
					// is cut below; the size check above ensures at least one id, so the cut never
					// gets length -1.
					id = id + checkDate.get(i) + ",";
				}
				params.put("id", id.substring(0, id.length() - 1));
				params.put("token", AppPrefs.getToken(this));
				params.put("tokenType", 1);
				// The checked list goes to the response listener along with this activity.
				JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.DeleteMessage, new JSONObject(params), new MessageDeleteResponseListener(this, checkDate), new VolleyErrorListener(this));
				MyApplication.getmQueue().add(request);
			}
			break;
		}
	}
}
