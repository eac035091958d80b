/*
 * List adapter that shows one underlined, clickable title per entry. Tapping a title calls
 * getUrlDatil with the entry's id, which posts the token, id and tokenType to
 * ServerUrls.GetModeldetail through the app's Volley queue. GongZhongDetailResponseListener
 * receives the reply, and VolleyErrorListener receives any failure.
 */
package com.example.mtw.myStore.adapter;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_GongZhongHao;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GongZhongHaoAdapter extends ViewHolderListAdapter<Activity_GongZhongHao.ListEntity> {

	public GongZhongHaoAdapter(Context context, List<Activity_GongZhongHao.ListEntity> datas) {
		super(context, datas);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.gongzhongitem, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		GongZhongViewHolder holder = new GongZhongViewHolder(this);
		holder.tv_question = (TextView) convertView.findViewById(R.id.tv_question);

		return holder;
	}

	/**
	 * setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
	 * switched back on right after.
	 */
	@Override
	public void bindViewData(Object holder, Activity_GongZhongHao.ListEntity data, int itemPosition) {
		((GongZhongViewHolder) holder).tv_question.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// ................添加下划线
		((GongZhongViewHolder) holder).tv_question.getPaint().setAntiAlias(true);// 抗锯齿

		((GongZhongViewHolder) holder).tv_question.setText(data.getTitle());

		((GongZhongViewHolder) holder).tv_question.setOnClickListener(new GongZhongHaoClickListener(this, data));

	}

	/**
	 * Called by GongZhongHaoClickListener. Each call builds a new request with the token held at
	 * that moment, so repeated taps send repeated requests.
	 */
	final void getUrlDatil(int id) {
		String tokenType = "2";
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("token", UserAccount.getInstance().getToken());
		para.put("id", id);
		para.put("tokenType", tokenType);
		// JSONObject's map constructor turns the three parameters into the POST body.
		JSONObject object = new JSONObject(para);
		com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ServerUrls.GetModeldetail, object,
				new GongZhongDetailResponseListener(this), new VolleyErrorListener(context));
		MyApplication.getmQueue().add(request);

	}
}
