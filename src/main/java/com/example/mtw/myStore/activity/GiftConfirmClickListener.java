/*
 * Handles the confirm tap in the gift-coin dialog. It requires a chosen member, then replaces the
 * first dialog with a confirmation dialog built from store_zengsongjinbi_queren_dialog. The new
 * dialog's input and label views are stored back on the activity. The activity is also the click
 * listener for the code-sending and confirm buttons, so later steps read and write those fields
 * there.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

import java.util.Map;

class GiftConfirmClickListener implements View.OnClickListener {
    final Activity_Jinbiyewu activity;

    GiftConfirmClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        // Calls getZengsongDuiXiangMessage on each member map in huiyuan_list in order, and stops
        // at the first one that returns 1.
        while (i < this.activity.huiyuan_list.size() && this.activity.getZengsongDuiXiangMessage((Map) this.activity.huiyuan_list.get(i)) != 1) {
            i++;
        }
        // An empty name stops here with a toast and leaves the first dialog open. A null name
        // passes this check and only skips filling the name label below.
        if ("".equals(this.activity.name)) {
            this.activity.Toast("请先选择会员");
            return;
        }
        this.activity.zengsongjinbi_Dialog.dismiss();
        // songjinbi is set before the new dialog appears. While it is true,
        // JinbiInfoResponseListener does not re-enable the save-password button.
        this.activity.songjinbi = true;
        this.activity.querenZengSongDialog = new CustomLayoutDialog(this.activity.context, R.layout.store_zengsongjinbi_queren_dialog, -1.0f);
        this.activity.et_zengsongshuliang = (EditText) this.activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
        ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_1)).setText("线下成交后赠送会员金币");
        ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_2)).setText(this.activity.strDuixiang);
        ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue)).setText("" + this.activity.JinbiYuE);
        this.activity.et_yanzhengma = (EditText) this.activity.querenZengSongDialog.findViewById(R.id.et_yanzhengma);
        this.activity.tv_sendAuthCode = (TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_sendAuthCode);
        this.activity.tv_sendAuthCode.setOnClickListener(this.activity);
        if (this.activity.name != null) {
            ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_name)).setText(this.activity.name);
        }
        this.activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).setOnClickListener(this.activity);
        this.activity.tv_jinbiYue = (TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
        this.activity.querenZengSongDialog.show();
        this.activity.querenZengSongDialog.setOnDismissListener(this.activity.onDismissListener);
    }
}
