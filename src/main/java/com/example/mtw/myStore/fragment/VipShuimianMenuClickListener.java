package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.myStore.activity.Activity_VIP_Center;
import com.example.mtw.myStore.bean.MemberBean;

/**
 * Only index 2 (送金币) acts here. 详情 and 发短信 at indexes 0 and 1 fall through with no action.
 */
class VipShuimianMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final VIP_Center_Shuimian_Fragment fragment;

    VipShuimianMenuClickListener(VIP_Center_Shuimian_Fragment vip_Center_Shuimian_fragment) {
        this.fragment = vip_Center_Shuimian_fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Third menu item: send gold coins to the member
            case 2:
                ((Activity_VIP_Center) this.fragment.getActivity()).showSendJinbi(((MemberBean) this.fragment.data.get(position)).getMemberId(), ((MemberBean) this.fragment.data.get(position)).getName());
                break;
        }
        // Returning false lets SwipeMenuListView close the open menu after the tap.
        return false;
    }
}
