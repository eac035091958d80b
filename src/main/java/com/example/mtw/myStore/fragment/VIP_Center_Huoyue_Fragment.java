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
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.MemberListAdapter;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.ObjectListResponse;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the active member list (tab "2") one page at a time. onCreateView builds the swipe-menu
 * list over data and adds an empty-page header. It then asks for page 1 and sets
 * HuoyueMenuCreator, which gives each row three swipe items: 详情, 店内消费 and 送金币. It also sets a
 * click listener and HuoyueScrollListener. That scroll listener increments pageIndex and calls
 * getData when the user stops at the bottom. Replies go to VipHuoyueResponseListener.
 */
public class VIP_Center_Huoyue_Fragment extends Fragment {
    SwipeMenuListView swipeMenuListView;
    View empty_pager;
    MemberListAdapter vip_center_adapter;
    private ObjectListResponse vip_center_diannei_xiaofei_bean = new ObjectListResponse();
    StoreListResponse bean = new StoreListResponse();
    /**
     * The adapter is given this list, so rows come from it.
     */
    List<MemberBean> data = new ArrayList<>();
    /**
     * HuoyueScrollListener sets isLoading to true and Canload to false when it asks for a page;
     * isLoading blocks further requests until something resets it.
     */
    boolean isLoading = false;
    boolean Canload = false;
    /**
     * Starts at page 1. The scroll listener increments it before each request, so the second
     * request asks for page 2.
     */
    int pageIndex = 1;
    private CustomLayoutDialog customDialog = null;
    private CustomLayoutDialog songjinbiQuerenDialog = null;


    /**
     * Posts the token, page i as a string, page size 15 and tab "2" to VIPCenter through the app's
     * Volley queue.
     */
    final void getData(int i) {
        Map map = new HashMap();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", i + "");
        map.put("pageSize", 15);
        map.put("tabIndex", "2");//0:所有 1关注 2活跃 3睡眠
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.VIPCenter, jsonObject, new VipHuoyueResponseListener(this), new VolleyErrorListener(getActivity()));
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_center_fragment, container, false);
        swipeMenuListView = (SwipeMenuListView) view.findViewById(R.id.lv_vip);
        vip_center_adapter = new MemberListAdapter(getActivity(), data);
        empty_pager = LayoutInflater.from(getActivity()).inflate(R.layout.empty_pager_of_listview, null);
        swipeMenuListView.addHeaderView(empty_pager);
        swipeMenuListView.setAdapter(vip_center_adapter);
        // Page 1 is requested before the listeners are set; Volley delivers the reply to the main
        // thread after this method returns.
        getData(pageIndex);
        HuoyueMenuCreator creator = new HuoyueMenuCreator(this);
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(onMenuItemClickListener);
        // Paging depends on this listener, because it is the only shown code that calls getData
        // after page 1.
        swipeMenuListView.setOnScrollListener(new HuoyueScrollListener(this));
        return view;
    }


    /**
     * Set at construction, so it exists when onCreateView registers it.
     */
    private com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener = new VipHuoyueMenuClickListener(this);
}
