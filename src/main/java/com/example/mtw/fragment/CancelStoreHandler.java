/*
 * Sends the cancel-store request for an item in GuanzhuFragment. cancelStore builds the URL and
 * queues a Volley request, and CancelStoreResponseListener reloads the fragment's list when the
 * request succeeds.
 */
package com.example.mtw.fragment;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.adapter.CancelStoreListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

class CancelStoreHandler implements CancelStoreListener {
    final GuanzhuFragment fragment;

    CancelStoreHandler(GuanzhuFragment guanzhuFragment) {
        fragment = guanzhuFragment;
    }

    @Override
    public void cancelStore(String storeId, int position) {

        //取消店铺
        String url = String.format(ServerUrls.CancelStore_Url, AppPrefs.getToken(fragment.getActivity()), storeId,"3");
        // The URL is filled with the token, storeId and the fixed "3", in that order. The reply
        // goes to CancelStoreResponseListener, which reaches the fragment through this handler,
        // and failures go to VolleyErrorListener.
        StringRequest request = new StringRequest(url,
                new CancelStoreResponseListener(this),
                new VolleyErrorListener(fragment.getActivity()));

        MyApplication.getmQueue().add(request);
    }

}
