/*
 * Registers itself for the STORE_LOGOUT broadcast when constructed. On the first such broadcast it
 * shows a system-window dialog saying the account was logged in elsewhere or has expired;
 * dismissing the dialog hands off to LogoutDismissListener with the receiving context.
 */
package com.example.mtw.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.WindowManager;

import com.example.mtw.MyApplication;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.AppUtils;

/**
 * 店铺账号登出广播
 */
public class StoreLogoutReceiver extends BroadcastReceiver {

    private boolean onReceived = false;

    public StoreLogoutReceiver(Context context) {
        registerReceiver(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is set once and not cleared here, so later broadcasts to this instance show no
        // further dialog.
        if (!onReceived) {
            onReceived = true;
            // The dialog is built on the application context, which is why it needs the overlay
            // window type below.
            SingleButtonDialog alert = new SingleButtonDialog(MyApplication.getContext());
            alert.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : (AppUtils.isMinSDK_4_4() ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
            alert.setHint("帐号已在其它设备登陆或登陆已过期\n请重新登陆");
            alert.setOnDismissListener(new LogoutDismissListener(this, context));
            alert.show();
        }
    }

    public StoreLogoutReceiver registerReceiver(Context context) {
        IntentFilter mIntentFilter = new IntentFilter("STORE_LOGOUT");
        mIntentFilter.setPriority(Integer.MAX_VALUE);
        context.registerReceiver(this, mIntentFilter);
        return this;
    }
}
