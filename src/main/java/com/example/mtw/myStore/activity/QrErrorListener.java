/*
 * On a failed image download, sets activity.bitmap to null and opens the QR-code dialog, whatever
 * type the request was made with.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class QrErrorListener implements Response.ErrorListener {
    private final Activity_StoreMain_Caiwu activity;

    QrErrorListener(Activity_StoreMain_Caiwu activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.bitmap = null;
        activity.showEqrCodeCustomDialog();
    }
}
