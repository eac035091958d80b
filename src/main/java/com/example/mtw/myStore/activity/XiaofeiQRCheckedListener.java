/*
 * Switches the QR code screen between two radio buttons. The promotion choice shows the code and
 * hint. It then either fetches data when CodeImgUrl is empty, or loads the saved image URL and
 * shows memberCode. The exchange choice hides those views and shows the send-to-phone view. It
 * also draws a QR code made on the device for a product list address that holds the current shop
 * id, and it cancels the activity's stringRequest.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.myStore.account.UserAccount;

class XiaofeiQRCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final Activity_Xiaofei_QRCode activity;

    XiaofeiQRCheckedListener(Activity_Xiaofei_QRCode acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int radiobuttonId) {
        switch (radiobuttonId) {
            case R.id.radiobutton_tuiguang:
                activity.tv_Send_to_Phone.setVisibility(View.GONE);
                activity.tv_tuiguangCode.setVisibility(View.VISIBLE);
                activity.tv_tuiguangCodeHint.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats null and an unset value alike. An unset URL triggers
                // downData, and a set one is shown without a new request.
                if (TextUtils.isEmpty(activity.CodeImgUrl)) {
                    activity.downData();
                } else {
                    MyApplication.setImage(activity.CodeImgUrl, activity.iv_qr_code,
                            R.drawable.empty, R.drawable.empty);
                    activity.tv_tuiguangCode.setText("推广码为：" + activity.memberCode);
                }
                break;
            case R.id.radiobutton_duihuan:
                activity.tv_Send_to_Phone.setVisibility(View.VISIBLE);
                activity.tv_tuiguangCodeHint.setVisibility(View.GONE);
                activity.tv_tuiguangCode.setVisibility(View.GONE);
                activity.iv_qr_code.setImageBitmap(ImageUtils.createQRImage("http://wx.shop.example/GlodProduct/List" + "?storeId="
                        + UserAccount.getInstance().getShopid(), null));
                // Volley does not deliver a response for a cancelled request, so any pending reply
                // to stringRequest is dropped.
                activity.stringRequest.cancel();
                break;
            default:
                break;
        }
    }
}
