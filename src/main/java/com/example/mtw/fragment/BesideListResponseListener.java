/*
 * Turns a string reply into the list shown by Beside_List_Fragment, reaching the fragment's data,
 * adapter and tv_empty through package-visible fields. ResponseParser reads the status first, then
 * Gson maps the body to NearbyStoreResponse, whose res entries fill the list.
 */
package com.example.mtw.fragment;

import android.view.View;

import com.android.volley.Response;
import com.example.mtw.bean.NearbyStoreResponse;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class BesideListResponseListener implements Response.Listener<String> {
    Beside_List_Fragment fragment;
    WaitingDialog dialog;

    BesideListResponseListener(Beside_List_Fragment Fragment, WaitingDialog Dialog) {
        fragment = Fragment;
        dialog = Dialog;
    }

    @Override
    public void onResponse(Object taskId, String response) {
        // The dialog closes and the list empties on every response. Only status 0 refills it;
        // the adapter is notified and the empty text updated either way.
        dialog.dismiss();
        fragment.data.clear();
        if (ResponseParser.parseSatus(response) == 0) {
            Gson gson = new Gson();
            NearbyStoreResponse Response = gson.fromJson(response, NearbyStoreResponse.class);
            // A status-0 reply without a res list still leaves the list empty, so the empty text
            // shows, just as for a failed status.
            if (Response.getRes() != null) {
                fragment.data.addAll(Response.getRes());
            }
        }
        fragment.adapter.notifyDataSetChanged();
        if (fragment.data.size() <= 0){
            fragment.tv_empty.setVisibility(View.VISIBLE);
        }else {
            fragment.tv_empty.setVisibility(View.GONE);
        }
    }
}
