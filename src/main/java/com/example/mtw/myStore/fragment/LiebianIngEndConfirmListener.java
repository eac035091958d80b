/*
 * Confirmation callback for ending an in-progress activity early. On the positive button it reads
 * the id of the row at the captured position and calls the fragment's end with that id and
 * position.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.dialog.OnPositiveClickListener;
import com.example.mtw.myStore.bean.Scission_Bean;

class LiebianIngEndConfirmListener implements OnPositiveClickListener {
    final LiebianIngMenuClickListener menuListener;
    final int position;

    LiebianIngEndConfirmListener(LiebianIngMenuClickListener liebianIngMenuClickListener, int i) {
        this.menuListener = liebianIngMenuClickListener;
        this.position = i;
    }

    @Override
    public void onPositiveClick() {
        this.menuListener.fragment.end(((Scission_Bean) this.menuListener.fragment.listData.get(this.position)).getId(), this.position);
    }
}
