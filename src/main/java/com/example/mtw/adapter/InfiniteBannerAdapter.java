/*
 * Pages endlessly through a fixed list of ImageViews by reporting Integer.MAX_VALUE pages and
 * mapping each page position back into the list with a modulo. The same ImageView objects serve
 * every lap, so instantiateItem moves a view into the pager each time that view is requested.
 */
package com.example.mtw.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class InfiniteBannerAdapter extends PagerAdapter {
    private List<ImageView> data = new ArrayList();

    public InfiniteBannerAdapter(List<ImageView> paramList) {
        this.data = paramList;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt,
                            Object paramObject) {
        // views are reused; instantiateItem detaches them from their old parent
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        // With 3 views, page 7 gives index 1. The list must not be empty, because % 0 throws
        // ArithmeticException.
        int i = paramInt % this.data.size();
        if (i < 0)
            i += this.data.size();
        ImageView localImageView = (ImageView) this.data.get(i);
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // that still has one.
        ViewParent localViewParent = localImageView.getParent();
        if (localViewParent != null)
            ((ViewGroup) localViewParent).removeView(localImageView);
        paramViewGroup.addView(localImageView);
        return localImageView;
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
