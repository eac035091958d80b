/*
 * Reports the result of sending a message to members. A status of 0 shows the success dialog and a
 * toast, "01" logs out, "99" goes to BusyErrorHandler, and any other result shows the failure
 * dialog and toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

/** 推送消息处理 */
class PushMessageResponseListener implements Response.Listener<JSONObject> {

    final Activity_MessageToMember_Detail activity;

    PushMessageResponseListener(Activity_MessageToMember_Detail act){
        activity = act;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // parseStoreSatus runs on the serialized JSON text, while the later checks read the code
        // from the JSONObject through getResultCode.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.showDialog(R.mipmap.sendokmessage, "消息推送成功", true);
            activity.Toast("发送成功");
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.showDialog(R.mipmap.senderrormessage, "消息推送失败", false);
            activity.Toast("发送失败");
        }
    }
}
