/*
 * Shows a grid of exchangeable products with scrollable category tabs, and loads them page by page
 * from the search endpoint with exchange type 2. onCreate requests the category list first.
 * parseJSON turns a category response into tabs and then clicks All, which asks for page one.
 * Fields such as options, data, currentPage and isLoading are package-private, and the helper
 * listeners, each built with this activity, can read and change them. The cart badge is a static
 * view, so other code can refresh it without an instance.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.adapter.ExchangeActionListener;
import com.example.mtw.adapter.ExchangeItemAdapter;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.bean.ProductClassBean;
import com.example.mtw.bean.ResultList;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OverflowExchange_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Search filters sent with every page request. onCreate sets type 2 and an empty keyword, and
     * the All button resets the first-level category to 0.
     */
    Search_Option options = new Search_Option();
    List<ExchangeProductItem> data = new ArrayList<>();
    List<ProductClassBean> type_list = new ArrayList<>();
    String beginJinbi = "";
    String endJinbi = "";
    boolean isCanLoading = false;
    boolean isLoading = false;
    /**
     * Number of the page being requested. The All button resets it to 1, and a failed request
     * steps it back by one but never below 1.
     */
    int currentPage = 1;
    /**
     * The All branch of onClick acts only while this is false, and that branch sets it to true.
     */
    boolean selectAll = false;
    boolean firthShow = true;
    boolean isCanLoadMore = false;
    TabLayout tabLayout;
    ExchangeItemAdapter adapter;
    TextView btn_All;
    View v_line;

    private GridView gv_sumExchange;
    private View ll_types;
    private ImageView iv_spollish;

    private ImageView iv_close;

    private PopupWindow popupWindow;
    private FrameLayout frame_exchange;

    /**
     * The latest page request, kept so that a new downData call can cancel it while the dialog is
     * still showing.
     */
    private JsonObjectRequest request_result = null;
    /**
     * Created on the first downData call and reused after that; onDestroy dismisses it.
     */
    WaitingDialog dialog = null;
    ScrollView mSv;

    final void Toast(String info) {
        ToastManager.showToast(info);
    }

    /**
     * 下载分类列表
     */
    final void downData(String mate, String min, final int currentPagie) {
        // Page 1 starts a fresh list, so loading more is allowed again.
        if (currentPagie == 1) {//刷新
            isCanLoadMore = true;
        }
        if (dialog == null) {
            dialog = new WaitingDialog(OverflowExchange_Activity.this);
        }
        // A showing dialog means an earlier page request is still pending. Cancelling it stops
        // Volley from delivering its response on top of the new one.
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (request_result != null) {
                request_result.cancel();
            }
        }

        dialog.show();
        // The request body is built from options, and its page number is the argument rather than
        // the field currentPage.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", currentPagie);
        map.put("exchangeType", options.getType());
        map.put("oneLevelCategoryID", options.getProductClass());
        map.put("twoLevelCategoryID", options.getProductClass_Two());
        map.put("threeLevelCategoryID", options.getProductClass_Three());
        map.put("title", options.getKeyWords());
        map.put("isRecommend", options.getIsRecommend());
        // OverflowExchangeOrderListener handles success, and the error listener is also given the
        // dialog.
        request_result = new JsonObjectRequest(Request.Method.POST, ServerUrls.Search_Url, new JSONObject(map),
                new OverflowExchangeOrderListener(this), new VolleyErrorListener(OverflowExchange_Activity.this, dialog) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // The failed page is asked for again on the next drag.
                        isLoading = false;
                        if (currentPage > 1)
                            currentPage--;
                    }
                });
        MyApplication.getmQueue().add(request_result);
    }

    /**
     * Posts an empty JSON object to the category endpoint and sends the reply to
     * OverflowExchangeResponseListener.
     */
    private void downSpollishData() {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Sum_OverFlow_Spollish_Url, new JSONObject(), new
                OverflowExchangeResponseListener(this),
                new VolleyErrorListener(OverflowExchange_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Built when the field is initialised, so it already exists when initView hands it to the grid
     * adapter.
     */
    private final ExchangeActionListener onChaoZhiDuiItemBtnClickListener = new OverflowExchangeBuyCallback(this);

    /**
     * Starts CreateOrder_Activity with one item at quantity 1. The gold count is always sent, but
     * cash is sent only for exchange type 2. For example, memberPrice "12.5" with type 2 sends
     * order_Cash 12.5, and any other type sends 0.0. memberPrice is still parsed for the bean in
     * both cases, so a null or non-numeric price throws before the activity starts.
     */
    final void goumai(ExchangeProductItem item) {
        Intent intent = new Intent(OverflowExchange_Activity.this, CreateOrder_Activity.class);
        intent.putExtra("order_count", 1);
        if (item.getExchangeType() == 2) {//现金+金币
            intent.putExtra("order_Cash", Double.parseDouble(item.getMemberPrice()));
            intent.putExtra("order_Jinbi", item.getExchangeGoldCount());
        } else {//只能使用金币兑换
            intent.putExtra("order_Cash", 0d);
            intent.putExtra("order_Jinbi", item.getExchangeGoldCount());
        }

        GouWuChe_Bean_New.ListBean bean = new GouWuChe_Bean_New.ListBean();
        bean.setShoppingCartNumber(1);
        bean.setProductId(item.getId() + "");
        bean.setImagePath(item.getThumbnailImage());
        bean.setExchangeGoldCount(item.getExchangeGoldCount());
        bean.setMemberPrice(Double.parseDouble(item.getMemberPrice()));
        bean.setTitle(item.getTitle());
        List<GouWuChe_Bean_New.ListBean> list = new ArrayList<>();
        list.add(bean);
        // Passed as a Serializable extra, so the ListBean elements must be serializable for the
        // intent to be written.
        intent.putExtra("data", (Serializable) list);
        startActivity(intent);
    }

    /**
     * Must run after setContentView, because it looks up every view, and before setTv_car_count,
     * because it assigns the static badge.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("超值兑");
        iv_close = (ImageView) findViewById(R.id.iv_close);
        // The close button is reused as the cart entry. It shows the cart icon, and onClick opens
        // MainActivity with type 2.
        iv_close.setImageResource(R.mipmap.activity_gouwuche);
        iv_close.setOnClickListener(this);

        mSv = (ScrollView) findViewById(R.id.sv);

        tv_car_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        gv_sumExchange = (GridView) findViewById(R.id.gv_sumExchange);
        adapter = new ExchangeItemAdapter(this, data);
        adapter.setOnChaoZhiDuiItemBtnClickListener(onChaoZhiDuiItemBtnClickListener);
        gv_sumExchange.setAdapter(adapter);

        ll_types = findViewById(R.id.ll_types);
        v_line = findViewById(R.id.v_line);
        btn_All = (TextView) findViewById(R.id.btn_all);
        btn_All.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new OverflowExchangeTabListener(this));
        findViewById(R.id.fl_zhiding).setOnClickListener(new OverflowExchangeScrollTopListener(this));
    }

    /**
     * Replaces type_list with the parsed list and adds a tab for each entry with a non-empty name,
     * tagged with its id. Entries with empty names stay in type_list but get no tab, so tab
     * positions and type_list indexes can differ.
     */
    final void parseJSON(JSONObject jsonString) {
        ResultList resultList = new Gson().fromJson(jsonString.toString(), ResultList.class);
        type_list.clear();
        type_list.addAll(resultList.getList());
        for (int i = 0; i < type_list.size(); i++) {
            if (!TextUtils.isEmpty(type_list.get(i).getName())) {
                tabLayout.addTab(tabLayout.newTab().setText(type_list.get(i).getName()).setTag(type_list.get(i).getId()));
            }
        }
        ll_types.setVisibility(View.VISIBLE);
        // Runs the btn_all branch of onClick, which loads page 1 only if All is not selected yet.
        btn_All.performClick();
    }


    /**
     * Static so setTv_car_count can run without an instance. It points at the badge of the most
     * recently created screen of this class, and is cleared when that screen is destroyed.
     */
    public static TextView tv_car_count;

    /**
     * Shows the stored cart count. A count of 0 hides the badge, 150 shows "99+" and 7 shows "7".
     * It returns at once while no screen holds the badge.
     */
    public static void setTv_car_count() {
        if (tv_car_count == null) {
            return;
        }
        int count = AppPrefs.getCartCount(MyApplication.getContext());
        if (count == 0) {
            tv_car_count.setVisibility(View.GONE);
        } else {
            if (count > 99) {
                tv_car_count.setVisibility(View.VISIBLE);
                tv_car_count.setText("99+");
            } else {
                tv_car_count.setVisibility(View.VISIBLE);
                tv_car_count.setText(count + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close://购物车
                startActivity(new Intent(OverflowExchange_Activity.this, MainActivity.class).putExtra("type", 2));
                break;
            case R.id.frame_exchange:
                if (popupWindow.isShowing()) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;

            case R.id.btn_all:
                // This guard means a repeat click, or the performClick from parseJSON, does not
                // reload page 1 again.
                if (!selectAll) {
                    selectAll = true;
                    btn_All.setTextColor(getResources().getColor(R.color.colorPrimary));
                    v_line.setVisibility(View.VISIBLE);
                    // Black text for both states and a transparent indicator make every tab look
                    // unselected while All is active.
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
                    tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    // Clearing the list and resetting the category and page before downData makes
                    // the request fetch page 1 with first-level category 0.
                    data.clear();
                    options.setProductClass(0);
                    currentPage = 1;
                    downData("0", "0", currentPage);
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.sum_exchange_fragment);
        initView();
        // Runs after initView, which assigns the badge this method reads.
        setTv_car_count();
        // These filters are set before the category request, so they are already in place when the
        // All click sends the first page request.
        options.setType(2);
        options.setKeyWords("");

        // Grid item taps go to their own listener, apart from the buy callback on the adapter.
        gv_sumExchange.setOnItemClickListener(new OverflowExchangeItemClickListener(this));

        downSpollishData();

        mSv.setOnTouchListener(new OverflowExchangeTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clears the static badge only while it still points at this screen's view, so destroying
        // an older screen leaves a newer screen's badge alone.
        if (tv_car_count == findViewById(R.id.tv_gouwuche_count)) {
            tv_car_count = null;
        }
    }

    @Override
    protected void onRestart() {
        // Refreshes the badge when the screen comes back, because the cart count can change while
        // another screen is in front.
        setTv_car_count();
        super.onRestart();
    }
}
