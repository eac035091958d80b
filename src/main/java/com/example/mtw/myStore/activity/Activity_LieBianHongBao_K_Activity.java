/*
 * Shows a red-packet campaign's detail screen: a header holding an area chart of daily join
 * counts, above a pinned-header expandable list of member share statistics. onCreate reads the
 * campaign id and title from the Intent and the logo URL from the "config" preferences, then
 * builds the views. It then posts two requests through the shared Volley queue, one for the list
 * page and one for the chart data. Each response goes to a listener object that is given this
 * activity.
 */
package com.example.mtw.myStore.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.Kpicture.AreaChart01View;
import com.example.mtw.customview.PinnedHeaderExpandableListView;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ActivityDailyStat;
import com.example.mtw.myStore.bean.Member_Stats_Bean;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_LieBianHongBao_K_Activity extends AutoLayoutActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    /**
     * Campaign id from the Intent extra "id", 0 when the extra is absent; it is sent as "Id" in
     * both requests and appended to the shared link.
     */
    private int id;
    private String title, imageurl;
    private PinnedHeaderExpandableListView expandableListView;
    List<Member_Stats_Bean> listdate = new ArrayList<Member_Stats_Bean>();

    RewardExpandableAdapter adapter;
    List<String> groupList = new ArrayList<String>();


    /**
     * k线图数据
     */
    List<ActivityDailyStat> kList = new ArrayList<ActivityDailyStat>();
    /**
     * Join counts copied out of kList, in kList order, and handed to the chart view.
     */
    private List listpersonal = new ArrayList();
    private FrameLayout charll;
    private SharedPreferences sp;

    //获取绘制线图数据
    private void getDate() {
        // The body is the token, the campaign id and tokenType "2" as JSON; the reply goes to
        // SummaryGraphResponseListener and failures go to VolleyErrorListener.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("Id", id);
        params.put("tokenType", "2");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.GetDataStatistics,
                new JSONObject(params),
                new SummaryGraphResponseListener(Activity_LieBianHongBao_K_Activity.this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }


    /**
     * Paging state: pageIndex is the page number sent by getListDate, starting at 1; the three
     * flags are package-visible and are not read in this file.
     */
    int pageIndex = 1;
    boolean isCanLoading = false, isCanLoadMore = false, isLoading = false;

    //获取列表请求
    final void getListDate() {

        // Whenever the list is requested from page 1, load-more is re-armed.
        if (pageIndex == 1) isCanLoadMore = true;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("Id", id);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 15);
        params.put("tokenType", "2");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.GetMemberShareStats, new JSONObject(params),
                new MemberStatsResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {

        findViewById(R.id.back).setOnClickListener(this);
        ImageView ivimage = (ImageView) findViewById(R.id.title_more);
        ivimage.setVisibility(View.VISIBLE);
        ivimage.setImageResource(R.mipmap.ico_share);
        findViewById(R.id.share).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(title + "裂变红包活动详情");

        expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.expandablelist);

        // The header is inflated without a parent, and its fl_char frame is kept in charll so
        // setK_XianPricture, called right after, has a container for the chart.
        View headView = LayoutInflater.from(this).inflate(R.layout.liebianheadview, null);
        charll = (FrameLayout) headView.findViewById(R.id.fl_char);
        // The header is added here, before loadView sets the adapter, which is why initView runs
        // first in onCreate.
        expandableListView.addHeaderView(headView);
        // At this point kList is still empty, so this first chart gets no points; the chart data
        // request goes out only at the end of onCreate.
        setK_XianPricture();
    }

    private void loadView() {
        adapter = new RewardExpandableAdapter(this, this);
        // 设置一级项目分组
        expandableListView.setAdapter(adapter);
        // 按group分组
        int size = expandableListView.getCount();
        // Expands every index from 0 to getCount() - 1, as counted right after the adapter is set.
        for (int i = 0; i < size; i++) {
            expandableListView.expandGroup(i);
        }


        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupClickListener(this);
        // This second registration uses the list's own two-argument overload with
        // GroupClickDisabledListener; the activity's onGroupClick was registered just above.
        expandableListView.setOnGroupClickListener(new GroupClickDisabledListener(this), false);
        expandableListView.setOnScrollListener(new LoadMoreScrollListener3(this));
    }

    //绘制k线图
    final void setK_XianPricture() {
        // Each call creates a new chart view, appends kList's join counts to listpersonal (which
        // is never cleared here) and adds the view to charll.
        AreaChart01View AreaChart01View = new AreaChart01View(this);
        for (int i = 0; i < kList.size(); i++) {
            listpersonal.add(kList.get(i).getJoinCount());
        }
        AreaChart01View.setKDetail(listpersonal);
        charll.addView(AreaChart01View);
    }


    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        // Returning false leaves the child click unconsumed.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:

                // Shares a link built from the campaign id, with the stored logo as the image,
                // offering WeChat and WeChat Moments.
                ShareDialog.toShare(this,
                        "不管你信不信，反正我信了！领红包不可怕，可怕的是这个红包发给朋友还可以领，当时我就震惊了！",
                        "http://shop.example/RedPacket/RedPacket/index?id=" + id,
                        "这里有红包可以领  都是自己人别说没告诉你",
                        new UMImage(this, imageurl),
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.lianbianhongbao_k_activity);

        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");

        sp = getSharedPreferences("config", MODE_PRIVATE);
        imageurl = sp.getString("logo", "");
        // Order matters: initView creates the list and the chart container that loadView and
        // setK_XianPricture use, and both requests go out only once the views exist.
        initView();
        loadView();
        getListDate();
        getDate();
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning false lets the list handle the group click itself.
        return false;
    }
}
