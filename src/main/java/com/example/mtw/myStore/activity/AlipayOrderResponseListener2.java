/*
 * Handles the server reply that carries the signature for an Alipay order. On code "00" it
 * decrypts paySign with the DES key from resources and URL-encodes it. It then appends it as a
 * quoted sign field, plus the activity's sign type, to the order string given at construction, and
 * runs AlipayPayRunnable3 on a new thread. Code "99" shows a busy toast, and any other code shows
 * the server's msg.
 */
package com.example.mtw.myStore.activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AlipayOrderResponseListener2 implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;
    final String orderInfo;

    AlipayOrderResponseListener2(Activitys_Duihuan_Pay_Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            String paySign = response.optString("paySign");
            try {
                // If decryption throws, the trace is printed and the still-encrypted value goes on
                // to encoding.
                paySign = DesCipher.DecryptDoNet(paySign, activity.getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Encoding keeps characters that would clash with the & and = separators out of
                // the order string.
                paySign = URLEncoder.encode(paySign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String paySign2 = "sign=" + "\"" + paySign + "\"";
            // Example: orderInfo a=1 and sign abc give a=1&sign="abc"& followed by the text from
            // getSignType().
            String payInfo = orderInfo + "&" + paySign2 + "&" + activity.getSignType();

            // completing payinfo construction by adding sign
            final String orderInfo = payInfo;

            // the payment call blocks, so it runs on its own thread
            Runnable payRunnable = new AlipayPayRunnable3(this, orderInfo);

            // Start this thread
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (code.equals("99"))
            ToastManager.showToast("服务器繁忙，请稍后再试");
        else
            ToastManager.showToast(response.optString("msg"));

    }
}
