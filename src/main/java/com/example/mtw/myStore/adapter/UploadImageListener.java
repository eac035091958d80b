package com.example.mtw.myStore.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback bound to a ProductInfoListener; failures produce no visible effect.
 */
class UploadImageListener implements Response.ErrorListener {
	
	final ProductInfoListener outer;
	
	UploadImageListener(ProductInfoListener listener) {
		outer = listener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// errors are ignored
	}

}
