// Stand-in for the WeChat SDK (old com.tencent.mm.sdk API): never pays; the real SDK is not rebuilt.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
