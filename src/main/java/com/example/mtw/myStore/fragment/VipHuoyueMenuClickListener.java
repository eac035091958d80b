/*
 * Handles the swipe menu on an active member row. Only index 2 acts: it asks the hosting
 * Activity_VIP_Center to show the gold-coin gift dialog for that member's id and name.
 */
package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.myStore.activity.Activity_VIP_Center;
import com.example.mtw.myStore.bean.MemberBean;

class VipHuoyueMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final VIP_Center_Huoyue_Fragment fragment;

    VipHuoyueMenuClickListener(VIP_Center_Huoyue_Fragment vip_Center_Huoyue_fragment) {
        this.fragment = vip_Center_Huoyue_fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The cast below requires the fragment to be hosted by Activity_VIP_Center, and any other
        // host throws ClassCastException. Indexes other than 2 fall through with no action.
        switch (index) {
            // Third menu item: send gold coins to the member
            case 2:
                ((Activity_VIP_Center) this.fragment.getActivity()).showSendJinbi(((MemberBean) this.fragment.data.get(position)).getMemberId(), ((MemberBean) this.fragment.data.get(position)).getName());
                break;
        }
        return false;
    }
}
