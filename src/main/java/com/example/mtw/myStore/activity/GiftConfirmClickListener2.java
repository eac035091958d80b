/*
 * Opens the confirmation dialog for giving gold coins once the user confirms a recipient. It scans
 * the activity's store list, then builds a fresh CustomLayoutDialog from
 * store_zengsongjinbi_queren_dialog when a name is set. It rebinds the activity's amount, code and
 * send-code view fields to that dialog and wires the activity as the click listener for sending
 * the code and confirming. An empty name only shows "请先选择店铺".
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

class GiftConfirmClickListener2 implements View.OnClickListener {
	

		final Activity_Jinbiyewu activity;


	GiftConfirmClickListener2(Activity_Jinbiyewu activity) {
            this.activity=activity;

        }

        @Override
        public void onClick(View v) {
            //解析店铺数据
            for(int i=0;i<activity.dianpu_list.size();i++){
                if(activity.getZengsongDuiXiangMessage(activity.dianpu_list.get(i))==1){
                    break;
                }
            }


            // Only an empty string is rejected here. A null name passes and opens the dialog, and
            // the later null check then leaves the name view with its layout text.
            if(!"".equals(activity.name)){
                activity.  zengsongjinbi_Dialog.dismiss();
                activity. songjinbi=true;
                // Each click builds a new dialog, and the activity fields below are pointed at its
                // views so later activity handlers read the dialog currently shown.
                activity. querenZengSongDialog = new CustomLayoutDialog(activity.context, R.layout.store_zengsongjinbi_queren_dialog,-1.0F);
                activity. et_zengsongshuliang = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
                TextView textview=(TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_1);
                textview.setText("请输入接受金币店铺名称");
                TextView textview2=(TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_2);
                textview2.setText(activity.strDuixiang);

                activity. et_yanzhengma = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_yanzhengma);
                activity. tv_sendAuthCode = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_sendAuthCode);
                // The activity itself handles clicks on both the send-code view and the confirm
                // button, presumably distinguishing them by view id.
                activity. tv_sendAuthCode.setOnClickListener( activity);

                if(activity.name!=null){
                    TextView tv=(TextView)activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_name);
                    tv.setText(activity.name);
                }
                activity. querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).setOnClickListener(activity);
                activity.tv_jinbiYue=(TextView)activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
                activity.tv_jinbiYue.setText(activity.JinbiYuE+"");
                activity.querenZengSongDialog.show();
                // The dismiss listener is attached right after show().
                activity.querenZengSongDialog.setOnDismissListener(activity.onDismissListener);
            }else{
                activity.Toast("请先选择店铺");
            }




        }
    }
