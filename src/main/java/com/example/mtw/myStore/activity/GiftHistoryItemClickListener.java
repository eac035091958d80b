/*
 * Handles a tap on a past gift recipient in the history list. It fills the recipient field from
 * that HistoryBean, records the name and user id on the activity, and opens the same confirmation
 * dialog that the confirm button builds. All dialog views are written back to activity fields, and
 * the activity handles the code-sending and confirm clicks.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.bean.HistoryBean;

class GiftHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Jinbiyewu activity;

    GiftHistoryItemClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        this.activity.zengsongjinbi_Dialog.dismiss();
        this.activity.songjinbi = true;
        // isNeedLoad stays false while the recipient text is set below. It is turned back on only
        // if a name is present.
        this.activity.isNeedLoad = false;
        // The text takes the form phone(name), and setSelection then puts the cursor after its
        // last character.
        this.activity.et_zengsongduixiang.setText(((HistoryBean) this.activity.history_list.get(position)).getPhone() + "(" + ((HistoryBean) this.activity.history_list.get(position)).getName() + ")");
        this.activity.et_zengsongduixiang.setSelection(this.activity.et_zengsongduixiang.getText().toString().length());
        this.activity.name = ((HistoryBean) this.activity.history_list.get(position)).getName();
        // Concatenating with an empty string stores the id as text, whatever its type.
        this.activity.userId = "" + ((HistoryBean) this.activity.history_list.get(position)).getUserId();
        this.activity.querenZengSongDialog = new CustomLayoutDialog(this.activity.context, R.layout.store_zengsongjinbi_queren_dialog, -1.0f);
        this.activity.et_zengsongshuliang = (EditText) this.activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
        ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_1)).setText("线下成交后赠送会员金币");
        ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_2)).setText(this.activity.strDuixiang);
        this.activity.et_yanzhengma = (EditText) this.activity.querenZengSongDialog.findViewById(R.id.et_yanzhengma);
        this.activity.tv_sendAuthCode = (TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_sendAuthCode);
        this.activity.tv_sendAuthCode.setOnClickListener(this.activity);
        if (this.activity.name != null) {
            ((TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_name)).setText(this.activity.name);
            this.activity.isNeedLoad = true;
        }
        this.activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).setOnClickListener(this.activity);
        this.activity.tv_jinbiYue = (TextView) this.activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
        // Unlike the confirm-button path, this path fills the balance label through the stored
        // tv_jinbiYue field.
        this.activity.tv_jinbiYue.setText("" + this.activity.JinbiYuE);
        this.activity.querenZengSongDialog.show();
        this.activity.querenZengSongDialog.setOnDismissListener(this.activity.onDismissListener);
    }
}
