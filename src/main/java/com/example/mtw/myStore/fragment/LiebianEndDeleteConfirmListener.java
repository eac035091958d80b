/*
 * Confirmation callback for deleting an ended activity. When the dialog's positive button is
 * pressed, it reads the id of the row at the captured position and passes that id and the position
 * to the fragment's delete.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.dialog.OnPositiveClickListener;
import com.example.mtw.myStore.bean.Scission_Bean;

class LiebianEndDeleteConfirmListener implements OnPositiveClickListener {
    final LiebianEndMenuClickListener menuListener;
    final int position;

    LiebianEndDeleteConfirmListener(LiebianEndMenuClickListener liebianEndMenuClickListener, int i) {
        this.menuListener = liebianEndMenuClickListener;
        this.position = i;
    }

    @Override
    public void onPositiveClick() {
        // The position is the one captured when the swipe menu was tapped. Passing it on lets the
        // response remove that same row.
        this.menuListener.fragment.delete(((Scission_Bean) this.menuListener.fragment.listData.get(this.position)).getId(), this.position);
    }
}
