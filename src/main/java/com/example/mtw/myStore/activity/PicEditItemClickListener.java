/*
 * Reacts to a thumbnail tap in Activity_Chanpin_Add_Pic_Edit. It updates the counter title, shows
 * the large image, selects and scrolls to the thumbnail, and shows or hides the description area
 * for that picture.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.ProductImage;

class PicEditItemClickListener implements PicItemClickListener {
    final Activity_Chanpin_Add_Pic_Edit activity;

    PicEditItemClickListener(Activity_Chanpin_Add_Pic_Edit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        // Tapping the thumbnail that is already selected does nothing.
        if (i != activity.adapter.getSelectPosition()) {
            // The title is 1-based: index 2 of a 5-item list gives "3/5".
            activity.title.setText(String.valueOf((i + 1) + "/" + activity.list.size()));
            MyApplication.setImage(((ProductImage) activity.list.get(i)).getImgPath(), activity.imggeview,R.drawable.empty,R.drawable.empty);
            activity.adapter.setSeletion(i);
            activity.recyclerView.scrollToPosition(i);
            // The description is read from the static Activity_Chanpin_Add.bitmapList at the same
            // index, not from activity.list.
            if(TextUtils.isEmpty(((ProductImage) Activity_Chanpin_Add.bitmapList.get(i)).getExplain())){
                activity.ll_miaoshu.setVisibility(View.GONE);
                activity.tv_add_miaoshu.setVisibility(View.VISIBLE);
                // The edit box is cleared, so the previous picture's text does not carry over.
                activity.et_miaoshu.setText("");
            }else{
                activity.ll_miaoshu.setVisibility(View.VISIBLE);
                activity.tv_add_miaoshu.setVisibility(View.GONE);
                activity.et_miaoshu.setText(((ProductImage) Activity_Chanpin_Add.bitmapList.get(i)).getExplain());
            }
        }
    }
}
