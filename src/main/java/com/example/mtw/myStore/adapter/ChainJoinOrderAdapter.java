/*
 * Binds chain-join orders to rows that show the buyer's name, the mobile number and an order-state
 * label, and verifies a buyer's pickup code for paid orders. Only state 2 makes the label
 * clickable. That tap opens a code dialog, and the dialog's confirm button calls
 * UpdateStateFinish, which posts the hashed code and the order number. The response listener
 * closes the dialog on success, and the later dismiss of the success notice triggers
 * onListRefreshListener.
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
import com.example.mtw.myStore.bean.OrderPlayerEntry;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.wechat_pay.Md5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChainJoinOrderAdapter extends ViewHolderListAdapter<OrderPlayerEntry> {
    /**
     * Set through setonreFreshListener and may stay null, in which case a successful verification
     * does not refresh the list.
     */
    ListRefreshListener onListRefreshListener;

    public ChainJoinOrderAdapter(Context c, List data) {
        super(c, data);
    }

    @Override
    public void bindViewData(Object object, OrderPlayerEntry orderBean, int position) {
        ((RecordHolder) object).tv_status.setEnabled(false);
        switch (orderBean.getOrder().getState()) {
            case 1:
                ((RecordHolder) object).tv_status.setText("未支付");
                break;
            case 2:
                ((RecordHolder) object).tv_status.setText("已支付");
                ((RecordHolder) object).tv_status.setEnabled(true);
                ((RecordHolder) object).tv_status.setOnClickListener(new ChainJoinPickupClickListener(this,orderBean));
                break;
            case 3:
                ((RecordHolder) object).tv_status.setText("已发货");
                break;
            case 4:
                ((RecordHolder) object).tv_status.setText("已收货");
                break;
            case 5:
                ((RecordHolder) object).tv_status.setText("已完成");
                break;
            case 6:
                ((RecordHolder) object).tv_status.setText("作废");
                break;
        }
        ((RecordHolder)object).tv_name.setText(orderBean.getPlayer().getName());
        ((RecordHolder)object).tv_phone.setText(orderBean.getPlayer().getMobile());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_tuangouzhongchou_order_item, null);
    }

    @Override
    public Object buildHolder(View v) {
        return new RecordHolder(this, v);
    }

    public void setonreFreshListener(ListRefreshListener onListRefreshListener) {
        this.onListRefreshListener = onListRefreshListener;
    }

    //验证报名
    final void UpdateStateFinish(String entrant, String num, Dialog dialog) {
        // The raw code is never sent: its MD5 digest from Md5Util, upper-cased, goes as
        // deliveryCode, and getBytes uses the platform default charset.
        String digest = Md5Util.getMessageDigest(entrant.getBytes()).toUpperCase();
        Map<String, Object> riskInfoPramsMap = new HashMap<>();
        // tokenType 2 goes with the UserAccount token, unlike GroupLaunchAdapter, which uses
        // tokenType 1 with the AppPrefs token.
        riskInfoPramsMap.put("tokenType", 2);
        riskInfoPramsMap.put("token", UserAccount.getInstance().getToken());
        riskInfoPramsMap.put("deliveryCode", digest);
        riskInfoPramsMap.put("orderNum", num);
        JSONObject jsonObject = new JSONObject(riskInfoPramsMap);
        // The dialog is handed to the response listener so that it is dismissed only after the
        // server reports code 00.
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ApiEndpoints.BrandActivityChainJoin_UpdateStateFinish,
                jsonObject, new ChainJoinUpdateStateResponseListener(this, dialog), new ChainJoinUpdateStateErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }
}
