/*
 * Handles the bind-account reply according to its "code" string. It also holds the activity and
 * phone number that BindAccountConfirmListener reads back through it.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;

class BindAccountListener implements com.android.volley.Response.Listener<JSONObject> {
    final RegisterActivity activity;
    final String mobileMember;

    BindAccountListener(RegisterActivity activity, String mobileMember) {
        this.activity = activity;
        this.mobileMember = mobileMember;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {

        // optString returns an empty string for a missing key, so a reply without "code" falls
        // through to the toast branch.
        String msg = jsonObject.optString("msg");
        String code = jsonObject.optString("code");
        String token = jsonObject.optString("token");
        // The token is only handed on inside the confirm listener; it is saved when the user
        // presses the dialog button.
        if ("00".equals(code)) {
            SingleButtonDialog dialog1 = new SingleButtonDialog(activity);
            dialog1.setTitle("温馨提示");
            dialog1.setBtnText("确定");
            dialog1.setHint("绑定成功");
            dialog1.setOnPositiveClickListener(new BindAccountConfirmListener(this, token));
            dialog1.show();
        } else if ("01".equals(code)) {
            // Code "01" ends the current user session instead of showing a message.
            UserAccount.getInstance().onLogout();
        } else {
            activity.Toast(msg);
        }
    }
}
