/*
 * Starts friend-list refreshes and next-page loads for XiaXianHaoYouList_Fragment through its
 * mDataGetor. Both go to ServerUrls.FriendsList.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

// 刷新事件处理
class FriendsListLoadCallback implements OnDataCallListener {
    final XiaXianHaoYouList_Fragment fragment;
    /**
     * One map is reused for every call. put overwrites the keys, so each request carries the token
     * read at that moment. The map holds no page number.
     */
    Map map;

    FriendsListLoadCallback(XiaXianHaoYouList_Fragment friendRecommendFragment) {
        fragment = friendRecommendFragment;
        map = new HashMap();
    }

    @Override
    public void onRefreshCall() {

        map.put("token", AppPrefs.getToken(fragment.getContext()));
        map.put("tokenType", 1);
        fragment.mDataGetor.getNewData(ServerUrls.FriendsList, map);
    }

    @Override
    public void onGetMoreCall() {

        map.put("token", AppPrefs.getToken(fragment.getContext()));
        map.put("tokenType", 1);
        fragment.mDataGetor.getMoreData(ServerUrls.FriendsList, map);
    }

}
