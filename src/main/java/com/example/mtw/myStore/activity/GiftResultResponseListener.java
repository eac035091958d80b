/*
 * Handles the server reply to a gift request. Code 00 opens a success dialog that shows the sent
 * amount and, through getShengyuJinbi, the remaining balance, then closes and clears the
 * confirmation dialog. Code 01 logs out and 99 shows a busy toast. Any other code shows the parsed
 * message and also closes the confirmation dialog.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class GiftResultResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    GiftResultResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            this.activity.zengSongChengGongCustomDialog = new CustomLayoutDialog(this.activity.context, R.layout.store_zengsongjingbi_chenggong_dialog);
            this.activity.zengSongChengGongCustomDialog.findViewById(R.id.btn_zengsongchenggong_ok).setOnClickListener(this.activity);
            ((TextView) this.activity.zengSongChengGongCustomDialog.findViewById(R.id.tv_zengsong_number)).setText("" + this.activity.zengsongShuliang);
            // The remaining-balance label is handed to the activity to fill rather than set here.
            this.activity.getShengyuJinbi((TextView) this.activity.zengSongChengGongCustomDialog.findViewById(R.id.tv_shengyu_jinbi));
            this.activity.zengSongChengGongCustomDialog.show();
            this.activity.querenZengSongDialog.dismiss();
            this.activity.querenZengSongDialog = null;
        } else if (response.optString("code").equals("01")) {
            // For 01 and 99 the confirmation dialog stays open, and querenZengSongDialog keeps its
            // reference.
            UserAccount.getInstance().onLogout();
        } else if (response.optString("code").equals("99")) {
            this.activity.Toast("服务器繁忙，请稍后再试");
        } else {
            this.activity.Toast(ResponseParser.parseMsg(response.toString()));
            this.activity.querenZengSongDialog.dismiss();
            this.activity.querenZengSongDialog = null;
        }
    }
}
