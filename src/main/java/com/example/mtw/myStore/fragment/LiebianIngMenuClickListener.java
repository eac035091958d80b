/*
 * Dispatches the three swipe menu items of an in-progress activity row, in the order
 * LiebianIngMenuCreator adds them. Index 0 opens the share screen with the row's id as activityId,
 * index 1 fetches a balance for a top-up, and index 2 asks for confirmation before ending the
 * activity. Any other index does nothing.
 */
package com.example.mtw.myStore.fragment;

import android.content.Intent;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.myStore.activity.Activity_Liebian_Share;
import com.example.mtw.myStore.bean.Scission_Bean;

class LiebianIngMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final Activity_Liebian_IngFragment fragment;

    LiebianIngMenuClickListener(Activity_Liebian_IngFragment activity_Liebian_IngFragment) {
        this.fragment = activity_Liebian_IngFragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Share
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Activity_Liebian_Share.class).putExtra("activityId", ((Scission_Bean) this.fragment.listData.get(position)).getId()));
                break;
            // Top up: fetch the balance matching the activity's scission way
            case 1:
                // Scission way 1 fetches the shop's gold-coin balance and way 2 fetches the shop
                // balance. Any other way fetches nothing.
                if (((Scission_Bean) this.fragment.listData.get(position)).getScissionWay() == 1) {
                    this.fragment.getShopJinBiBalance();
                } else if (((Scission_Bean) this.fragment.listData.get(position)).getScissionWay() == 2) {
                    this.fragment.getShopBalance();
                }
                // addWay and activityId are written to the fragment after the fetch call in every
                // case, whichever way matched.
                this.fragment.addWay = ((Scission_Bean) this.fragment.listData.get(position)).getScissionWay();
                this.fragment.activityId = ((Scission_Bean) this.fragment.listData.get(position)).getId();
                break;
            // End the activity early, after confirmation
            case 2:
                DoubleButtonDialog doubleDialog = new DoubleButtonDialog(this.fragment.getActivity());
                // The confirm listener carries the position so the end request targets the swiped
                // row.
                doubleDialog.setHint("确定要提前结束活动吗？").setPostext("确定").setOnPositiveClickListener(new LiebianIngEndConfirmListener(this, position)).setNegtext("取消").setOnNegativeClickListener(null);
                doubleDialog.setTitle("温馨提示");
                doubleDialog.show();
                break;
        }
        return false;
    }
}
