package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.myStore.activity.Activity_VIP_Center;
import com.example.mtw.myStore.bean.MemberBean;

/**
 * Index 1 (发短信) opens the SMS dialog and index 2 (送金币) the gift dialog. 详情 at index 0 falls
 * through with no action.
 */
class VipShuimianMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final VIP_Center_Shuimian_Fragment fragment;

    VipShuimianMenuClickListener(VIP_Center_Shuimian_Fragment vip_Center_Shuimian_fragment) {
        this.fragment = vip_Center_Shuimian_fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 1:
                this.fragment.sendMessage(position);
                break;
            // Third menu item: send gold coins to the member
            case 2:
                ((Activity_VIP_Center) this.fragment.getActivity()).showSendJinbi(((MemberBean) this.fragment.data.get(position)).getMemberId(), ((MemberBean) this.fragment.data.get(position)).getName());
                break;
        }
        // Returning false lets SwipeMenuListView close the open menu after the tap.
        return false;
    }
}
