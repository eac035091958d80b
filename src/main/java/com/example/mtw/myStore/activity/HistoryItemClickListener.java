/*
 * Picks a recipient from the gift history and goes straight to the confirmation dialog. It closes
 * the gift dialog and fills the recipient field as "phone(name)". It sets name and storeId from
 * the history entry and builds the same confirmation dialog as the confirm button, rebinding the
 * activity's amount, code and send-code fields to it.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {final Activity_Jinbiyewu activity;

    HistoryItemClickListener(Activity_Jinbiyewu activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
        activity.zengsongjinbi_Dialog.dismiss();
        activity. songjinbi=true;
        // isNeedLoad is cleared here and set back to true only when the chosen entry has a
        // non-null name.
        activity. isNeedLoad=false;
        activity.et_zengsongduixiang.setText(activity.history_list.get(position).getPhone()+"("+activity.history_list.get(position).getName()+")");
        // Puts the cursor at the end of the text just written.
        activity. et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());
        activity.name= activity.history_list.get(position).getName();
        // The entry's userId, turned into a string, is stored as storeId. The store-list path uses
        // getStoreId instead.
        activity.storeId=activity.history_list.get(position).getUserId()+"";
        // A new dialog replaces any previous one. Unlike the confirm-button path,
        // tv_zengsongduixiang_1 keeps its layout text here.
        activity.querenZengSongDialog = new CustomLayoutDialog(activity.context, R.layout.store_zengsongjinbi_queren_dialog,-1.0F);
        activity. et_zengsongshuliang = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
        TextView textview=(TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_2);
        textview.setText(activity.strDuixiang);
                                activity. et_yanzhengma = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_yanzhengma);
                                activity.tv_sendAuthCode = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_sendAuthCode);
                                activity.tv_sendAuthCode.setOnClickListener(activity);
                                if (activity.name != null) {
                                    TextView tv = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_name);
                                    tv.setText(activity.name);
                                    activity.isNeedLoad = true;

                                }
                                // The activity is the click listener for confirming, just as it is
                                // for the send-code view above.
                                activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).setOnClickListener(activity);
                                activity.tv_jinbiYue = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
                                activity.tv_jinbiYue.setText(activity.JinbiYuE + "");
                                activity.querenZengSongDialog.show();
                                activity.querenZengSongDialog.setOnDismissListener(activity.onDismissListener);
                            }
                        }
