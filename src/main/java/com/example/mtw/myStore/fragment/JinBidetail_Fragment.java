/*
 * Shows one kind of gold-coin detail, chosen by the "index" argument, in a refreshable list. Setup
 * is lazy: onCreateView only inflates the view and reads the index, and only index 1 is built at
 * once. Other indexes wait until onFirstShow is called from outside. onFirstShow creates the
 * DataGetter, attaches the adapter and starts an animated refresh. JinBiDetailCallback receives
 * network results and JinBiDetailParamsProvider supplies the request data, and both hold this
 * fragment. onDestroy cancels any pending request.
 */
package com.example.mtw.myStore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.adapter.JinbiDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细Fragment 总明细以及各个小类型
 */
public class JinBidetail_Fragment extends Fragment {
    RefreshableListView mListView;
    DataGetter mDataGetor;

    List testData = new ArrayList();
    JinbiDetailAdapter jiBiDetail_lv_adapter;


    private Activity daddy;
    private View mFragmentView = null;

    /**
     * Only onFirstShow sets this to true, so callers can tell whether this tab has been set up.
     */
    public boolean isShowed = false;

    private NetworkCommunicationListener mNetworkCommunicationListener = new JinBiDetailCallback(this);
    private OnDataCallListener mOnDataCallListener = new JinBiDetailParamsProvider(this);
    int index;

    /**
     * The index goes into the arguments as well as the field, so onCreateView can read it again
     * after the system rebuilds the fragment.
     */
    public JinBidetail_Fragment(int index) {
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    /**
     * The system re-creates a restored tab with this; its index comes back from the arguments.
     */
    public JinBidetail_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.store_jinbi_detail_fragment, container, false);
        // The index is read from the arguments here and replaces whatever the constructor stored.
        index = getArguments().getInt("index");
        if (index == 1) {
            onFirstShow();
        }
        return mFragmentView;
    }

    /**
     * Needs mFragmentView, so it must run after onCreateView. A second call builds a new getter
     * and a new adapter.
     */
    public void onFirstShow() {
        isShowed = true;
        daddy = getActivity();
        mDataGetor = new DataGetter();
        mDataGetor.setOnNetworkCommunicationListener(mNetworkCommunicationListener);
        mListView = (RefreshableListView) mFragmentView.findViewById(R.id.lv_jinbi_detail);
        mListView.setOnDataCallListener(mOnDataCallListener);
        // Cases 1 to 4 build the same adapter over testData; only case 4 switches it to RMB
        // display. For an index outside 1 to 4, no adapter is built here.
        switch (index) {
            case 1:
                jiBiDetail_lv_adapter = new JinbiDetailAdapter(daddy, testData);
                break;
            case 2:
                jiBiDetail_lv_adapter = new JinbiDetailAdapter(daddy, testData);

                break;
            case 3:
                jiBiDetail_lv_adapter = new JinbiDetailAdapter(daddy, testData);

                break;
            case 4:
                jiBiDetail_lv_adapter = new JinbiDetailAdapter(daddy, testData);
                jiBiDetail_lv_adapter.IS_RMB(true);
                break;
        }
        mListView.setAdapter(jiBiDetail_lv_adapter);
        mListView.startRefreshWithAnimation();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDataGetor is null unless onFirstShow ran.
        if (mDataGetor != null) {
            mDataGetor.cancelRequest();
        }
    }
}
