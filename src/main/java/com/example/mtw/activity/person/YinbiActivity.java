/*
 * Shows the user's silver-coin page. It loads a coin count with downData and a paged record list
 * with downRecord. Both are Volley GET requests built from the saved token and pageIndex, and each
 * reply goes to a listener class built with this activity. Views and the adapter over the shared
 * data list are set up before either request is queued. The sign-in and exchange pages are opened
 * for a result, and when one comes back with result code 1 the count is reloaded. The
 * package-private paging fields are open to same-package classes such as those listeners.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.YinbiRecordAdapter;
import com.example.mtw.bean.RefundRecord;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银币
 */
public class YinbiActivity extends AutoLayoutActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private LinearLayout iv_close;
    private SelfListView lv_yinbi;
    private TextView tv_yinbi_hint;

    /**
     * Rows for YinbiRecordAdapter; initView builds the adapter over this same list object.
     */
    List<RefundRecord> data = new ArrayList<>();
    YinbiRecordAdapter adapter;

    TextView tv_yinbi_count;
    TextView tv_kehuanJinbi;
    TextView tv_kehuanYuan;

    private LinearLayout ll_toQiandao;//签到
    private LinearLayout ll_toDuihuanJinbi;//兑换金币
    private LinearLayout ll_toPersonInfo;//个人信息

    /**
     * Strings forwarded to the exchange page on click. They start empty and are sent exactly as
     * they stand when the button is pressed.
     */
    String yinbi_count = "";
    String kehuan_jinbi = "";

    ScrollView scroll_yinbi;
    /**
     * Used both as the request code for starting child pages and as the result code
     * onActivityResult expects back.
     */
    private final int REQUEST_CODE = 1;

    private void downData() {
        // The count URL is also formatted with the current pageIndex, so it carries whatever page
        // the record list has reached.
        String url = String.format(ServerUrls.Get_YinBiCount_Url, AppPrefs.getToken(this), pageIndex);
        StringRequest request = new StringRequest(url, new YinbiCountSuccessListener(this),
                new VolleyErrorListener(this));

        MyApplication.getmQueue().add(request);
    }

    int pageIndex = 1;
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;

    /**
     * 下载银币记录
     */
    final void downRecord() {
        // Requesting page 1 always sets isCanLoadMore back to true; later pages leave it
        // unchanged.
        if (pageIndex == 1)
            isCanLoadMore = true;
        String url = String.format(ServerUrls.Yinbi_Record_Url, AppPrefs.getToken(this), pageIndex);
        final VolleyErrorListener errorListener = new VolleyErrorListener(this);
        StringRequest request = new StringRequest(url, new YinbiRecordSuccessListener(this),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorListener.onErrorResponse(error);
                        // Clearing isLoading lets a later load start after a failure. Stepping
                        // pageIndex back lets the failed page be asked for again: if page 3 fails,
                        // pageIndex returns to 2. Page 1 is never stepped below 1.
                        isLoading = false;
                        if (pageIndex > 1)
                            pageIndex--;
                    }
                });

        MyApplication.getmQueue().add(request);
    }

    boolean isLoading = false;


    private void initView() {
        lv_yinbi = findViewById(R.id.lv_yinbi);
        adapter = new YinbiRecordAdapter(this, data);
        lv_yinbi.setAdapter(adapter);
        iv_back = findViewById(R.id.back);
        iv_back.setOnClickListener(this);
        iv_close = findViewById(R.id.share);
        iv_close.setVisibility(View.INVISIBLE);
        tv_yinbi_count = findViewById(R.id.tv_yinbiCount);
        tv_kehuanJinbi = findViewById(R.id.tv_kehuanJinbi);
        tv_kehuanYuan = findViewById(R.id.tv_kehuanYuan);
        ll_toQiandao = findViewById(R.id.ll_toQiandao);
        ll_toQiandao.setOnClickListener(this);
        ll_toDuihuanJinbi = findViewById(R.id.ll_toDuihuanJinbi);
        ll_toDuihuanJinbi.setOnClickListener(this);
        ll_toPersonInfo = findViewById(R.id.ll_toPersonInfo);
        ll_toPersonInfo.setOnClickListener(this);

        findViewById(R.id.btn_ToDuihuan).setOnClickListener(this);

        ((TextView) findViewById(R.id.title)).setText("我的银币");
        tv_yinbi_hint = findViewById(R.id.tv_yinbi_hint);

        // Colors the first three characters of the layout's hint text with colorPrimary. The span
        // end of 3 requires the text to be at least three characters long.
        SpannableString spannableString = new SpannableString(tv_yinbi_hint.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_yinbi_hint.setText(spannableString);
        scroll_yinbi = findViewById(R.id.scroll_yinbi);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must equal 1, so a page launched with REQUEST_CODE triggers a reload only
        // when it also finishes with result code 1.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
            downData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_toQiandao:
                startActivityForResult(new Intent(this, Yinbi_Qiandao_Activity.class), REQUEST_CODE);
                break;
            case R.id.btn_ToDuihuan:
                Intent intent = new Intent(this, DuihuanJinbi_Activity.class);
                intent.putExtra("yinbi_count", yinbi_count);
                intent.putExtra("kehuan_jinbi", kehuan_jinbi);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.ll_toPersonInfo:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.ll_toDuihuanJinbi:
                ToastManager.showToast("功能暂未开放，敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yinbi_activity);
        getSupportActionBar().hide();
        // initView must run before the requests and before the touch listener is attached, because
        // it creates the adapter and assigns scroll_yinbi.
        initView();
        downData();
        downRecord();
        scroll_yinbi.setOnTouchListener(new YinbiScrollTouchListener(this));
    }
}
