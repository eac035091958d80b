/*
 * Runs when the signup success dialog closes and, if SignupAdapter has a refresh listener, calls
 * ListreFresh so the list reloads.
 */
package com.example.mtw.myStore.adapter;

import android.content.DialogInterface;

class RefreshOnDismissListener implements DialogInterface.OnDismissListener {
    final UpdateStateResponseListener listener;

    RefreshOnDismissListener(UpdateStateResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener.adapter.onListRefreshListener != null) {
            listener.adapter.onListRefreshListener.ListreFresh();
        }
    }
}
