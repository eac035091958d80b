/*
 * Shows the silver-coin sign-in page. On creation it hides the action bar and requests sign-in
 * data for page 1; the reply goes to QiandaoDataSuccessListener and failures to
 * QiandaoDataErrorListener, both given this activity. The sign-in button submits a sign-in request
 * with the saved token. The share icon either sends a user with no token to the login page or
 * opens a share dialog with an invitation link built from the user ID. The package-private views
 * and YinBibean are reachable from classes in this package.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SignInCalendarAdapter;
import com.example.mtw.bean.SignInResponse;
import com.example.mtw.customview.Circle_CalendarView.ADCircleCalendarView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 银币签到
 */
public class Yinbi_Qiandao_Activity extends AutoLayoutActivity implements View.OnClickListener {
    private ImageView iv_qiangdao_bg;
    private TextView tv_dangqianyuefen;
    private TextView tv_lianxuqiandao;
    private TextView tv_lingjiang_shengyutianshu;
    private RecyclerView mRecyclerView;
    private GridView gv_qiandao;
    private SignInCalendarAdapter adapter;


    ADCircleCalendarView circleCalendarView;
    TextView tv_yinbi_count;
    TextView tv_kehuanJinbi;
    TextView tv_lianxu;

    /**
     * Starts null, and nothing in this class assigns it.
     */
    SignInResponse YinBibean = null;

    /**
     * 获取签到数据
     */
    final void downDatas() {
        // The page argument is fixed at 1 rather than taken from a field.
        String url = String.format(ServerUrls.Get_Qiandao_Url, AppPrefs.getToken(this), 1);
        StringRequest request = new StringRequest(url, new QiandaoDataSuccessListener(this), new QiandaoDataErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Hooks the back and share icons to onClick and swaps in the share icon image. The three tv_*
     * fields stay null until this runs.
     */
    final void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setImageResource(R.mipmap.ico_share);
        findViewById(R.id.iv_close).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("银币签到");
        tv_yinbi_count=findViewById(R.id.tv_yinbi_count);
        tv_kehuanJinbi=findViewById(R.id.tv_kehuanJinbi);
        tv_lianxu=findViewById(R.id.tv_lianxu);
    }


    /**
     * 签到
     */
    private void qiandao() {
        // Only the token fills this URL. The reply goes to QiandaoSubmitSuccessListener and
        // failures go to the shared VolleyErrorListener.
        String url = String.format(ServerUrls.Yinbi_Qiandao_Url, AppPrefs.getToken(this));
        StringRequest request = new StringRequest(url, new QiandaoSubmitSuccessListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // A null or empty token means there is no login. The login page opens with type 2,
                // and returning early skips the share dialog.
                if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("type", 2));
                    ToastManager.showToast("请先登陆");
                    return;
                }
                // The invitation link appends AppPrefs.getUID, so the shared link carries this
                // user's ID as the parent member.
                ShareDialog.toShare(this, "在示例商城签到免费领钱太爽了！邀请你一起来签到"
                        , "http://mob.share.example/UserCenter/CheckMobile?parentMemberId=" + AppPrefs.getUID(this)
                        , "在签到免费领钱"
                        , new UMImage(this, R.mipmap.app_logo));
                break;
            case R.id.btn_qiandao:
                qiandao();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        downDatas();
    }

}
