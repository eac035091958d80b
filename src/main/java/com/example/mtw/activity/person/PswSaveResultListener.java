/*
 * Passes each password-save response string to PswManager_Activity.parseSaveResultInfo; no status
 * check is made here.
 */
package com.example.mtw.activity.person;

class PswSaveResultListener implements com.android.volley.Response.Listener<String> {
	private final PswManager_Activity activity;

	PswSaveResultListener(PswManager_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, String response) {
		activity.parseSaveResultInfo(response);
	}
}
