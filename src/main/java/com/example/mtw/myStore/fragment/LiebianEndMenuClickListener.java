/*
 * Reacts to the swipe menu on an ended activity row. Its only item, index 0, opens a confirmation
 * dialog whose positive button hands the row position to LiebianEndDeleteConfirmListener.
 */
package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.customview.dialog.DoubleButtonDialog;

class LiebianEndMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final Activity_Liebian_EndFragment fragment;

    LiebianEndMenuClickListener(Activity_Liebian_EndFragment activity_Liebian_EndFragment) {
        this.fragment = activity_Liebian_EndFragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Delete, after confirmation
            case 0:
                DoubleButtonDialog doubleDialog = new DoubleButtonDialog(this.fragment.getActivity());
                // The negative button is given a null listener. The position goes into the confirm
                // listener so the delete targets the row that was swiped.
                doubleDialog.setNegtext("取消").setPostext("确定").setHint("删除后不可恢复").setOnNegativeClickListener(null).setOnPositiveClickListener(new LiebianEndDeleteConfirmListener(this, position));
                doubleDialog.setTitle("温馨提示");
                doubleDialog.show();
                break;
        }
        return false;
    }
}
