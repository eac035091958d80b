/*
 * Draws a list of LogisticsStep entries as a vertical timeline in which each row shows a time, a
 * station text, a point and two line views. bindViewData picks the margins, the point's enabled
 * state and which line is visible from the row's position, so the first and last rows look
 * different from the middle ones.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.LogisticsStep;
import com.zhy.autolayout.AutoFrameLayout.LayoutParams;

import java.util.List;

/**
 * 物流详情 的adapter
 * 
 */
public class LogisticsDetailAdapter extends ViewHolderListAdapter<LogisticsStep> {


	public LogisticsDetailAdapter(Context context, List data) {
		super(context, data);
	}
	@Override
	public void bindViewData(Object holder, LogisticsStep resEntity, int position) {
		// 设置数据
		LayoutParams params = (LayoutParams) ((LogisticsDetailHolder) holder).v_line.getLayoutParams();// 得到控件的布局属性值
		// With three steps, position 0 gets a top margin of 10 and an enabled point, while
		// positions 1 and 2 get zero margins and a disabled point. A single-step list hits both
		// this branch and the last-row branch.
		if (position == 0) {
			// 第一个条目
			params.setMargins(0, 10, 0, 0); // 手动调整间距
			((LogisticsDetailHolder) holder).tv_point.setEnabled(true);
		}
		else {
			// Margins are reset here as well, so a row's spacing depends only on its position.
			params.setMargins(0, 0, 0, 0);
			((LogisticsDetailHolder) holder).tv_point.setEnabled(false);
		}
		((LogisticsDetailHolder) holder).v_line.setLayoutParams(params); // 把布局文件的属性值设置给line View控件
		// 循环到最后一个条目,设置line为透明色
		if (position == listData.size() - 1) {
			((LogisticsDetailHolder) holder).v_line.setVisibility(View.INVISIBLE);
			((LogisticsDetailHolder) holder).v_line_0.setVisibility(View.VISIBLE);
		}
		else {
			((LogisticsDetailHolder) holder).v_line.setVisibility(View.VISIBLE);
			((LogisticsDetailHolder) holder).v_line_0.setVisibility(View.INVISIBLE);
		}
		((LogisticsDetailHolder) holder).tv_time.setText(resEntity.getDateTime()); // 更新时间
		((LogisticsDetailHolder) holder).tv_detail.setText(resEntity.getStation()); // 更新状态
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.wuliu_detail_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		LogisticsDetailHolder holder = new LogisticsDetailHolder(this);
		holder.tv_point = (TextView) view.findViewById(R.id.tv_point);
		holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
		holder.tv_detail = (TextView) view.findViewById(R.id.tv_detail);
		holder.v_line = (View) view.findViewById(R.id.v_line);
		holder.v_line_0 = (View) view.findViewById(R.id.v_line_0);
		return holder;
	}
}
