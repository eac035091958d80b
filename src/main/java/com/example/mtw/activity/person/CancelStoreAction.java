/*
 * Sends the request that unfollows a store for the followed-stores screen, using the saved token
 * and the store id. The reply goes to CancelStoreResponseListener, and errors go to a
 * VolleyErrorListener.
 */
package com.example.mtw.activity.person;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.adapter.CancelStoreListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

class CancelStoreAction implements CancelStoreListener {
    final GuanzhuStore_Activity guanzhuStoreActivity;

    CancelStoreAction(GuanzhuStore_Activity guanzhuStoreActivity) {
        this.guanzhuStoreActivity = guanzhuStoreActivity;
    }

    @Override
    public void cancelStore(String id, int type) {
        // The format fills the URL placeholders in order with the token, the id and the literal
        // "3"; the type argument does not reach the URL.
        String url = String.format(ServerUrls.CancelStore_Url, AppPrefs.getToken(guanzhuStoreActivity), id, "3");
        StringRequest request = new StringRequest( url, new CancelStoreResponseListener(this), new VolleyErrorListener(guanzhuStoreActivity));
        MyApplication.getmQueue().add( request );
    }
}
