/*
 * Shows a pull-to-refresh list of items through XiaXianAdapter. onCreateView inflates the layout
 * and calls onFirstShow, which creates a DataGetter with its network callback, attaches a load
 * callback and an adapter over testData to the list, and starts a refresh. Both callbacks are
 * created with this fragment when it is constructed. onDestroy cancels any request that is still
 * pending.
 */
package com.example.mtw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.mtw.R;
import com.example.mtw.adapter.XiaXianAdapter;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;

import java.util.ArrayList;
import java.util.List;

public class XiaXianList_Fragment extends Fragment {
    private Activity daddy;
    RefreshableListView mListView;
    /**
     * Backing list that is shared with the adapter; the callbacks work with it through the
     * fragment.
     */
    List testData = new ArrayList<>();
    BaseAdapter xiaXian_Adapter;

    // request 请求
    DataGetter mDataGetor;
    // 默认是空的fragment
    private View mFragmentView = null;


    /**
     * Field initializers run at construction, so both callbacks hold this fragment before
     * onCreateView.
     */
    private NetworkCommunicationListener mNetworkCommunicationListener = new StoreListDataCallback(this);
    private OnDataCallListener mOnDataCallListener = new StoreListLoadCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.xiaxian_list_fragment, container, false);
        onFirstShow();
        return mFragmentView;
    }

    /**
     * 这个函数在首次显示fragment组件时被调用
     */
    public void onFirstShow() {
        this.daddy = this.getActivity();

        mDataGetor = new DataGetter();

        // 装备网络监听器
        mDataGetor.setOnNetworkCommunicationListener(mNetworkCommunicationListener);

        mListView = (RefreshableListView) mFragmentView.findViewById(R.id.my_listview);
        mListView.setOnDataCallListener(mOnDataCallListener);


        xiaXian_Adapter = new XiaXianAdapter(daddy, testData);

        mListView.setAdapter(xiaXian_Adapter);

        // Runs last, once the getter, its listener and the adapter are all in place.
        mListView.startRefreshWithAnimation();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, in which case there is nothing to cancel.
        if (mDataGetor != null) {
            mDataGetor.cancelRequest();
        }
    }
}
