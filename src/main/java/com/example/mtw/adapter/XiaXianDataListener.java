/*
 * Receives the paged sub-member responses for one dialog. New data replaces testData and more data
 * appends to it. In both cases the JSON is parsed with Gson, load-more is switched by the
 * next-page flag, and ListData is refiltered with the current search text, so a search stays
 * applied across loads.
 */
package com.example.mtw.adapter;

import android.widget.EditText;

import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.bean.MemberPageResponse;
import com.example.mtw.myStore.bean.SubMemberInfo;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import java.util.List;

class XiaXianDataListener implements NetworkCommunicationListener {
	final XiaXianAdapter adapter;
	final List<SubMemberInfo> testData;
	final EditText et_phone;
	final List<SubMemberInfo> ListData;
	final XiaXianAdapter xiaXian_Adapter;
	final RefreshableListView mListView;
	XiaXianDataListener(XiaXianAdapter adapter, List<SubMemberInfo> testData, EditText et_phone, List<SubMemberInfo> ListData, XiaXianAdapter xiaXian_Adapter, RefreshableListView mListView) {
		this.adapter = adapter;
		this.testData = testData;
		this.et_phone = et_phone;
		this.ListData = ListData;
		this.xiaXian_Adapter = xiaXian_Adapter;
		this.mListView = mListView;
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		// Codes "-2", "-3" and any unlisted code end the load as failed and toast the message;
		// "00" shows a no-more-data toast when load-more is enabled and otherwise just ends the
		// refresh.
		if (errorCode.equals("-2") || errorCode.equals("-3")) {
			mListView.notifyDataGetError();
			ToastManager.showToast(errorMsg);
		} else if (errorCode.equals("00")) {

			if (mListView.getCanLoadMore()) {
				ToastManager.showToast("无更多数据");
			} else {
				mListView.notifyRefreshSuccess();
			}
		} else {

			mListView.notifyDataGetError();
			ToastManager.showToast(errorMsg);
		}
	}

	@Override
	public void onMoreDataReach(int id, String data) {
		Gson gson = new Gson();
		MemberPageResponse res = gson.fromJson(data, MemberPageResponse.class);
		// The load-more switch is set before the code is checked, so it changes even when the page
		// is not "00".
		onRequestDone("Done", String.valueOf(res.getHasNextPage()));
		String errorCode = res.getCode();
		if (errorCode.equals("00")) {
			testData.addAll(res.getList());
			adapter.toSearch(
					et_phone.getText().toString(),testData,ListData,xiaXian_Adapter);
			mListView.notifyLoadMoreSuccess();
		}
	}

	@Override
	public void onNewDataReach(String json) {
		// testData is cleared before parsing, so a refresh not coded "00" leaves it empty, while
		// ListData keeps the old rows until the next search or load.
		testData.clear();
		Gson gson = new Gson();
		MemberPageResponse res = gson.fromJson(json, MemberPageResponse.class);
		onRequestDone("Done", String.valueOf(res.getHasNextPage()));
		String errorCode = res.getCode();
		if (errorCode.equals("00")) {
			testData.addAll(res.getList());
			adapter.toSearch(
					et_phone.getText().toString(),testData,ListData,xiaXian_Adapter);
			mListView.notifyRefreshSuccess();
		}
	}

	@Override
	public void onRequestDone(String msg, String hasNext) {
		if (msg.equals("Done")) {
			// Only a flag that prints as "0" disables loading more; any other value enables it.
			if (hasNext.equals("0")) {
				mListView.setLoadMoreEnable(false);
			} else {
				mListView.setLoadMoreEnable(true);
			}
		}
	}
}
