/*
 * Shows one page-by-page member list for the tab named by the "tabIndex" argument. onCreateView
 * builds the swipe-menu list over data and adds an empty-page view as a header. It then asks for
 * page 1 and sets the menu creator, menu click listener and scroll listener, each holding this
 * fragment. getData posts the token, page index, page size 15 and tab to VIPCenter through the
 * app's Volley queue. GuanzhuResponseListener handles the reply and VolleyErrorListener handles
 * errors. The paging fields are package-private, so the helper classes in this package can read
 * and change them.
 */
package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.MemberListAdapter;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *关注界面
 */
public class VIP_Center_Guanzhu_Fragment extends Fragment {
    SwipeMenuListView swipeMenuListView;
    View empty_pager;
    MemberListAdapter vip_center_adapter;
    StoreListResponse bean = new StoreListResponse();
    List<MemberBean> data = new ArrayList<>();
    /**
     * isLoading, Canload and pageIndex are the paging state that the helper classes work on;
     * pageIndex starts at page 1.
     */
    boolean isLoading = false;
    boolean Canload = false;
    int pageIndex = 1;
    private String tabIndex;//0:所有 1关注 2活跃 3睡眠


    /**
     * pageIndex is sent as a string and pageSize as the number 15, because JSONObject keeps each
     * value's Java type.
     */
    final void getData(int i) {
        Map map = new HashMap();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", i + "");
        map.put("pageSize", 15);
        map.put("tabIndex", tabIndex);
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.VIPCenter, jsonObject, new GuanzhuResponseListener(this), new VolleyErrorListener(getActivity()));
        // Volley sends the request in the background and delivers the reply to the main thread
        // later.
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tabIndex is read first because getData puts it in the request.
        tabIndex = getArguments().getString("tabIndex");
        View view = inflater.inflate(R.layout.vip_center_fragment, container, false);
        swipeMenuListView = (SwipeMenuListView) view.findViewById(R.id.lv_vip);
        vip_center_adapter = new MemberListAdapter(getActivity(), data);
        empty_pager = LayoutInflater.from(getActivity()).inflate(R.layout.empty_pager_of_listview, null);
        // Older ListView versions accept header views only before setAdapter, so the header is
        // added first.
        swipeMenuListView.addHeaderView(empty_pager);
        swipeMenuListView.setAdapter(vip_center_adapter);
        // The listeners below are set in this same main-thread call, so they are in place before
        // the reply to page 1 can arrive.
        getData(pageIndex);
        GuanzhuSwipeMenuCreator creator = new GuanzhuSwipeMenuCreator(this);
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(onMenuItemClickListener);
        swipeMenuListView.setOnScrollListener(new GuanzhuScrollListener(this));
        return view;
    }


    /**
     * Set at construction, so it exists before onCreateView registers it.
     */
    private com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener = new GuanzhuMenuItemClickListener(this);
}
