/*
 * Handles a tap on a recommended product's add-to-cart control: a user without a stored token is
 * sent to the login screen, and any other user has the item passed on to the adapter's getKucun.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ToastManager;

class AddToCartClickListener implements View.OnClickListener {
    final ExchangeProductItem eightAdvertEntity;
    final RecommendAdapter adapter;

    AddToCartClickListener(RecommendAdapter recommendAdapter, ExchangeProductItem item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onClick(View v) {
        // A stored token equal to the empty string counts as logged out, and the item is not
        // passed on in that case.
        if ("".equals(AppPrefs.getToken(adapter.context))) {
            ToastManager.showToast("请先登录");
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            adapter.getKucun(eightAdvertEntity);
        }
    }
}
