/*
 * Fills ZhanghuActivity's account summary from a member-info reply. On status 0 the whole body
 * becomes MemberInfo_Bean, and five text views are set from its res part. Any other status shows a
 * generic server-error toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ZhanghuInfoResponseListener implements Response.Listener<String> {
    final ZhanghuActivity activity;

    ZhanghuInfoResponseListener(ZhanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws JSONException if the body is not JSON or status is missing. The
            // exception is only printed, and the fields keep their old text.
            int status = jsonObject.getInt("status");
            if (status == 0) {
                activity.bean = new Gson().fromJson(response, MemberInfo_Bean.class);
                // Only the balance gets the yuan sign; every value is followed by a space.
                activity.tv_zhanghu_yue.setText("¥" + activity.bean.getRes().getMainprice() + " ");
                // Only score goes through NumberUtil.StringToInt; the other values are shown as
                // the server returned them.
                activity.tv_zhanghu_jinbi.setText(NumberUtil.StringToInt(activity.bean.getRes().getScore()) + " ");
                activity.tv_zhanghu_yinbi.setText(activity.bean.getRes().getYinBi() + " ");
                activity.tv_zhanghu_youhuiquan.setText(activity.bean.getRes().getCoupon() + " ");
                activity.tv_zhanghu_hongbao.setText(activity.bean.getRes().getRedenvelope() + " ");
            } else {
                ToastManager.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
