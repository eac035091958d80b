/*
 * Turns the server's paySign reply into an Alipay payment. On code "00" it decrypts paySign with
 * the app's des_key through DesCipher and URL-encodes it. It then appends the signature and the
 * activity's sign type to the order string and runs AlipayRunnable on a new thread. Code "99"
 * shows a busy toast, and any other code shows the server's msg.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ToastManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class PaySignResponseListener implements Response.Listener<JSONObject> {
    final OrderZhiFu_Activity activity;
    final String orderInfo;

    PaySignResponseListener(OrderZhiFu_Activity orderZhiFu_Activity, String str) {
        this.activity = orderZhiFu_Activity;
        this.orderInfo = str;
    }

    @Override
    public void onResponse(Object tag,JSONObject response) {
        String status = response.optString("code");
        if (status.equals("00")) {
            String paysign = null;
            try {
                paysign = DesCipher.DecryptDoNet(response.optString("paySign"), this.activity.getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
                // If decryption throws, no payment is started and nothing is shown to the user.
                return;
            }
            try {
                // URL-encoding keeps characters such as + and = from breaking the sign="..."
                // field; e.g. "a+b=" becomes "a%2Bb%3D".
                paysign = URLEncoder.encode(paysign, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            final String payInfo = this.orderInfo + "&sign=\"" + paysign + "\"&" + this.activity.getSignType();
            AlipayRunnable payRunnable = new AlipayRunnable(this, payInfo);
            // payThread works as a guard: while it is set, a further reply starts no second
            // payment thread. PayResultHandler clears it on some outcomes.
            if (this.activity.payThread == null) {
                this.activity.payThread = new Thread(payRunnable);
                this.activity.payThread.start();
            }
        } else if (status.equals("99")) {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
