// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley;

/** A failed request: I/O error, non-2xx status or an answer that could not be parsed. */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
