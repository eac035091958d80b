// Stand-in for Umeng Social (6.0-era share/login API): every login and share ends as cancelled; the real SDK is not rebuilt.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, ALIPAY
}
