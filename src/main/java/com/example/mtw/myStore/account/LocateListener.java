/*
 * Callback pair through which LocationHelper reports the result of one location fix.
 */
package com.example.mtw.myStore.account;

import com.baidu.location.BDLocation;

public abstract interface LocateListener {

    public abstract void onLocateFail();

    public abstract void onLocateSuccess(BDLocation location);
}
