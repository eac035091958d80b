/*
 * Acts on a tapped swipe-menu button of the activity list. The row's ActivityBean id is read
 * first, then the button index picks the action. Index 0 opens the advertise screen, 1 the
 * activity QR code screen, 2 an edit screen chosen by state, and 3 asks the activity to delete the
 * row.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.myStore.bean.ActivityBean;

class YaoTuoTuoMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final Activity_YaoTuoTuo activity;

    YaoTuoTuoMenuItemClickListener(Activity_YaoTuoTuo acitivty) {
        this.activity = acitivty;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        int activityId = ((ActivityBean) activity.listData.get(position)).getId();
        switch (index) {
            case 0:
                //分享
                Intent intent = new Intent(activity, Activity_Huodong_Advertise.class);
                intent.putExtra("activityId", activityId);
                activity.startActivity(intent);
                break;
            case 1:
                //推广海报二维码
                intent = new Intent(activity, Activity_YaoTuoTuo_QR_Code.class);
                intent.putExtra("activityId", activityId);
                activity.startActivity(intent);
                break;
            case 2:
                //编辑
                if (((ActivityBean) activity.listData.get(position)).getState() == 1) {
                    activity.startActivity(new Intent(activity, StoreYaoToToAddActivity.class)
                            .putExtra("activity_id", activityId));
                } else {
                    activity.startActivity(new Intent(activity, Activity_YaoTuoTuo_Add.class)
                            .putExtra("activity_id", activityId));
                }
                break;
            case 3:
                //删除活动
                activity.activityDelete(activityId, position);
                break;
        }
        // Indices outside 0 to 3 fall through with no action, and false is returned for every
        // index.
        return false;
    }
}
