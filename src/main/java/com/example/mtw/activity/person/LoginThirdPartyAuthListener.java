/*
 * Turns a completed Umeng authorization into a third-party login. It picks an id and a type number
 * by platform and passes them to LoginActivity.thirdLogin. Errors show their details in a toast
 * and in a dialog.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ToastManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginThirdPartyAuthListener implements UMAuthListener {
    final LoginActivity loginActivity;

    LoginThirdPartyAuthListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // A null map skips the login entirely and shows no message.
        if (map != null) {
            String token = "";
            int type = 1;
            // Sina sends its "uid" as type 3, WeChat its "openid" as type 2, and QQ its "openid"
            // as type 1. Alipay and any other platform keep the empty token and type 1.
            if (share_media == SHARE_MEDIA.SINA) {
                token = map.get("uid");
                type = 3;
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                token = map.get("openid");
                type = 2;
            } else if (share_media == SHARE_MEDIA.QQ) {
                token = map.get("openid");
                type = 1;
            } else if (share_media == SHARE_MEDIA.ALIPAY) {

            }
            loginActivity.thirdLogin(token, type);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        // The error's message and cause are shown twice: first in a toast, then in a single-button
        // dialog that has no click listener.
        ToastManager.showToast( throwable.getMessage() + throwable.getCause() );
        SingleButtonDialog dialog = new SingleButtonDialog( loginActivity );
        dialog.setOnPositiveClickListener( null );
        dialog.setHint( throwable.getCause() + "===" + throwable.getMessage() + throwable.getLocalizedMessage() );
        dialog.show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        ToastManager.showToast("登录过程被取消");
    }
}
