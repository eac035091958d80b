/*
 * Lists sub-members, and a tap on a row opens a full-screen dialog listing that member's own
 * sub-members. Each dialog builds a nested XiaXianAdapter over ListData, loads pages through a
 * DataGetter driven by the dialog's RefreshableListView, and filters the loaded members by phone
 * on the device. The hosting XiaXianList_Activity keeps the list of open dialogs: showXiaxian adds
 * to it, the dismiss listener removes from it, and rows open a dialog only while it is empty.
 */
package com.example.mtw.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.bean.SubMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class XiaXianAdapter extends ViewHolderListAdapter<SubMemberInfo> {
	public XiaXianAdapter(Context context, List<SubMemberInfo> listData) {
		super(context, listData);
	}

	/**
	 * Shared by every dialog this adapter opens; the buttons it serves are told apart by view id.
	 */
	private View.OnClickListener onClickListener = new DialogButtonClickListener(
			this);

	final void showXiaxian(SubMemberInfo listBean) {

		// testData collects every member loaded so far across pages, while ListData is the subset
		// matching the search text and is what the nested adapter shows.
		final List<SubMemberInfo> testData = new ArrayList<SubMemberInfo>();
		final List<SubMemberInfo> ListData= new ArrayList<SubMemberInfo>();
		final CustomLayoutDialog customDialog = new CustomLayoutDialog(context,
				R.layout.xiaxian_list_layout, 1f);
		// The title falls back to the mobile number when the member has no name.
		if (TextUtils.isEmpty(listBean.getMemberName())){
			((TextView) customDialog.findViewById(R.id.title)).setText(listBean.getMobile()+"下线统计("+listBean.getSubMemberCount()+")");
		}else {
			((TextView) customDialog.findViewById(R.id.title)).setText(listBean.getMemberName()+"下线统计("+listBean.getSubMemberCount()+")");
		}
		((XiaXianList_Activity) context).getDialogs().add(customDialog);
		customDialog.findViewById(R.id.back).setOnClickListener(onClickListener);
		final EditText et_phone = (EditText)customDialog.findViewById(R.id.et_phone);
		// The dialog is stored as the back button's tag so the shared listener dismisses this
		// dialog and not another.
		customDialog.findViewById(R.id.back).setTag(customDialog);
		ImageView title_more = (ImageView) customDialog.findViewById(R.id.title_more);
		title_more.setImageResource(R.mipmap.delete);
		title_more.setVisibility(View.VISIBLE);
		customDialog.findViewById(R.id.share).setOnClickListener(
				onClickListener);
		RefreshableListView mListView = (RefreshableListView) customDialog
				.findViewById(R.id.my_listview);
		final XiaXianAdapter xiaXian_Adapter = new XiaXianAdapter(context,
				ListData);
		mListView.setAdapter(xiaXian_Adapter);
		customDialog.findViewById(R.id.tv_search).setOnClickListener(new SearchClickListener(this,et_phone,testData,ListData,xiaXian_Adapter));
		final DataGetter mDataGetor = new DataGetter();
		// Loaded pages reach XiaXianDataListener, which fills testData and refilters into
		// ListData; the list's refresh and load-more requests go to XiaXianRefreshListener, which
		// calls this DataGetter for the clicked member.
		mDataGetor.setOnNetworkCommunicationListener(new XiaXianDataListener(this,testData,et_phone,ListData,xiaXian_Adapter,mListView));
		mListView.setOnDataCallListener(new XiaXianRefreshListener(this,listBean,mDataGetor));
		mListView.startAutoRefresh();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// 对话框高度设为屏幕高度
		WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
		lp.height = dm.heightPixels;
		// Taking the dialog off the activity's list on dismiss, however it closes, lets rows open
		// a new dialog again.
		customDialog.setOnDismissListener(new XiaXianDismissListener(this,customDialog));
		customDialog.show();
	}

	/**
	 * Rebuilds ListData from testData: an empty phone copies all, otherwise it keeps members whose
	 * mobile contains the text anywhere, e.g. "5678" keeps "13800005678" and drops "13900001111";
	 * the given adapter is then told to redraw.
	 */
	public void toSearch(String phone,List<SubMemberInfo> testData,List<SubMemberInfo> ListData,BaseAdapter adapter) {
		ListData.clear();
		if (TextUtils.isEmpty(phone)){
			ListData.addAll(testData);
		}else {
			for (int i=0;i<testData.size();i++){
				if (testData.get(i).getMobile().contains(phone)){
					ListData.add(testData.get(i));
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void bindViewData(Object holder, final SubMemberInfo listBean, int position) {

		// The open-store marker shows only when isOpenStore is exactly 1; any other value removes
		// it from layout with GONE.
		if (listBean.getIsOpenStore()==1){
			((XiaXianViewHolder) holder).tv_isStore.setVisibility(View.VISIBLE);
		}else {
			((XiaXianViewHolder) holder).tv_isStore.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(listBean.getMemberName())){
			((XiaXianViewHolder) holder).tv_name.setText("未设置");
		}else {
			((XiaXianViewHolder) holder).tv_name.setText(listBean
					.getMemberName());
		}
		((XiaXianViewHolder) holder).tv_phone.setText(listBean
				.getMobile());
		((XiaXianViewHolder) holder).tv_count
				.setText(String.valueOf("下线" + listBean.getSubMemberCount()));
		((XiaXianViewHolder) holder).ll_item
				.setOnClickListener(new XiaXianItemClickListener(this,listBean));
		((XiaXianViewHolder) holder).tv_date
				.setText(listBean.getSubTime());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.xiaxian_list_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		XiaXianViewHolder hold = new XiaXianViewHolder(this);
		hold.tv_name = (TextView) convertView.findViewById(R.id.tv_cname);
		hold.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
		hold.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
		hold.ll_item = convertView.findViewById(R.id.ll_citem);
		hold.tv_isStore = convertView.findViewById(R.id.tv_isStore);
		hold.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
		return hold;
	}
}
