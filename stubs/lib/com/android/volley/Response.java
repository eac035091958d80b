// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley;

/** Holder of the two callback types. In this fork the listener also receives a tag (the request). */
public class Response {
    public interface Listener<T> {
        void onResponse(Object tag, T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
