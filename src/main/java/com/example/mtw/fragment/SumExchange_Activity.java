/*
 * Shows the products that are exchanged in full, in a category-tabbed grid that loads pages from
 * the search endpoint with exchange type 1. onCreate sets the filters and requests categories.
 * parseJSON builds the tabs from a category response and triggers the All button, and that
 * button's click starts paging from page one through downData. Helper listeners receive this
 * activity and share its package-private state: options, data, currentPage and the loading flags.
 * A static badge view lets setTv_car_count refresh the cart count from anywhere.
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
import com.example.mtw.adapter.SumExchangeItemAdapter;
import com.example.mtw.adapter.OnSumExchangeItemClickListener;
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

public class SumExchange_Activity extends AutoLayoutActivity implements View.OnClickListener {
    List<ExchangeProductItem> data = new ArrayList<>();
    List<ProductClassBean> type_list = new ArrayList<>();
    String beginJinbi = "";
    String endJinbi = "";
    /**
     * Filters that make up the search body. Type 1 and an empty keyword come from onCreate, and
     * All sets the first-level category to 0.
     */
    Search_Option options = new Search_Option();
    boolean isLoading = false;
    /**
     * Starts true here.
     */
    boolean isCanLoading = true;
    /**
     * Current page number. All sets it to 1, and a failed request lowers it by one unless it is
     * already 1.
     */
    int currentPage = 1;
    /**
     * Once set by the All branch, further All clicks do nothing.
     */
    boolean selectAll = false;
    boolean firthShow = true;
    boolean isCanLoadMore = false;
    private GridView gv_sumExchange;
    SumExchangeItemAdapter adapter;
    TextView btn_All;
    private View ll_types;
    TabLayout tabLayout;
    View v_line;
    private ImageView iv_spollish;


    private ImageView iv_close;
    private FrameLayout frame_exchange;

    private PopupWindow popupWindow;
    ScrollView mSv;

    /**
     * Held so a later downData call can cancel it if the dialog shows that it is still pending.
     */
    private JsonObjectRequest request_result;
    WaitingDialog dialog = null;

    final void Toast(String info) {
        ToastManager.showToast(info);
    }

    /**
     * 下载分类列表
     */
    final void downData(String mateIndex, String minimumPrice, final int currentPagie) {
        // Asking for page 1 means the list is being refreshed, so loading more is allowed again.
        if (currentPagie == 1) {//刷新
            isCanLoadMore = true;
        }
        if (dialog == null) {
            dialog = new WaitingDialog(SumExchange_Activity.this);
        }
        // Dismissing the dialog and cancelling the pending request keeps an older page from
        // arriving after the new one.
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (request_result != null) {
                request_result.cancel();
            }
        }

        dialog.show();
        // Only the filters and the page argument go into the body; the other two parameters are
        // not part of it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", currentPagie);
        map.put("exchangeType", options.getType());
        map.put("oneLevelCategoryID", options.getProductClass());
        map.put("twoLevelCategoryID", options.getProductClass_Two());
        map.put("threeLevelCategoryID", options.getProductClass_Three());
        map.put("title", options.getKeyWords());
        map.put("isRecommend", options.getIsRecommend());
        // Success is handled by SumExchangeOrderListener. The error listener gets the dialog and
        // also rolls the page back.
        request_result = new JsonObjectRequest(Request.Method.POST, ServerUrls.Search_Url, new JSONObject(map),
                new SumExchangeOrderListener(this), new VolleyErrorListener(SumExchange_Activity.this, dialog) {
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
     * Fetches the category list with an empty JSON body; SumExchangeResponseListener receives the
     * result.
     */
    private void downSpollishData() {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Sum_OverFlow_Spollish_Url, new JSONObject(), new
                SumExchangeResponseListener(this),
                new VolleyErrorListener(SumExchange_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    private final OnSumExchangeItemClickListener onSumExchangeItemClickListener = new SumExchangeBuyCallback(this);

    /**
     * Starts the order screen for a single unit of the item. Type 2 sends memberPrice as cash, and
     * every other type sends 0.0, for example "30" with type 2 gives order_Cash 30.0. Both sends
     * include the gold count. The price is parsed again for the bean whatever the type, so an
     * unparsable price throws a NumberFormatException.
     */
    final void goumai(ExchangeProductItem item) {
        Intent intent = new Intent(SumExchange_Activity.this, CreateOrder_Activity.class);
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
        // The list is sent as a Serializable extra, so its beans must be serializable.
        intent.putExtra("data", (Serializable) list);
        startActivity(intent);

    }

    /**
     * Looks up views from the layout set in onCreate, so it has to follow setContentView. It also
     * stores the static badge before setTv_car_count reads it.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("全额兑");
        // In this layout the cart entry is its own frame, handled in onClick under fl_shopcar.
        findViewById(R.id.fl_shopcar).setOnClickListener(this);
        mSv = (ScrollView) findViewById(R.id.sv);
        gv_sumExchange = (GridView) findViewById(R.id.gv_sumExchange);
        adapter = new SumExchangeItemAdapter(this, data);
        adapter.setOnSumExchangeItemClickListener(onSumExchangeItemClickListener);
        gv_sumExchange.setAdapter(adapter);
        tv_car_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        ll_types = findViewById(R.id.ll_types);
        v_line = findViewById(R.id.v_line);
        btn_All = (TextView) findViewById(R.id.btn_all);
        btn_All.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new SumExchangeTabListener(SumExchange_Activity.this));
        findViewById(R.id.fl_zhiding).setOnClickListener(new SumExchangeScrollTopListener(this));
    }

    /**
     * Rebuilds type_list from the response and adds one tab per entry with a non-empty name, with
     * the category id as the tab's tag. Unnamed entries get no tab, so a tab's position may not
     * match its index in type_list.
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
        // Selects All through onClick, which requests page 1 only the first time.
        btn_All.performClick();
    }


    /**
     * Static so setTv_car_count needs no instance. It holds the badge of the last created screen
     * of this class until that screen is destroyed.
     */
    public static TextView tv_car_count;

    /**
     * Reads the cart count from preferences. 0 hides the badge, 1 to 99 show the number, and
     * anything above shows "99+", so 100 gives "99+". Without a live screen it does nothing.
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
            case R.id.frame_exchange:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.fl_shopcar://购物车
                startActivity(new Intent(SumExchange_Activity.this, MainActivity.class).putExtra("type", 2));
                break;

            case R.id.btn_all:
                // Stops repeat clicks, including the one from parseJSON, from restarting the list.
                if (!selectAll) {
                    selectAll = true;
                    btn_All.setTextColor(getResources().getColor(R.color.colorPrimary));
                    v_line.setVisibility(View.VISIBLE);
                    // Identical colours and a hidden indicator make the tabs look unselected while
                    // All is chosen.
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
                    tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    // The list, category and page are reset before the call, so the request
                    // fetches page 1 of first-level category 0.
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
        // Placed after initView so that the badge is already assigned.
        setTv_car_count();
        // Type 1 is this screen's exchange type. The filters are set before downSpollishData so
        // that the first page request, fired later by All, carries them.
        options.setType(1);
        options.setKeyWords("");
        options.setPageIndex(0);
        downSpollishData();
        mSv.setOnTouchListener(new SumExchangeTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Nulls the static badge only if it is still this screen's view, so a newer screen keeps
        // its badge.
        if (tv_car_count == findViewById(R.id.tv_gouwuche_count)) {
            tv_car_count = null;
        }
    }

    @Override
    protected void onRestart() {
        // Updates the badge on return, since the cart may have changed on another screen.
        setTv_car_count();
        super.onRestart();
    }
}
