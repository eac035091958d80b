/*
 * Handles a tap on a row's swipe-menu button by calling the hosting Activity_VIP_Center's
 * showSendJinbi with that row's member id and name.
 */
package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.myStore.activity.Activity_VIP_Center;
import com.example.mtw.myStore.bean.MemberBean;

class GuanzhuMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final VIP_Center_Guanzhu_Fragment fragment;

    GuanzhuMenuItemClickListener(VIP_Center_Guanzhu_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        ((Activity_VIP_Center) fragment.getActivity()).showSendJinbi(((MemberBean) fragment.data.get(position)).getMemberId(),
                ((MemberBean) fragment.data.get(position)).getName());
        return false;
    }
}
