package com.example.mtw.myStore.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback bound to a ChainJoinOrderAdapter; failures produce no visible effect.
 */
class ChainJoinUpdateStateErrorListener implements Response.ErrorListener {
	
	final ChainJoinOrderAdapter outer;
	
	ChainJoinUpdateStateErrorListener(ChainJoinOrderAdapter listener) {
		outer = listener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// errors are ignored
	}

}
