/*
 * Forwards item actions from the collection adapter to Collection_Activity. Cancelling passes the
 * row position and pid to cancelCollection, and add-to-cart goes through getKucun instead of
 * calling addCart directly.
 */
package com.example.mtw.activity.person;

import com.example.mtw.adapter.CollectionActionListener;

class CollectionItemActionListener implements CollectionActionListener {
    final Collection_Activity activity;

    CollectionItemActionListener(Collection_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelListener(int position, int pid) {
        activity.cancelCollection(position, pid);
    }

    @Override
    public void onAddToCart(int pid) {
        activity.getKucun(pid);
    }
}
