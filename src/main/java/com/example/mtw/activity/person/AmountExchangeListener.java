/*
 * Handles the server's reply to an exchange of silver coins for gold on DuihuanJinbi_Activity: on
 * success it updates the activity's balances and shows a result dialog, otherwise it shows the
 * reply's message.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class AmountExchangeListener implements Response.Listener<String> {
    final DuihuanJinbi_Activity activity;
    // 本次兑换的银币数量
    final String etCount;

    AmountExchangeListener(DuihuanJinbi_Activity activity, String etCount) {
        this.activity = activity;
        this.etCount = etCount;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String mes = jsonObject.getString("mes");
            if ("兑换成功".equals(mes)) {
                // Counts are kept as text: a balance of "1250" minus an etCount of "300" gives
                // "950", and the exchangeable gold drops by 300 / 100 = 3 (integer division, so
                // 250 would take off 2).
                activity.yinbi_count = String.valueOf(NumberUtil.StringToInt(activity.yinbi_count) - NumberUtil.StringToInt(etCount));
                activity.kehuan_jinbi = String.valueOf(NumberUtil.StringToInt(activity.kehuan_jinbi) - (NumberUtil.StringToInt(etCount) / 100));
                activity.setYinbi_count();
                // Result code 1 tells the screen that started this one that the balances changed.
                activity.setResult(1);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.duihuan_result_dialog, null);
                activity.clickView(view);
                activity.alertDialog = builder.setView(view).create();
                activity.alertDialog.show();
            } else {
                ToastManager.showToast(mes);
            }
        } catch (JSONException e) {
            // A reply that is not JSON or lacks "mes" is only logged, and nothing is shown.
            e.printStackTrace();
        }
    }
}
