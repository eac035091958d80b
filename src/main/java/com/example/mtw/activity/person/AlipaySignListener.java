/*
 * Handles the server's reply to a signing request for an Alipay recharge. On code "00" it decrypts
 * the paySign field and URL-encodes it. It then adds the result and the activity's sign type to
 * the order string and runs AlipayPayRunnable on a new thread. On "99" or a decrypt failure it
 * shows a busy toast; any other code shows the server's msg.
 */
package com.example.mtw.activity.person;

import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class AlipaySignListener implements Response.Listener<JSONObject> {
    final Recharge_Activity activity;
    final String orderInfo;

    AlipaySignListener(Recharge_Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            String sign = null;

            try {
                // The key is the des_key string resource; a failure here stops the payment with a
                // toast.
                sign = DesCipher.DecryptDoNet(response.optString("paySign"), activity.getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.showToast("服务器繁忙，请稍后再试");
                return;
            }

            // If UTF-8 encoding throws, a keeps the raw decrypted sign.
            String a = sign;
            try {
                a = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The result has the form orderInfo&sign="encoded"&signType, where the last part comes
            // from getSignType.
            String del_sgin = orderInfo + "&sign=" + "\"" + a + "\"" + "&" + activity.getSignType();
            Runnable payRunnable = new AlipayPayRunnable(this, del_sgin);

            // The payment call runs on its own thread rather than on the UI thread that delivered
            // this reply.
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (code.equals("99")) {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
