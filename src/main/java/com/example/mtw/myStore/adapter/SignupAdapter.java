/*
 * Binds signup orders to rows that show the player's name, the mobile number and a state label,
 * and verifies pickup codes for paid orders. A state-2 label opens the code dialog, and its
 * confirm button calls UpdateStateFinish, which posts the hashed code to the groupon-register
 * endpoint. UpdateStateResponseListener then closes the dialog and, through the success dialog's
 * dismiss, calls onListRefreshListener.
 */
package com.example.mtw.myStore.adapter;

import com.android.volley.Request;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.PlayerOrder;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.wechat_pay.Md5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignupAdapter extends ViewHolderListAdapter<PlayerOrder> {
    /**
     * Set through setonreFreshListener; if it is null, a successful verification does not refresh
     * the list.
     */
    SignupRefreshListener onListRefreshListener;

    public SignupAdapter(Context c, List data) {
        super(c, data);
    }

    @Override
    public void bindViewData(Object object, PlayerOrder playerOrder, int position) {
        // Each listed state sets enabled explicitly, so a recycled row that was once paid is
        // disabled again; only state 2 is clickable.
        switch (playerOrder.getState()) {
            case 1:
                ((SignupViewHolder) object).tv_status.setEnabled(false);
                ((SignupViewHolder)object).tv_status.setText("已报名");
                break;
            // A fresh PickupCodeClickListener on each bind ties the label to this row's order.
            case 2:
                ((SignupViewHolder) object).tv_status.setEnabled(true);
                ((SignupViewHolder)object).tv_status.setText("已支付");
                ((SignupViewHolder) object).tv_status.setOnClickListener(new PickupCodeClickListener(this,playerOrder));
                break;
            case 3:
                ((SignupViewHolder) object).tv_status.setEnabled(false);
                ((SignupViewHolder)object).tv_status.setText("已完成");
                break;
        }
        ((SignupViewHolder) object).tv_name.setText(playerOrder.getPlayer().getName());
        ((SignupViewHolder) object).tv_phone.setText(playerOrder.getPlayer().getMobile());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Reuses the chain-join order row layout; SignupViewHolder reads tv_cname, tv_phone and
        // tv_status from it.
        return inflater.inflate(R.layout.store_tuangouzhongchou_order_item, null);
    }

    @Override
    public Object buildHolder(View v) {
        return new SignupViewHolder(this, v);
    }

    public void setonreFreshListener(SignupRefreshListener onListRefreshListener) {
        this.onListRefreshListener = onListRefreshListener;
    }

    //验证报名
    final void UpdateStateFinish(String entrant, String num, Dialog dialog) {
        // Sends the upper-cased MD5 digest of the entered code, never the code itself; getBytes
        // uses the platform default charset.
        String digest = Md5Util.getMessageDigest(entrant.getBytes()).toUpperCase();
        Map<String, Object> riskInfoPramsMap = new HashMap<>();
        // The body is the same as in ChainJoinOrderAdapter.UpdateStateFinish: tokenType 2 with the
        // UserAccount token, plus the order number.
        riskInfoPramsMap.put("tokenType", 2);
        riskInfoPramsMap.put("token", UserAccount.getInstance().getToken());
        riskInfoPramsMap.put("deliveryCode", digest);
        riskInfoPramsMap.put("orderNum", num);
        JSONObject jsonObject = new JSONObject(riskInfoPramsMap);
        // Only the endpoint and the listener classes differ from the chain-join version.
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ApiEndpoints.BrandActivityGrouponRegister_UpdateStateFinish,
                jsonObject, new UpdateStateResponseListener(this, dialog), new UpdateStateErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }

}
