/*
 * Shows brand activities in a pull-to-refresh list. onCreateView reads "index" and "way" from the
 * arguments, creates a DataGetter that reports to a BrandActivitysCallback holding this fragment,
 * then builds the list and starts an animated refresh. The list view gets its request data through
 * a BrandActivitysParamsProvider that also holds this fragment. onDestroy cancels any pending
 * request.
 */
package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.adapter.BrandActivityAdapter;

import java.util.ArrayList;
import java.util.List;

public class Brand_Activitys_Fragment extends Fragment {
    private int isGoldActivity;
    private LayoutInflater layoutInflater;
    RefreshableListView listView;
    BrandActivityAdapter adapter;
    List data = new ArrayList();
    DataGetter dataGetor;
    int FragmentIndex = 0;
    int way;

    /**
     * Must run after FragmentIndex is read: index 1 gets empty pager 0, and every other index,
     * including a missing one read as 0, gets empty pager 1.
     */
    private void initView(View view) {
        listView = (RefreshableListView) view.findViewById(R.id.lv_jinbi_detail);
        if (FragmentIndex == 1) {
            listView.addEmptyPager(R.layout.store_brand_activity_list_empty_pager_0);
        } else {
            listView.addEmptyPager(R.layout.store_brand_activity_list_empty_pager_1);
        }
        listView.setDividerHeight(5);
        // The adapter is given the data field's list, so rows come from that list.
        adapter = new BrandActivityAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        //设置数据获取回调
        listView.setOnDataCallListener(new BrandActivitysParamsProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.store_jinbi_detail_fragment, null);
        LayoutInflater previousInflater = layoutInflater;
        layoutInflater = LayoutInflater.from(getActivity());
        // The fragment needs arguments; getArguments() is null without them, and Bundle.getInt
        // returns 0 for a missing key.
        FragmentIndex = getArguments().getInt("index");
        way = getArguments().getInt("way");

        // The getter and its listener are set up before the refresh starts at the end.
        dataGetor = new DataGetter();
        dataGetor.setOnNetworkCommunicationListener(lis);
        initView(view);
        // This needs the list view, adapter and data listener from initView, so the order cannot
        // be swapped.
        listView.startRefreshWithAnimation();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataGetor is still null if onCreateView never ran.
        if (dataGetor != null) {
            dataGetor.cancelRequest();
        }
    }

    /**
     * The field initializer runs at construction, so lis is set before onCreateView hands it to
     * the DataGetter.
     */
    private NetworkCommunicationListener lis = new BrandActivitysCallback(this);

    /**
     * Only valid after onCreateView, because listView is null before then.
     */
    public void refresh() {
        listView.startAutoRefresh();
    }

}
