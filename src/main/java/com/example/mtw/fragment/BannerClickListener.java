/*
 * Handles taps on the home banner: it maps the pager's current page to a carousel ad and opens the
 * product detail screen with that ad's product id, unless the id is "0".
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Product_Detail_verynew_Activity;

class BannerClickListener implements View.OnClickListener {
    final Main_Fragment fragment;

    BannerClickListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // imageview的点击事件
        // 根据点击的图片判断是否做处理
        int currentPosition = fragment.vp.getCurrentItem() % fragment.mainBean.getListCarouselAd().size();
        // The pager index is taken modulo the ad count, so page 7 with 3 ads gives ad 1; this
        // needs a non-empty ad list.
        if (!"0".equals(fragment.mainBean.getListCarouselAd().get(currentPosition).getProductID())) {
            fragment.startActivity(new Intent(
                    fragment.getActivity(),
                    Product_Detail_verynew_Activity.class
            ).putExtra("product_id", fragment.mainBean.getListCarouselAd().get(currentPosition).getProductID()));
        }
    }
}
