// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

/** A request whose answer is the body as text; a POST sends getParams() form-encoded. */
public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected String parseResponse(byte[] data, String charset) throws Exception {
        return new String(data, charset);
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(this, response);
    }
}
