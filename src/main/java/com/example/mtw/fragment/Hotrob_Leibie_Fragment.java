/*
 * Shows a paged product list fetched from the server. onCreateView inflates the layout and binds a
 * HotRobAdapter to the shared data list. It then posts a request for currentPage through the
 * application's Volley queue. refreshData appends a parsed page to that same list and notifies the
 * adapter, so initView must run before any page is added.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HotRobAdapter;
import com.example.mtw.bean.ProductItem;
import com.example.mtw.bean.ProductListResponse;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Hotrob_Leibie_Fragment extends Fragment {

    private int type = 1;

    /**
     * Page numbers start at 1 and are sent as pageIndex.
     */
    private int currentPage = 1;
    /**
     * Held by reference by the adapter; items are only ever appended here, never cleared.
     */
    List<ProductItem> data = new ArrayList<>();
    private ProductListResponse hotrob_leibieBean = new ProductListResponse();

    private ListView lv;
    private HotRobAdapter adapter;


    /**
     * Sends a POST whose JSON body holds pageIndex and a fixed type of 1; the reply arrives later
     * on HotrobLeibieResponseListener, and failures go to VolleyErrorListener.
     */
    private void initData(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("type", 1);
        //请求参数
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.HotrobUrl, new JSONObject(map),
                new HotrobLeibieResponseListener(this), new VolleyErrorListener(getActivity()));
        MyApplication.getmQueue().add(request);
    }

    private void initView(View rootView) {
        lv = (ListView) rootView.findViewById(R.id.lv_hotrob_leibie);
        adapter = new HotRobAdapter(getActivity(), data);
        lv.setAdapter(adapter);
    }

    /**
     * Appends rather than replaces, so passing the same page twice shows its items twice.
     */
    final void refreshData(ProductListResponse response) {
        data.addAll(response.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hotrob_fragment_leibie, null);
        initView(rootView);
        initData(currentPage);
        // Set after initView, because lv is only assigned there.
        lv.setOnItemClickListener(new HotrobLeibieItemClickListener(this));
        return rootView;
    }
}
