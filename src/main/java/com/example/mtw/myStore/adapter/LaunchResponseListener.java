/*
 * Turns the fetch-by-id reply for a group launch into navigation to its detail screen, or into a
 * toast when the reply is not a success.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;

import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class LaunchResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final GroupLaunchAdapter adapter;
    final int launchId;

    LaunchResponseListener(GroupLaunchAdapter adapter, int launchId) {
        this.adapter = adapter;
        this.launchId = launchId;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        // A parseStoreSatus result of 0 is taken as success; the same JSON text is then parsed
        // with Gson into the launch bean.
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            BrandActivityGrouponLaunch_Bean anEntity = new Gson().fromJson(jsonObject.toString(), BrandActivityGrouponLaunch_Bean.class);
            // A launch without a product does not open the detail screen and only shows a toast.
            if (anEntity.getActivity().getProduct()==null){
                ToastManager.showToast("商品异常信息");
            }else {
                // The extras are the parsed bean, launchId under the key orderId, and
                // FromTuangouList set to 2.
                Intent mIntent = new Intent(adapter.context, TuanGouZhongChou_Detail_Activity.class);
                mIntent.putExtra("brandActivityGrouponLaunch_bean", anEntity);
                mIntent.putExtra("orderId", launchId);
                //从团购跳转过去
                mIntent.putExtra("FromTuangouList", 2);
                adapter.context.startActivity(mIntent);
            }

        } else {
            // Code 99 goes to BusyErrorHandler and returns early, so msg is not toasted a second
            // time.
            if (ResponseParser.getResultCode(jsonObject).equals("99")) {
                BusyErrorHandler.code99(jsonObject.optString("msg"));
                return;
            }
            ToastManager.showToast(jsonObject.optString("msg"));
        }
    }
}
