/*
 * Volley success listener for StoreYaoToToAddActivity's add request, branching on the raw code
 * string. On "00" it shows the caller's hint, sets result 1 and finishes. "01" logs the user out.
 * Several known codes each show a fixed message, "99" goes to BusyErrorHandler, and anything else
 * shows a generic busy message.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.MainActivity;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class StoreYaoAddResponse implements Response.Listener<JSONObject>{

    final StoreYaoToToAddActivity activity;
    /**
     * Success text chosen by the caller; it is shown only when code is "00".
     */
    final String finalHint;

    StoreYaoAddResponse(StoreYaoToToAddActivity activity, String finalHint) {
        this.activity = activity;
        this.finalHint = finalHint;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast(finalHint);
            // Result code 1 reaches the launching activity's onActivityResult once this screen
            // finishes.
            activity.setResult(1);
            activity.finish();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("Store_MemberNotStore")) {
            ToastManager.showToast("你还没开通店铺");
            // Unlike the success path, this branch starts MainActivity without finishing the
            // current screen.
            activity.startActivity(new Intent(activity,MainActivity.class));
        } else if (code.equals("GoldActivity_GoldActivityNotExists")) {
            ToastManager.showToast("你还没有购买摇拓拓的使用权");
        }else if (code.equals("ShakeToTo_MustHavePrizePrize")) {
            ToastManager.showToast("奖品不能为空");
        }else if (code.equals("ShakeToToActivity_EndTimeTooBag")) {
            ToastManager.showToast("活动时间不能大于摇拓拓活动有效时间");
        }else if (code.equals("StoreGoldActivity_Timeout")) {
            ToastManager.showToast("活动已过期，请兑换");
        } else if (code.equals("99")) {
            String message = response.optString("msg");
            BusyErrorHandler.code99(message);
        } else {
            ToastManager.showToast("系统繁忙，请稍后再试");
        }
    }
}
