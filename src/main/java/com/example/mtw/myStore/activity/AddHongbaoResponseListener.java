/*
 * Handles the server reply to an add request from Activity_LieBianHongBaoAdd by mapping its "code"
 * field to one outcome. Success closes the screen, session codes log the user out, and settings or
 * balance codes reopen the matching dialog on the activity. Every other code shows the server's
 * msg text.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AddHongbaoResponseListener implements Response.Listener<JSONObject> {

    final Activity_LieBianHongBaoAdd activity;
    final WaitingDialog dialog;

    AddHongbaoResponseListener(Activity_LieBianHongBaoAdd act, WaitingDialog dia){
        activity = act;
        dialog = dia;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Dismissed before any branch so the waiting dialog never outlives the reply, even when
        // the activity is finished below.
        dialog.dismiss();
        // optString gives an empty string when "code" is absent, so such a reply matches no named
        // case and shows msg.
        String code = response.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast("添加成功");
            activity.finish();
        }else if(code.equals("99")){
            BusyErrorHandler.code99(response.optString("msg"));
        }else if(code.equals("NotLoggedIn")){
            UserAccount.getInstance().onLogout();
        }else if(code.equals("StoreNotAvailable")){
            UserAccount.getInstance().onLogout();
        }else if(code.equals("RequestParameterNull")){
            ToastManager.showToast(response.optString("msg"));
        }else if(code.equals("RequestDateInvalid")){
            ToastManager.showToast(response.optString("msg"));
        }
        else if(code.equals("RequestLevelSetNull")){
            ToastManager.showToast("领奖设置信息有误，请重新填写");
            activity.showSettingDialog();
        }else if(code.equals("GoldInsufficient")){
            activity.showInsufDialog();
        }else if(code.equals("MomeyInsufficient")){
            activity.showInsufDialog();
        }
        else{
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
