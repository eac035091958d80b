/*
 * A Volley error listener that ignores every error, for requests whose failure needs no reaction.
 */
package com.example.mtw;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmptyErrorListener implements Response.ErrorListener {
	public void onErrorResponse(VolleyError error) {
	}
}
