/*
 * Handles taps in the member popup of Activity_Jinbiyewu. It fills the recipient field with the
 * tapped member's mobile and name, records a display name and the member id on the activity, and
 * closes the popup.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.MemberBean;

class MemberListItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Jinbiyewu activity;

    MemberListItemClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The position indexes memberliebiao directly, so the popup's rows must follow that list's
        // order. A missing name or mobile becomes "", so a member with mobile "123" and no name
        // shows as "123()".
        String name = TextUtils.isEmpty(((MemberBean) activity.memberliebiao.get(position)).getName()) ? "" : ((MemberBean) activity.memberliebiao.get(position)).getName();
        String mobile = TextUtils.isEmpty(((MemberBean) activity.memberliebiao.get(position)).getMobile()) ? "" : ((MemberBean) activity.memberliebiao.get(position)).getMobile();
        activity.et_zengsongduixiang.setText(mobile + "(" + name + ")");
        // This moves the cursor to the end of the inserted text.
        activity.et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());
        // activity.name falls back to the mobile number when the name is empty.
        if (TextUtils.isEmpty(((MemberBean) activity.memberliebiao.get(position)).getName())) {
            activity.name = ((MemberBean) activity.memberliebiao.get(position)).getMobile();
        } else {
            activity.name = ((MemberBean) activity.memberliebiao.get(position)).getName();
        }
        activity.userId = String.valueOf(((MemberBean) activity.memberliebiao.get(position)).getMemberId());
        activity.mPopup.dismiss();
    }
}
