/*
 * Handles the server reply to an add request made from Activity_AddClassifyDetail. A status of 0
 * from ResponseParser.parseStoreSatus closes the screen, and a NotLoggedIn code logs the user out.
 * Other codes show a toast: known codes get fixed text, and any other code shows the reply's own
 * msg.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.example.mtw.myStore.account.UserAccount;

class AddClassifyDetailResponseListener implements Response.Listener<JSONObject> {
    final Activity_AddClassifyDetail activity;

    AddClassifyDetailResponseListener(Activity_AddClassifyDetail acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onResponse(Object requestMethod, JSONObject response) {
        // The status is parsed from the whole reply turned into a string, and it is checked before
        // any code field is read, so a 0 status wins over every code branch.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.finish();
        } else if (response.optString("code").equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (response.optString("code").equals("StoreNotAvailable")) {
            ToastManager.showToast("门店不可用");
        } else if (response.optString("code").equals("RequestParameterNull")) {
            ToastManager.showToast("参数无效");
        } else if (response.optString("code").equals("ProductBrandNull")) {
            ToastManager.showToast("品牌不存在，添加失败");
        } else if (response.optString("code").equals("99")) {
            ToastManager.showToast("系统异常信息");
        } else {
            // The msg text is trimmed of surrounding whitespace before it is shown.
            ToastManager.showToast(response.optString("msg")
                    .toString().trim());
        }
    }
}
