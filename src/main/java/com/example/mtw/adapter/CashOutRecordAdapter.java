/*
 * Binds each CashOutRecord to a cash-out record row. buildConvertView inflates the row layout,
 * buildHolder looks up its four text views once, and bindViewData fills them with the record's
 * state, formatted amount, way and time.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.CashOutRecord;
import com.example.mtw.util.NumberUtil;

import java.util.List;

public class CashOutRecordAdapter extends ViewHolderListAdapter<CashOutRecord> {

	
	public CashOutRecordAdapter(Context context, List<CashOutRecord> data) {
		super(context, data);
	}

	/**
	 * The holder must be the CashOutRecordHolder made by buildHolder, or the cast throws
	 * ClassCastException. Only the amount goes through NumberUtil.DoubleToString2; the other
	 * fields are shown as their getters return them.
	 */
	@Override
	public void bindViewData(Object holder, CashOutRecord resEntity, final int poisition) {
		((CashOutRecordHolder)holder).tv_tixian_status.setText(resEntity.getState());
		((CashOutRecordHolder)holder).tv_tixian_jine.setText(NumberUtil.DoubleToString2(resEntity.getCashOutMoney()));
		((CashOutRecordHolder)holder).tv_tixian_type.setText(resEntity.getCashOutWay());
		((CashOutRecordHolder)holder).tv_tixian_time.setText(resEntity.getTime());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// The row is inflated without a parent view, and buildHolder then reads its children.
		return inflater.inflate(R.layout.tixian_record_adapter, null);
	}

	@Override
	public Object buildHolder(View view) {
		CashOutRecordHolder holder=new CashOutRecordHolder(this);
		holder.tv_tixian_jine=(TextView)view.findViewById(R.id.tv_tixian_jine);
		holder.tv_tixian_status=(TextView)view.findViewById(R.id.tv_tixian_status);
		holder.tv_tixian_time=(TextView)view.findViewById(R.id.tv_tixian_time);
		holder.tv_tixian_type=(TextView)view.findViewById(R.id.tv_tixian_type);
		return holder;
	}
	
}
