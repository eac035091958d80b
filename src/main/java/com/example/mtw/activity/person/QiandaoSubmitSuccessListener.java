/*
 * Handles the reply to a submission. On status 0 it reads the "mes" field. If that equals the
 * success text, downDatas reloads the data and the result is set to 1 for the caller. The message
 * is shown as a toast either way, and any other status shows a fixed failure toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class QiandaoSubmitSuccessListener implements Response.Listener<String> {
    final Yinbi_Qiandao_Activity activity;

    QiandaoSubmitSuccessListener(Yinbi_Qiandao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String responseObj) {
        if (ResponseParser.parseSatus(responseObj) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(responseObj);
                String msg = jsonObject.optString("mes");
                if (msg.equals("签到成功")){
                    activity.downDatas();//重新获取签到数据
                    activity.setResult(1);
                }
                ToastManager.showToast(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastManager.showToast("签到失败");
        }

    }
}
