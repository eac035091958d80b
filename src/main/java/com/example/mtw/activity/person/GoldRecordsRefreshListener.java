/*
 * Turns the refreshable list's refresh and load-more calls into requests through the activity's
 * dataGetor. Both URLs are built from the same gold records template with the saved token, the
 * selected type and an empty last argument.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

class GoldRecordsRefreshListener implements OnDataCallListener {
    final GoldRecordsPersonalLayoutActivity goldRecordsPersonalLayoutActivity;

    GoldRecordsRefreshListener(GoldRecordsPersonalLayoutActivity goldRecordsPersonalLayoutActivity) {
        this.goldRecordsPersonalLayoutActivity = goldRecordsPersonalLayoutActivity;
    }

    @Override
    public void onRefreshCall() {
        //刷新数据
        goldRecordsPersonalLayoutActivity.dataGetor.getNewData( String.format( ServerUrls.Jinbi_Record_Url, AppPrefs.getToken(goldRecordsPersonalLayoutActivity), goldRecordsPersonalLayoutActivity.type + "", "" ) );
    }

    /**
     * This URL is identical to the refresh URL and carries no page number; only the getMoreData
     * call differs.
     */
    @Override
    public void onGetMoreCall() {
        //加载更多
        goldRecordsPersonalLayoutActivity.dataGetor.getMoreData( String.format( ServerUrls.Jinbi_Record_Url,AppPrefs.getToken(goldRecordsPersonalLayoutActivity), goldRecordsPersonalLayoutActivity.type + "", "" ) );
    }
}
