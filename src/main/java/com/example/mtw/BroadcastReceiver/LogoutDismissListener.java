/*
 * Starts the next screen when a dialog is dismissed, choosing it from the token saved in AppPrefs:
 * an empty token opens LoginActivity, and any other token opens MainActivity with the extra "type"
 * set to 1.
 */
package com.example.mtw.BroadcastReceiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.myStore.LoginActivity;

class LogoutDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Context used to build and start the next activity's Intent.
     */
    final Context context;
    final StoreLogoutReceiver storeLogoutReceiver;

    LogoutDismissListener(StoreLogoutReceiver storeLogoutReceiver, Context context) {
        this.storeLogoutReceiver = storeLogoutReceiver;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The token is read through the application context from MyApplication, not through the
        // context passed in.
        String token = AppPrefs.getToken(MyApplication.getContext());
        if (token.equals("")) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class).putExtra("type", 1);
            context.startActivity(intent);
        }
    }
}
