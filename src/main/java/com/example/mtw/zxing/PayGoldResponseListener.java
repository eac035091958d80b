/*
 * Handles the payment reply. When ResponseParser.parseSatus reports 0, it shows the reply's mes
 * text in a single-button dialog whose button is wired to DismissDialogListener.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class PayGoldResponseListener implements Response.Listener<String> {

	final MipcaActivityCapture capture;

	PayGoldResponseListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// A reply without mes throws here and is only logged, so no dialog appears. Any
				// non-zero status is ignored entirely.
				String mes = jsonObject.getString("mes");
				SingleButtonDialog buttonDialog = new SingleButtonDialog(
						capture);
				buttonDialog.setHint(mes);
				buttonDialog.setOnPositiveClickListener(
						new DismissDialogListener(PayGoldResponseListener.this,
								buttonDialog)).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
