/*
 * Shows the user's account page: balance, silver, gold, coupon and red-packet counts, with entries
 * to the related pages. Each time the page resumes, downData fetches member info with the saved
 * token, and ZhanghuInfoResponseListener, built with this activity, handles the reply. The bean
 * and count views are package-private, so same-package classes can reach them. onClick builds one
 * Intent, sets its target for the clicked view and starts it at the end, except in cases that
 * return early. Asking for the user's upline builds a JSON POST request and hands it to a
 * WaitingDialog.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的账户页面
 */

public class ZhanghuActivity extends AutoLayoutActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RelativeLayout rl_zhanghuyue;
    private RelativeLayout rl_yinbi;
    private RelativeLayout rl_jinbi;
    private RelativeLayout rl_youhuiquan;
    private RelativeLayout rl_yongjinjilu;
    private RelativeLayout rl_xiaxianliebiao;
    private RelativeLayout rl_hongbao;

    TextView tv_zhanghu_yue;
    TextView tv_zhanghu_yinbi;
    TextView tv_zhanghu_jinbi;
    TextView tv_zhanghu_youhuiquan;
    TextView tv_zhanghu_hongbao;

    /**
     * Null until member info arrives. The balance entry checks it and asks the user to wait while
     * it is null.
     */
    MemberInfo_Bean bean;//余额等信息

    private void downData() {
        String url = String.format(ServerUrls.GetPersonInfo_Url, AppPrefs.getToken(this));
        StringRequest request = new StringRequest(url, new ZhanghuInfoResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }


    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的账户");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        //金额银币金币个数
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        tv_zhanghu_jinbi = (TextView) findViewById(R.id.tv_zhanghu_jinbi);
        tv_zhanghu_yinbi = (TextView) findViewById(R.id.tv_zhanghu_yinbi);
        tv_zhanghu_youhuiquan = (TextView) findViewById(R.id.tv_zhanghu_youhuiquan);
        tv_zhanghu_hongbao = (TextView) findViewById(R.id.tv_zhanghu_hongbao);
        //余额
        rl_zhanghuyue = (RelativeLayout) findViewById(R.id.rl_zhanghuyue);
        rl_zhanghuyue.setOnClickListener(this);
        //银币
        rl_yinbi = (RelativeLayout) findViewById(R.id.rl_yinbi);
        rl_yinbi.setOnClickListener(this);
        //金币
        rl_jinbi = (RelativeLayout) findViewById(R.id.rl_jinbi);
        rl_jinbi.setOnClickListener(this);
        //优惠券
        rl_youhuiquan = (RelativeLayout) findViewById(R.id.rl_youhuiquan);
        rl_youhuiquan.setOnClickListener(this);
        //佣金记录
        rl_yongjinjilu = (RelativeLayout) findViewById(R.id.rl_yongjinjilu);
        rl_yongjinjilu.setOnClickListener(this);
        //下线列表
        rl_xiaxianliebiao = (RelativeLayout) findViewById(R.id.rl_xiaxianliebiao);
        rl_xiaxianliebiao.setOnClickListener(this);
        //红包
        rl_hongbao = findViewById(R.id.rl_hongbao);
        rl_hongbao.setOnClickListener(this);

        findViewById(R.id.rl_wodeshangxian).setOnClickListener(this);
    }

    /**
     * 获取我的上线
     */
    private void requestMyShangXian() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getToken(this));
        // The body carries the token and tokenType 1, the same pair the balance-history request
        // sends.
        map.put("tokenType", 1);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberLevelRelationship_GetMemberByToken, new JSONObject(map), new ZhanghuCodeResponseListener(this), new VolleyErrorListener(this));
        WaitingDialog waitingDialog = new WaitingDialog(this);
        // The request is handed to the WaitingDialog rather than added to the queue here.
        // ZhanghuCodeResponseListener receives the reply.
        waitingDialog.setRequest(request);
        waitingDialog.show();
    }

    @Override
    public void onClick(View v) {

        // One Intent serves every case. Each case only sets the target and extras, and the shared
        // startActivity at the end launches it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                // Back opens MainActivity with type 1 rather than only finishing this page.
                intent.setClass(ZhanghuActivity.this, MainActivity.class)
                        .putExtra("type", 1);
                break;
            case R.id.rl_zhanghuyue:
                intent.setClass(ZhanghuActivity.this, ZhanghuYue_Activity.class);
                // Parsing and reprinting normalizes the balance text, so "12" becomes "12.0". A
                // mainprice that is not a number makes parseDouble throw.
                if (bean != null)
                    intent.putExtra("yue", "" + Double.parseDouble(bean.getRes().getMainprice()));
                else {
                    // Without member info the balance page is not opened, and returning skips the
                    // shared startActivity.
                    ToastManager.showToast("请稍后");
                    return;
                }
                break;
            case R.id.rl_yinbi://银币
                intent.setClass(ZhanghuActivity.this, YinbiActivity.class);
                // Started for a result with request code 1. The early return keeps the shared
                // startActivity from launching it a second time.
                startActivityForResult(intent, 1);
                return;
            case R.id.rl_jinbi://金币
                intent.setClass(ZhanghuActivity.this, JinbiActivity.class);
                break;
            case R.id.rl_youhuiquan:
                intent.setClass(ZhanghuActivity.this, Youhuiquan_Activity.class);
                break;
            case R.id.rl_hongbao://红包
                intent.setClass(this, Hongbao_Activity.class);
                break;
            case R.id.rl_yongjinjilu:
                intent.setClass(ZhanghuActivity.this, YongJinJiLu_Activity.class);
                break;
            case R.id.rl_xiaxianliebiao:
                intent.setClass(ZhanghuActivity.this, XiaXianList_Activity.class);
                break;
            case R.id.rl_wodeshangxian:
                // Returns early because this entry shows a waiting dialog instead of opening a
                // page.
                requestMyShangXian();
                return;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhanghu_activity);
        getSupportActionBar().hide();
        // No request is made here; the first fetch comes from onResume, which follows onCreate.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of onCreate refreshes the counts every time the user
        // returns to this page from another one.
        downData();
    }
}
