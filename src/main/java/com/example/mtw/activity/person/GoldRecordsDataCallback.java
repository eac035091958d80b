/*
 * Fills the gold records list from paged JSON replies. A new-data reply clears listData and
 * refills it, while a more-data reply appends to it. Both then tell the refreshable list view the
 * request is done and set load-more from the size of the page just parsed. onError turns status
 * codes into list view states and toasts.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.ScoreResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class GoldRecordsDataCallback implements NetworkCommunicationListener {
    final GoldRecordsPersonalLayoutActivity goldRecordsPersonalLayoutActivity;

    GoldRecordsDataCallback(GoldRecordsPersonalLayoutActivity goldRecordsPersonalLayoutActivity) {
        this.goldRecordsPersonalLayoutActivity = goldRecordsPersonalLayoutActivity;
    }

    @Override
    public void onMoreDataReach(int requestPage, String jsonResult) {
        Gson gson = new Gson();
        ScoreResponse scoreResponse = gson.fromJson( jsonResult, ScoreResponse.class );
        // Gson parses the reply before the status check. Rows are merged only on status 0, but
        // notifyLoadMoreSuccess runs whatever the status is.
        if (ResponseParser.parseSatus( jsonResult ) == 0) {
            goldRecordsPersonalLayoutActivity.listData.addAll( scoreResponse.getRes().getList() );
            goldRecordsPersonalLayoutActivity.adapter.notifyDataSetChanged();
        }
        goldRecordsPersonalLayoutActivity.refreshableListView.notifyLoadMoreSuccess();
        // Passes the parsed page's item count as a string. A page of 0 items turns load-more off,
        // and any other count keeps it on.
        onRequestDone( "Done", scoreResponse.getRes().getList().size() + "" );
    }

    @Override
    public void onNewDataReach(String jsonResult) {
        // The old rows are dropped before parsing, so a refresh replaces the list instead of
        // appending to it.
        goldRecordsPersonalLayoutActivity.listData.clear();
        Gson gson = new Gson();
        ScoreResponse scoreResponse = gson.fromJson( jsonResult, ScoreResponse.class );
        if (ResponseParser.parseSatus( jsonResult ) == 0) {
            goldRecordsPersonalLayoutActivity.listData.addAll( scoreResponse.getRes().getList() );
            goldRecordsPersonalLayoutActivity.adapter.notifyDataSetChanged();
        }
        goldRecordsPersonalLayoutActivity.refreshableListView.notifyRefreshSuccess();
        onRequestDone( "Done", scoreResponse.getRes().getList().size() + "" );
    }

    @Override
    public void onRequestDone(String done, String size) {
        if (done.equals( "Done" )) {
            // Example: size "15" enables load-more, and size "0" disables it.
            if (Integer.parseInt( size ) > 0) {
                goldRecordsPersonalLayoutActivity.refreshableListView.setLoadMoreEnable( true );
            } else {
                goldRecordsPersonalLayoutActivity.refreshableListView.setLoadMoreEnable( false );
            }
        }
    }

    @Override
    public void onError(String status, String message) {
        // Statuses "-2" and "-3" take the same path as the final else: the list view goes into its
        // error state and the message is toasted.
        if (status.equals( "-2" ) || status.equals( "-3" )) {
            goldRecordsPersonalLayoutActivity.refreshableListView.notifyDataGetError();
            ToastManager.showToast( message );
        } else if (status.equals( "00" )) {
            if (goldRecordsPersonalLayoutActivity.refreshableListView.getCanLoadMore()) {
                ToastManager.showToast( "无更多数据" );
                goldRecordsPersonalLayoutActivity.refreshableListView.setLoadMoreEnable( false );
            } else {
                goldRecordsPersonalLayoutActivity.refreshableListView.notifyRefreshSuccess();
            }
        } else {
            goldRecordsPersonalLayoutActivity.refreshableListView.notifyDataGetError();
            ToastManager.showToast( message );
        }
    }
}
