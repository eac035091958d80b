// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/** Sends a JSON body (null: empty body) and parses the answer as a JSONObject. */
public class JsonObjectRequest extends Request<JSONObject> {
    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;

    public JsonObjectRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    protected String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected byte[] getBody() throws UnsupportedEncodingException {
        return body == null ? null : body.toString().getBytes("UTF-8");
    }

    @Override
    protected JSONObject parseResponse(byte[] data, String charset) throws Exception {
        return new JSONObject(new String(data, charset));
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(this, response);
    }
}
