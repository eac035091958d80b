/*
 * Shows an activity's statistics screen: an area chart of join counts above a paged list of prize
 * winners, with actions to notify, present gold or present goods. onCreate reads the activity id
 * from the intent, builds the views, then queues two POST requests: one for the winner history
 * page and one for the chart data. Responses and errors go to separate listener classes that take
 * this activity. Those listeners, the adapter callback and the scroll listener reach back through
 * the package-private fields and final methods. Every request carries the current user's token
 * from UserAccount and is added to the shared Volley queue from MyApplication.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.ShakeDetailAdapter;
import com.example.mtw.bean.PrizeWinner;
import com.example.mtw.bean.PrizeWinnerPage;
import com.example.mtw.customview.Kpicture.AreaChart01View;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.permission.ViewUtils;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class K_Activity extends AutoLayoutActivity implements View.OnClickListener {


    /**
     * Backing list handed to ShakeDetailAdapter in initView, so the adapter shows whatever entries
     * are placed here.
     */
    List<PrizeWinner> list = new ArrayList<PrizeWinner>();


    /**
     * Shows the message through ToastManager, so package classes holding this activity can report
     * errors.
     */
    final void Toast(String err) {
        ToastManager.showToast(err);
    }

    /**
     * Source rows for the chart; setK_XianPricture reads each row's join count from here.
     */
    List<JoinStatBean> Klist = new ArrayList<JoinStatBean>();


    PrizeWinnerPage shakeHistoryResultList_bean;
    private FrameLayout charll;
    private ListView lv_shakedetailshow;

    ShakeDetailAdapter shakeActivityDetail_adapter;

    /**
     * Package-private flags, together with isLoading and pageIndex, hold the paging state kept
     * between winner-history requests.
     */
    boolean isCanLoading = false;//用来接受要不要继续加载
    boolean isCanLoadMore = false;//用来接受要不要查看更多
    /**
     * Taken from the "activityId" extra and 0 when the extra is absent; it is sent with the
     * history and chart requests and passed on by the share button.
     */
    private int id;//获取到activityID
    String phone_num;

    TextView tv_title;

    /**
     * 获取摇一摇中奖历史结果
     */
    final void getAwardHistory() {
        // Requesting the first page turns isCanLoadMore on; later pages leave the flag as it is.
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }
        // The body carries the page number, the activity id and the token, wrapped in a JSONObject
        // for a POST.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", pageIndex);
        map.put("id", id);
        map.put("token", UserAccount.getInstance().getToken());
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.GetDrawLogResultList,
                new JSONObject(map),
                new ShakeHistoryResponseListener(K_Activity.this),
                new VolleyErrorListener(K_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    boolean isLoading = false;

    /**
     * Plot values built from Klist; setK_XianPricture appends to it and never clears it, so
     * entries from earlier calls stay in place.
     */
    private List<Integer> listpersonal = new ArrayList<Integer>();


    /**
     * 获取k线信息
     */

    private void getKprictureDetail() {
        // Only the token and the activity id are sent; the page index is not part of this request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("id", id);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.GetKPricture,
                new JSONObject(map),
                new KListResponseListener(K_Activity.this),
                new VolleyErrorListener(K_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Page number sent by getAwardHistory; it starts at 1, so the first request also sets
     * isCanLoadMore.
     */
    int pageIndex = 1;

    /**
     * 发送通知
     */
    final void hustler(int notifyId) {
        // The given notifyId is sent under the "id" key in place of the activity id.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("id", notifyId);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.SendNotify,
                new JSONObject(map),
                new NotifyResponseListener(K_Activity.this),
                new VolleyErrorListener(K_Activity.this));
        MyApplication.getmQueue().add(request);
    }


    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        // The share bar receives an inflated btn_add view labelled with the text below, and the
        // whole bar handles the click.
        AutoLinearLayout shareBtn = (AutoLinearLayout) findViewById(R.id.share);
        View v = LayoutInflater.from(this).inflate(R.layout.btn_add, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        tv.setText("宣传页");
        shareBtn.addView(v);
        shareBtn.setOnClickListener(this);
        charll = (FrameLayout) findViewById(R.id.fl_char);
        tv_title = (TextView) findViewById(R.id.title);
        lv_shakedetailshow = (ListView) findViewById(R.id.lv_shakedetailshow);
        // The adapter and this activity use the same list instance.
        shakeActivityDetail_adapter = new ShakeDetailAdapter(K_Activity.this, list);
        lv_shakedetailshow.setAdapter(shakeActivityDetail_adapter);
        // 回调数据
        shakeActivityDetail_adapter.setOnRefreshListener(new KActivityCallback(K_Activity.this));
        // Paging on scroll is left to KListScrollListener, which holds this activity.
        lv_shakedetailshow.setOnScrollListener(new KListScrollListener(K_Activity.this));

    }


    /**
     * 赠送金币
     */
    final void presentJinbi(int DrawResultId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // tokenType "2" is sent the same way in both present requests.
        map.put("tokenType", "2");
        map.put("token", UserAccount.getInstance().getToken());
        map.put("drawResultId", DrawResultId);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.PresentGold,
                new JSONObject(map),
                new GiftResponseListener(K_Activity.this),
                new VolleyErrorListener(K_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 赠送商品
     */
    final void presentRefrigerator(String code, CustomLayoutDialog dialog, int Id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("prizeCode", code);
        map.put("resultId", Id);
        map.put("tokenType", "2");
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.GetPresent,
                new JSONObject(map),
                new PrizeResponseListener(K_Activity.this, dialog),
                new VolleyErrorListener(K_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * k线信息
     */
    final void setK_XianPricture() {
        // A new chart view is added to charll on each call, with the join counts taken in Klist
        // order.
        AreaChart01View v = new AreaChart01View(this);
        for (int i = 0; i < Klist.size(); i++) {
            listpersonal.add(Klist.get(i).getJoinCount());
        }
        v.setKDetail(listpersonal);
        charll.addView(v);
        // Puts a shadow drawable on the chart container, using the white colour resource as its
        // fill.
        ViewUtils.setShadowDrawable(getBaseContext(), charll, R.color.colorWhite, 0, "#000000", 8, 0, 8, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Opens the promotional page for the same activity id.
                Intent intent = new Intent(K_Activity.this, Activity_Huodong_Advertise.class);
                intent.putExtra("activityId", id);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar() must be non-null here, because hide() is called on it directly.
        getSupportActionBar().hide();
        setContentView(R.layout.store_kxiantu);
        Intent intent = getIntent();
        id = intent.getIntExtra("activityId", 0);
        initView();
        // The history and chart requests are queued one after the other, so their responses can
        // arrive in either order.
        getAwardHistory();
        getKprictureDetail();
    }


}
