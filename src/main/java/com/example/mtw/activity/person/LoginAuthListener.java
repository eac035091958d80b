/*
 * Receives the result of a Umeng authorization for the login screen. On success it passes the
 * platform to LoginActivity's test method, and the returned map is not passed on. An error or a
 * cancel only shows a toast: authorization failed, or authorization cancelled.
 */
package com.example.mtw.activity.person;

import com.example.mtw.util.ToastManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    final LoginActivity loginActivity;

    LoginAuthListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        loginActivity.test(share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        ToastManager.showToast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        ToastManager.showToast("授权被取消");
    }
}
