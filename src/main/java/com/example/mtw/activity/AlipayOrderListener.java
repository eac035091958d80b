/*
 * Turns the server's Alipay order reply into a pay string and starts the payment off the main
 * thread. On code "00", the encrypted paySign is decrypted with the des_key resource and
 * URL-encoded. It is then appended to orderInfo with the activity's sign type. AlipayPayRunnable
 * runs the payment and reports back through the activity's handler, and any other code shows a
 * toast.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ToastManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Alipay order response listener
 */
class AlipayOrderListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;
    final String orderInfo;

    AlipayOrderListener(Settlement_Order_Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            String sign = null;
            try {
                sign = DesCipher.DecryptDoNet(
                        response.optString("paySign"),
                        activity.getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.showToast("服务器繁忙，请稍后再试");
                // With no usable signature the payment is abandoned after the busy toast.
                return;
            }

            // If UTF-8 encoding fails, the raw decrypted sign is used as the fallback.
            String info = sign;
            try {
                info = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Example: orderInfo "a=1" and encoded sign "xyz" give a=1&sign="xyz"& followed by the
            // getSignType() text.
            final String payInfo = orderInfo + "&sign=" + "\"" + info + "\""
                    + "&" + activity.getSignType();
            Runnable payRunnable = new AlipayPayRunnable(this, payInfo);

            // A thread starts only when payThread is null; otherwise this reply starts nothing.
            // PayResultHandler2 resets the field on some results.
            if (activity.payThread == null) {
                activity.payThread = new Thread(payRunnable);
                activity.payThread.start();
            }
        } else if (code.equals("99")) {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
