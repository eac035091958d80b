/*
 * Handles a page of transaction records for Activity_Caiwu_Record. It always clears isLoading
 * first. On status 0 it parses the reply with Gson, sets Canload from hasNextPage, appends the
 * page to listData and refreshes the adapter. Result code "01" logs the user out, "99" passes the
 * msg to BusyErrorHandler, and other codes are ignored.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.bean.TransactionListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;

class RecordListResponseListener implements Response.Listener<JSONObject> {
	final Activity_Caiwu_Record activity;

	RecordListResponseListener(Activity_Caiwu_Record activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		activity.isLoading = false;
		int status = ResponseParser.parseStoreSatus(response.toString());

		if (status == 0) {

			Gson gson = new Gson();
			TransactionListResponse tlr = gson.fromJson(
					response.toString(), TransactionListResponse.class);
			// Only a value of exactly 1 allows another page; any other value stops
			// RecordScrollListener from loading more.
			if (tlr.getHasNextPage() == 1) {
				activity.Canload = true;
			} else {
				activity.Canload = false;
			}
			activity.listData.addAll(tlr.getList());
			// The empty view is attached only when the list is still empty after appending, e.g. a
			// first page with no rows.
			if (0 == activity.listData.size()) {
				activity.lv_record.setEmptyView(activity. view);
			}
			activity.caiwu_recode_adapter.notifyDataSetChanged();
		} else if (ResponseParser.getResultCode(response).equals("01")) {
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(response).equals("99")) {
			BusyErrorHandler.code99(response.optString("msg"));
		}

	}

}
