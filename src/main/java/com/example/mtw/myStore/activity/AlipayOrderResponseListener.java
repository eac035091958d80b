/*
 * Handles the server reply to an Alipay order request. On code 00 it decrypts paySign with the DES
 * key from resources, URL-encodes it, and appends it and the activity's sign type to the order
 * string. It then starts a new thread running AlipayPayRunnable2 with that string. Code 99 and any
 * other code only show a toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.R;
import com.example.mtw.util.DesCipher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class AlipayOrderResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    /**
     * Package-visible so AlipayPayRunnable2 can reach the activity and its handler through this
     * listener.
     */
    final Activity_Jinbiyewu activity;
    private final String orderInfo;

    AlipayOrderResponseListener(Activity_Jinbiyewu activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object tag, JSONObject json) {
        String code = json.optString("code");
        if (code.equals("00")) {
            String sign;
            try {
                // If decryption throws, a busy toast is shown and the method returns before any
                // payment thread starts.
                sign = DesCipher.DecryptDoNet(json.optString("paySign"), activity.getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
                sign = null;
                activity.Toast("服务器繁忙，请稍后再试");
                return;
            }

            try {
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Example: orderInfo a=1 with sign xyz gives a=1&sign="xyz"& followed by the sign
            // type.
            String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&"
                    + activity.getSignType();
            AlipayPayRunnable2 r = new AlipayPayRunnable2(this, payInfo);
            // 在子线程中调用支付
            Thread payThread = new Thread(r);
            payThread.start();
        } else if (code.equals("99")) {
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(json.optString("msg"));
        }
    }
}
