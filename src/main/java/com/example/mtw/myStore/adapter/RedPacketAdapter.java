/*
 * List adapter for red-packet entries; each row shows the name, duration in days, participant
 * count and remaining amount, and tapping the row opens that packet's detail screen.
 * getScissionWay decides whether the amount is labelled gold or yuan. Amounts of 100 or less are
 * drawn in the primary colour.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.Scission_Bean;
import com.example.mtw.util.NumberUtil;

import java.util.List;

public class RedPacketAdapter extends ViewHolderListAdapter<Scission_Bean> {

	public RedPacketAdapter(Context context, List<Scission_Bean> datas) {
		super(context, datas);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.liebian_hongbao_list_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		RedPacketViewHolder holder = new RedPacketViewHolder(this);

		holder.tv_hongbao_Name = (TextView) convertView.findViewById(R.id.tv_hongbao_Name);
		holder.tv_hongbao_person = (TextView) convertView.findViewById(R.id.tv_hongbao_person);
		holder.tv_hongbao_price = (TextView) convertView.findViewById(R.id.tv_hongbao_price);
		holder.tv_hongbao_time = (TextView) convertView.findViewById(R.id.tv_hongbao_time);
		holder.ll_liebianitem = (LinearLayout) convertView.findViewById(R.id.ll_liebianitem);

		return holder;
	}

	@Override
	public void bindViewData(Object holder, Scission_Bean data, int itemPosition) {
		((RedPacketViewHolder) holder).tv_hongbao_Name.setText(data.getName());
		((RedPacketViewHolder) holder).tv_hongbao_time.setText(data.getDateNum() + "天");

		// Way 1 reads the amount as a whole number of gold and way 2 as a decimal yuan amount. Any
		// other way leaves tv_hongbao_price unchanged, keeping the text from a recycled row.
		String content = data.getSurplusMoney();// 判断金币和人民币
		if (data.getScissionWay() == 1) {
			// For example, "80" gives "80金币" in colorPrimary, while "150" gives plain "150金币".
			if (NumberUtil.StringToInt(content) <= 100) {
				SpannableString s = new SpannableString(content + "金币");
				// The span covers the whole string, unit included.
				s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, s.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				((RedPacketViewHolder) holder).tv_hongbao_price.setText(s);
			} else {
				((RedPacketViewHolder) holder).tv_hongbao_price.setText(content + "金币");
			}
		} else if (data.getScissionWay() == 2) {
			// parseDouble throws on text that is not a number, so way 2 needs a numeric amount;
			// "99.5" is coloured and "100.01" is not.
			if (Double.parseDouble(content) <= 100) {
				SpannableString s2 = new SpannableString(content + "元");
				s2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, s2.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				((RedPacketViewHolder) holder).tv_hongbao_price.setText(s2);
			} else {
				((RedPacketViewHolder) holder).tv_hongbao_price.setText(content + "元");
			}
		}
		((RedPacketViewHolder) holder).tv_hongbao_person.setText(data.getParticipantsNum() + "");
		((RedPacketViewHolder) holder).ll_liebianitem.setOnClickListener(new RedPacketClickListener(this, data));

	}

}
