/*
 * Lets the store compose a push message to its members: a title of at most 30 characters and
 * content of at most 150, each with a live counter. A send tap is dropped when FastClickGuard
 * reports a fast click; otherwise both fields are trimmed. If either field is empty, a toast asks
 * for completion; if not, sendMessageDate posts them with the user's token and
 * PushMessageResponseListener handles the reply. showDialog builds a result dialog and can close
 * this screen once the dialog is dismissed.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.listener.TextLimitWatcher;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_MessageToMember_Detail extends AutoLayoutActivity implements View.OnClickListener {

    private EditText et_biaoti, et_neirong;
    private ImageView bt_ba;
    private Button bt_sendmessage;
    private TextView tv_sendtimes, tv_biaotitimes, tv_neirongtimes;
    private String str_biaoti, str_neirong;

    /**
     * Shortcut to ToastManager.showToast.
     */
    final void Toast(String str) {
        ToastManager.showToast(str);
    }

    //判断编辑收否满足
    private boolean etisEmpty() {
        // Besides checking, this stores the trimmed title and content in str_biaoti and
        // str_neirong, which sendMessageDate reads, so it has to run before each send.
        str_biaoti = et_biaoti.getText().toString().trim();
        str_neirong = et_neirong.getText().toString().trim();
        // True only when both trimmed fields are non-empty; a title made only of spaces counts as
        // empty.
        return !TextUtils.isEmpty(str_biaoti) && !TextUtils.isEmpty(str_neirong);
    }


    private void initView() {
        et_biaoti = (EditText) findViewById(R.id.et_biaoti);
        et_neirong = (EditText) findViewById(R.id.et_neirong);

        tv_biaotitimes = (TextView) findViewById(R.id.tv_biaotitimes);
        tv_neirongtimes = (TextView) findViewById(R.id.tv_neirongtimes);

        bt_sendmessage = (Button) findViewById(R.id.btn_sendmessage);
        bt_ba = (ImageView) findViewById(R.id.iv_back);

        bt_ba.setOnClickListener(this);
        bt_sendmessage.setOnClickListener(this);
    }

    //发送信息给会员请求
    private void sendMessageDate() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        // Sends the values captured by etisEmpty, not the live EditText text.
        params.put("title", str_biaoti);
        params.put("content", str_neirong);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMessageToMember, new JSONObject(params),
                new PushMessageResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * imagestate is a drawable resource id for the status icon and str is the message text;
     * tapping the dialog's layout goes to DismissDialogClickListener3.
     */
    final void showDialog(int imagestate, String str, boolean flag) {
        final CustomLayoutDialog customLayoutDialog = new CustomLayoutDialog(this, R.layout.sendokmessage_diaolog);
        ((ImageView) customLayoutDialog.findViewById(R.id.iv_sendmessage_state)).setImageResource(imagestate);
        ((TextView) customLayoutDialog.findViewById(R.id.tv_sendmessage_neirong)).setText(str);
        ((LinearLayout) customLayoutDialog.findViewById(R.id.ll_sendmessage_diaolog)).setOnClickListener(new DismissDialogClickListener3(this, customLayoutDialog));
        // FinishOnDismissListener is attached only when flag is true, so a dialog shown with false
        // leaves the user on the form.
        if (flag) customLayoutDialog.setOnDismissListener(new FinishOnDismissListener(this));
        customLayoutDialog.show();
    }

    //监听输入字符数量及限制
    private void wirteastrict() {
        // TextLimitWatcher is given the counter view and the field, so tv_biaotitimes can follow
        // the title as it changes.
        et_biaoti.addTextChangedListener(new TextLimitWatcher(getBaseContext(), tv_biaotitimes, et_biaoti));
        // LengthFilter caps the title at 30 characters, pasted text included; setFilters replaces
        // any filters the field already had.
        et_biaoti.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30)
        });
        et_neirong.addTextChangedListener(new TextLimitWatcher(getBaseContext(), tv_neirongtimes, et_neirong));
        // The same cap for the content, at 150 characters.
        et_neirong.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(150),
        });


    }

    @Override
    public void onClick(View view) {
        // When FastClickGuard.isFastClick(500) reports a fast click, the tap is ignored entirely.
        if (FastClickGuard.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sendmessage:
                if (etisEmpty()) sendMessageDate();
                else Toast("请填写完整推送消息");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sendmessagetomember_activity);
        getSupportActionBar().hide();
        initView();

        // Limits are installed after initView has bound the fields they use.
        wirteastrict();
    }
}
