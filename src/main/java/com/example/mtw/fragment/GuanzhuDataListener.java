/*
 * Adds one downloaded page of followed items to GuanzhuFragment and switches between the list and
 * the empty-state layout.
 */
package com.example.mtw.fragment;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.bean.ResponseList;
import com.google.gson.Gson;

class GuanzhuDataListener implements com.android.volley.Response.Listener<String> {
    final GuanzhuFragment fragment;

    GuanzhuDataListener(GuanzhuFragment guanzhuFragment) {
        fragment = guanzhuFragment;
    }

    @Override
    public void onResponse(Object tag, String s) {

        // isLoading is cleared first so that GuanzhuScrollListener can start the next page.
        fragment.isLoading = false;
        ResponseList list = new Gson().fromJson(s, ResponseList.class);
        if(list.getRes() != null)
            fragment.data.addAll(list.getRes());
        // A null res leaves isCanLoadMore unchanged. Only a non-null, empty page marks the end of
        // the list.
        if(list.getRes() != null && list.getRes().isEmpty())
            fragment.isCanLoadMore = false;
        // data holds every page loaded so far, so the empty layout shows only when no page has
        // brought any item.
        fragment.adapter.notifyDataSetChanged();
        //如果空了，展示提示布局
        if(fragment.data.size() <= 0){
            fragment.rl_list_empty.setVisibility(View.VISIBLE);
            fragment.ll_guanzhu.setBackgroundResource(R.color.colorWhite);
        }else{
            fragment.rl_list_empty.setVisibility(View.GONE);
            fragment.ll_guanzhu.setBackgroundResource(R.color.f3f3f3);
        }

    }

}
