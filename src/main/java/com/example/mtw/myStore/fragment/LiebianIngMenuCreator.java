/*
 * Builds the three-item swipe menu for each in-progress activity row: share on gray, top-up on
 * yellow and end on red. Each item is 70dp wide converted to pixels, with a white title and its
 * own icon. The order of the addMenuItem calls fixes the indexes 0, 1 and 2 that
 * LiebianIngMenuClickListener switches on, so reordering them here changes which action each
 * button runs.
 */
package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

class LiebianIngMenuCreator implements SwipeMenuCreator {
    final Activity_Liebian_IngFragment fragment;

    LiebianIngMenuCreator(Activity_Liebian_IngFragment activity_Liebian_IngFragment) {
        this.fragment = activity_Liebian_IngFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorGray0);
        item.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 70.0f));
        // -1 is the ARGB int 0xFFFFFFFF, which is white.
        item.setTitleColor(-1);
        item.setTitle("分享");
        item.setIcon(R.mipmap.ico_cehua_share);
        item.setTitleSize(28);
        menu.addMenuItem(item);
        // The variable is reused, but each button gets a fresh SwipeMenuItem so the earlier item
        // keeps its settings.
        item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorYellowy);
        item.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 70.0f));
        item.setTitleColor(-1);
        item.setTitle("追加");
        item.setIcon(R.mipmap.liebian_zhuijia_logo);
        item.setTitleSize(28);
        menu.addMenuItem(item);
        item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorRed);
        item.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 70.0f));
        item.setTitleColor(-1);
        item.setTitle("结束");
        item.setIcon(R.mipmap.liebian_end_logo);
        item.setTitleSize(28);
        menu.addMenuItem(item);
    }
}
