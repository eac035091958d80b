/*
 * Deletes one address after the user confirms in a dialog. It closes the confirm dialog and builds
 * a POST to ServerUrls.DeleteForOld carrying the token, token type and address id. It then hands
 * the request to a waiting dialog and shows that dialog. Success goes to
 * DeleteAddressResponseListener and failure to VolleyErrorListener, and both receive the waiting
 * dialog.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//数据删除
class DeleteAddressClickListener implements View.OnClickListener {
    /**
     * Supplies the activity used as the Context for the token lookup and the waiting dialog.
     */
    final AddressItemClickListener addressItemClickListener;
    final CustomLayoutDialog customDialog;
    final int addressId;

    DeleteAddressClickListener(AddressItemClickListener addressItemClickListener, CustomLayoutDialog customDialog, int addressId) {
        this.addressItemClickListener = addressItemClickListener;
        this.customDialog = customDialog;
        this.addressId = addressId;
    }

    @Override
    public void onClick(View v) {
        // The confirm dialog is closed before the waiting dialog is created and shown.
        customDialog.dismiss();
        //请求网络
        final WaitingDialog dialog = new WaitingDialog(addressItemClickListener.activity);
        //1.创建一个JsonRequest
        JsonObjectRequest request;

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("token", AppPrefs.getToken(addressItemClickListener.activity));
        requestMap.put("tokenType", "1");
        // ids carries the single address id as a number.
        requestMap.put("ids", addressId);

        request = new JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.DeleteForOld,
                new JSONObject(requestMap),
                new DeleteAddressResponseListener(this, dialog),
                new VolleyErrorListener(addressItemClickListener.activity, dialog));

        // Nothing in this method queues the request; it is only given to the waiting dialog, and
        // this happens before show is called.
        dialog.setRequest(request);

        dialog.show();
    }
}
