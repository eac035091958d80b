/*
 * Pages a view pager over the activity's views list. Instantiating a page adds the stored view
 * itself to the container, and destroying it removes that view again. isViewFromObject then uses
 * an identity check to match each page object to its view.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final StoreYaoToToAddActivity activity;

    BannerPagerAdapter(StoreYaoToToAddActivity storeyaototoaddactivity) {
        activity = storeyaototoaddactivity;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView((View) paramObject);
    }

    @Override
    public int getCount() {
        return activity.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        // Returns the same view that was added, so the == check in isViewFromObject matches it.
        paramViewGroup.addView((View) activity.views.get(paramInt));
        return activity.views.get(paramInt);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
