// Stand-in for the Alipay SDK: answers not paid; the real SDK is not rebuilt.
// Only tests may set resultForTests (e.g. to "resultStatus={9000};memo={};result={}"); the app never does.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Null by default: pay() then answers "cancelled". Set from test code only. */
    public static volatile String resultForTests;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String forTests = resultForTests;
        return forTests != null ? forTests : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
