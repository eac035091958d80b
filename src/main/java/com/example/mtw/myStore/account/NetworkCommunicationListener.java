/*
 * Callbacks for DataGetter: on failure onError and then onRequestDone; on success a data callback
 * and then onRequestDone.
 */
package com.example.mtw.myStore.account;

public interface NetworkCommunicationListener {

    public abstract void onError(String code, String message);

    public abstract void onNewDataReach(String response);

    public abstract void onMoreDataReach(int current_pager_index, String response);

    public abstract void onRequestDone(String resultCode, String response);
}
