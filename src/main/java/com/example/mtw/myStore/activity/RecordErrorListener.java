/*
 * On any network failure of the record request, shows a failure toast and clears the activity's
 * isLoading flag so that RecordScrollListener can request a page again.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class RecordErrorListener implements Response.ErrorListener {
	final Activity_Caiwu_Record activity;
	
	RecordErrorListener(Activity_Caiwu_Record activity){
		this.activity=activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastManager.showToast("哎呀，网络请求失败呢");
		activity. isLoading = false;
	}

}
