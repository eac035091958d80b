/*
 * Builds the four-item swipe menu for each row of the activity list: share, activity QR code, edit
 * and delete, in that order. YaoTuoTuoMenuItemClickListener switches on this order as index 0 to
 * 3, so adding, removing or reordering items here must be matched there.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

class YaoTuoTuoMenuCreator implements SwipeMenuCreator {

    final Activity_YaoTuoTuo activity;

    YaoTuoTuoMenuCreator(Activity_YaoTuoTuo acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void create(SwipeMenu menu) {
        /*[1]分享*/
        SwipeMenuItem item = new SwipeMenuItem(activity);
// set item background
        item.setBackground(R.color.colorGray0);
// set item width
        item.setWidth(DensityUtil.dip2px(activity, 70));
// set item title
        item.setTitleColor(Color.WHITE);
        item.setTitle("分享");
        item.setIcon(R.mipmap.ico_cehua_share);
        // Every item gets the same 70 dp width, white title and title size 30, so the buttons
        // differ only in background colour, title and icon.
        item.setTitleSize(30);
// add to menu
        menu.addMenuItem(item);
        /*[2]推广海报二维码*/
        SwipeMenuItem item1 = new SwipeMenuItem(activity);
        item1.setBackground(R.color.colorYellowy);   // set item background
        item1.setWidth(DensityUtil.dip2px(activity, 70));  // set item width
        item1.setTitleColor(Color.WHITE); // set item title
        // The newline puts this title on two lines inside the item.
        item1.setTitle("活动\n二维码");
        item1.setIcon(R.mipmap.huodong_erweima);
        item1.setTitleSize(30);
        menu.addMenuItem(item1);// add to menu

        /*[3]编辑*/
        SwipeMenuItem item2 = new SwipeMenuItem(activity);
        item2.setBackground(R.color.colorBlue);
        item2.setWidth(DensityUtil.dip2px(activity, 70));
        item2.setTitleColor(Color.WHITE);
        item2.setTitle("编辑");
        item2.setIcon(R.mipmap.ico_cehua_edit);
        item2.setTitleSize(30);
        menu.addMenuItem(item2);// add to menu

        /*[4]删除活动*/
        SwipeMenuItem item3 = new SwipeMenuItem(activity);
        item3.setBackground(R.color.colorRed);
        item3.setWidth(DensityUtil.dip2px(activity, 70));
        item3.setTitleColor(Color.WHITE);
        // Delete is the last item, index 3. Its click calls activity.activityDelete instead of
        // opening a screen.
        item3.setTitle("删除");
        item3.setIcon(R.mipmap.ico_cehua_delete);
        item3.setTitleSize(30);
        menu.addMenuItem(item3);
    }
}
