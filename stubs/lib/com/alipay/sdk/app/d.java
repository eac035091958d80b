// Stand-in for the Alipay SDK: answers not paid; the real SDK is not rebuilt.
package com.alipay.sdk.app;

import android.app.Activity;

/** The SDK's obfuscated name for PayTask, kept as the app writes it. */
public class d extends PayTask {
    public d(Activity activity) {
        super(activity);
    }
}
