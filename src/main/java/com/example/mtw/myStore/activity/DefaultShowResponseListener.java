/*
 * Handles the default product detail reply. On zero status it stores a ProductDetailResult on the
 * brand action screen and sends mHandler a message whose what is Activity_Brand. Code 01 logs out,
 * and code 02 clears and enables every field in edlist.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;
import android.widget.EditText;

import com.example.mtw.bean.ProductDetailResult;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class DefaultShowResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    DefaultShowResponseListener(final Activity_Brand_Action brandAction){
        this.brandAction = brandAction;
    }
    private final Activity_Brand_Action brandAction;

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            brandAction.defaultShow_bean = new Gson().fromJson(response.toString(),ProductDetailResult.class);
            if (brandAction.defaultShow_bean != null ){
                // Fields are filled by the handler, not here; defaultShow_bean is assigned first
                // so the handler reads the new data.
                Message msg = brandAction.mHandler.obtainMessage();
                msg.what = brandAction.Activity_Brand;
                brandAction.mHandler.sendMessage(msg);
            }
        }else if (response.optString("code").equals("01")){
            UserAccount.getInstance().onLogout();
        }else if (response.optString("code").equals("02")){
            // Code 02 leaves every field blank and editable; codes other than 01 and 02 change
            // nothing.
            for (EditText view : brandAction.edlist) {
                view.setText("");
                view.setEnabled(true);
            }
        }
    }
}
