// Stand-in for Umeng Social (6.0-era share/login API): every login and share ends as cancelled; the real SDK is not rebuilt.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (platform == null && list != null && list.length > 0) {
            platform = list[0];
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        if (listeners != null && listeners.length > 0) {
            callback = listeners[0];
        }
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    /**
     * Calls onCancel at once and sends nothing, unlike Umeng's ShareAction, which shares the
     * content to the platform and reports the real outcome.
     */
    public void share() {
        if (callback != null) {
            callback.onCancel(platform);
        }
    }

    public void open() {
        share();
    }
}
