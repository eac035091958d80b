/*
 * Shows a member-centre screen with three tabs, each a VIP_Center_Guanzhu_Fragment told its
 * position through a "tabIndex" argument, and a title-bar action that opens XiaXianList_Activity.
 * showSendJinbi opens a dialog whose auth-code button routes back into onClick, which builds a
 * fresh 60-second countdown and calls sendAuthCode for the logged-in account's number, and
 * parseJson handles that reply. The dialog's confirm button leads to zengsong, which wraps the
 * amount and code in a signed, DES-encrypted packet. The dialog's views, the timer and the
 * isSending and isGetCode flags are shared fields, so sendAuthCode and parseJson depend on onClick
 * having created authCodeTimer first.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.TabPagerAdapter;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.myStore.fragment.VIP_Center_Guanzhu_Fragment;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_VIP_Center extends AutoLayoutActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Pages in tab order; the adapter is built from this list, so its order is the order of the
     * tabs.
     */
    private List<Fragment> data = new ArrayList<>();
    private TabPagerAdapter adapter;
    private StoreListResponse bean = new StoreListResponse();
    private boolean songjinbi;
    CustomLayoutDialog customDialog;
    EditText et_yanzhengma, et_zengsongshuliang;
    TextView tv_sendAuthCode;
    /**
     * Verification-code type sent as "type" in sendAuthCode; it starts at 5, and onClick sets it
     * to 19 before each request made from the dialog.
     */
    private int authCode_type = 5;
    /**
     * Created anew on every auth-code click; sendAuthCode and parseJson both call it, so they must
     * only run after that click has set it.
     */
    AuthCodeCountDownTimer3 authCodeTimer;
    /**
     * Becomes true when a code request starts, and from then on sendAuthCode ignores further
     * calls.
     */
    boolean isSending = false;
    /**
     * Set only when the server answers "00" in parseJson.
     */
    private boolean isGetCode = false;

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);

        // The inflated label is added inside the share container, so a tap anywhere in that
        // container reaches onClick under R.id.share.
        View view = LayoutInflater.from(this).inflate(R.layout.textlayout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_text);
        title.setText("下线统计");
        LinearLayout share = (LinearLayout) findViewById(R.id.share);
        share.addView(view);
        share.setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("会员中心");
        mViewPager = (ViewPager) findViewById(R.id.vp_view);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Three instances of the same fragment class, differing only by tabIndex "1", "2" and "3"
        // in their argument bundles.
        Fragment vip_center_chongjinbi = new VIP_Center_Guanzhu_Fragment();
        Bundle jinBi_rank = new Bundle();
        jinBi_rank.putString("tabIndex", "1");
        vip_center_chongjinbi.setArguments(jinBi_rank);
        Fragment vip_center_guanzhu = new VIP_Center_Guanzhu_Fragment();
        jinBi_rank = new Bundle();
        jinBi_rank.putString("tabIndex", "2");
        vip_center_guanzhu.setArguments(jinBi_rank);
        Fragment vip_center_songjinbi = new VIP_Center_Guanzhu_Fragment();
        jinBi_rank = new Bundle();
        jinBi_rank.putString("tabIndex", "3");
        vip_center_songjinbi.setArguments(jinBi_rank);

        data.add(vip_center_chongjinbi);
        data.add(vip_center_guanzhu);
        data.add(vip_center_songjinbi);

        adapter = new TabPagerAdapter(getSupportFragmentManager(), data);

        mViewPager.setAdapter(adapter);
        // With three pages the limit is 3 - 1 = 2, so once created every page stays alive and is
        // not rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(data.size()-1);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);

        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.colorBlack), getResources().getColor(R.color.colorPrimary));
    }


    /**
     * The reply code decides the outcome: "00" only marks a code as obtained and leaves the
     * countdown running, while every other code, including "01" to "03", calls onFinish and then
     * cancel and shows the server's msg. Calling onFinish directly runs the timer's
     * end-of-countdown handling at once, and cancel then stops any further ticks.
     */
    final void parseJson(JSONObject jObj) {
        String msg = jObj.optString("msg");
        String code = jObj.optString("code");
        if (code.equals("01")) {
            authCodeTimer.onFinish();
            authCodeTimer.cancel();
            ToastManager.showToast(msg);
        } else if (code.equals("02")) {
            authCodeTimer.onFinish();
            authCodeTimer.cancel();
            ToastManager.showToast(msg);
        } else if (code.equals("03")) {
            authCodeTimer.onFinish();
            authCodeTimer.cancel();
            ToastManager.showToast(msg);
        } else if (code.equals("00")) {
            isGetCode = true;
        } else {
            authCodeTimer.onFinish();
            authCodeTimer.cancel();
            ToastManager.showToast(msg);
        }
    }

    /**
     * Does nothing while a request is in flight, and only shows a toast when PhoneUtil rejects the
     * number. The countdown starts before the POST is queued, so the button reacts at once rather
     * than after the network reply.
     */
    private void sendAuthCode(String mobile) {
        if (!isSending) {
            if (PhoneUtil
                    .isNotMobileNO(mobile)) {
                ToastManager.showToast("请输入正确的手机号");
            } else {
                isSending = true;
                authCodeTimer.start();
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);

                params.put("type", authCode_type);
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl,
                        new JSONObject(params),
                        new VipCenterResponseListener(this),
                        new VipCenterErrorListener(this));
                MyApplication.addRequestQueue(jsonRequest);
            }
        }

    }

    private void takePhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }


    /**
     * The body holds the token, the target userid, the amount as typed and the trimmed code. The
     * sign is an MD5 applied twice over that JSON plus a string resource, and the JSON of data and
     * sign is then DES-encrypted with des_key and sent as the single field "packet".
     */
    final void zengsong(String userid) {
        Map<String, Object> dat = new HashMap<>();
        dat.put("token", UserAccount.getInstance().getToken());
        dat.put("userid", userid);
        dat.put("number", et_zengsongshuliang.getText().toString());
        dat.put("code", et_yanzhengma.getText().toString().trim());

        Map<String, Object> params = new HashMap<>();
        params.put("data", new JSONObject(dat).toString());

        // The inner digest's string is turned back into bytes and hashed a second time.
        params.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(dat).toString() + this.getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

        String wholeString = new JSONObject(params).toString();

        Map<String, Object> par = new HashMap<String, Object>();
        String string = "";
        try {
            string = DesCipher.EncryptAsDoNet(wholeString, getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }

        par.put("packet", string);

        // Sent to an ApiEndpoints address through getmQueue, unlike sendAuthCode, which uses
        // ServerUrls and MyApplication.addRequestQueue.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GivestorememberJinBi,
                new JSONObject(par),
                new VipCenterGiftResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue()
                .add(jsonRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.share:
                startActivity(new Intent(this, XiaXianList_Activity.class).putExtra("tokenType", 2));
                break;
            case R.id.tv_sendAuthCode:
                this.authCode_type = 19;
                // Each click builds a timer of 60000 ms ticking every 1000 ms, that is 60 ticks.
                // The code goes to the account's stored number, not to a typed one.
                authCodeTimer = new AuthCodeCountDownTimer3(this, 60000, 1000);
                sendAuthCode(UserAccount.getInstance().getmUser());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initView looks up views by id.
        setContentView(R.layout.vip_center_layout);
        getSupportActionBar().hide();
        initView();
    }

    /**
     * Each call builds a new dialog and rebinds the shared view fields, so zengsong and the
     * auth-code flow read from the most recently shown dialog. The confirm listener captures
     * userId, and the dismiss listener is given this activity.
     */
    public void showSendJinbi(String userid, final String friendname) {
        final String userId = userid;
        customDialog = new CustomLayoutDialog(this, R.layout.vip_center_songjinbi_dialog, -1f);
        et_zengsongshuliang = (EditText) customDialog.findViewById(R.id.et_zengsongshuliang);
        tv_sendAuthCode = (TextView) customDialog.findViewById(R.id.tv_sendAuthCode);
        et_yanzhengma = (EditText) customDialog.findViewById(R.id.et_yanzhengma);
        TextView tv_name = (TextView) customDialog.findViewById(R.id.tv_name);

        tv_name.setText(friendname);
        tv_sendAuthCode.setOnClickListener(this);
        customDialog.findViewById(R.id.btn_to_zengsong).setOnClickListener(new VipCenterGiftClickListener(this, userId));
        customDialog.setOnDismissListener(new VipCenterDismissListener(this));
        customDialog.show();
    }

}
