/*
 * Applies the server's reply to a set-default-address request in AddressAdapter's list. On code 00
 * it clears the default flag on every listed address, marks the chosen one and redraws the list.
 * Other codes only show a message. The waiting dialog is dismissed after whichever branch runs.
 */
package com.example.mtw.adapter;

import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.bean.ShippingAddress;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ToastManager;

class DefaultAddressResponseListener  implements Response.Listener<JSONObject>{
    final AddressAdapter adapter;
    final ShippingAddress resEntity;
    final WaitingDialog waitingDialog;

    DefaultAddressResponseListener(AddressAdapter adapteraddressadapter,
                                   ShippingAddress shippingaddress, WaitingDialog waitingdialog) {

        adapter = adapteraddressadapter;
        resEntity = shippingaddress;
        waitingDialog = waitingdialog;
    }

    @Override
    public void onResponse(Object object, JSONObject arg1) {
        String code = arg1.optString("code");
        if (code.equals("00")) {
            // Clearing every flag first leaves exactly one address marked as default, provided
            // resEntity is one of the listed items.
            for (int i = 0; i < adapter.listData.size(); i++) {
                adapter.listData.get(i).setIsDefault(0);
            }
            resEntity.setIsDefault(1);
            adapter.notifyDataSetChanged();
        } else if (code.equals("01")) {
            ToastManager.showToast("地址信息不存在");
        } else {
            ToastManager.showToast(arg1.optString("msg"));
        }
        waitingDialog.dismiss();

    }

}
