/*
 * Lets the store pick exchange products through a three-level category filter and add the checked
 * ones to its own exchange list. Each level header opens a popup over one shared ListView whose
 * adapter shows popList, which is refilled from that level's list on every tap. getData posts the
 * page index and the three headers' tag ids to the search endpoint. The scroll listener, the page
 * response and the error listener all receive this activity, and the paging state lives in
 * package-private fields.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.TopCategoryResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.ConsumeProductAdapter;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XiaoFeiProduct_Activity extends AppCompatActivity implements View.OnClickListener {
    TextView tv_fenlei_1;
    TextView tv_fenlei_2;
    TextView tv_fenlei_3;
    PopupWindow mPopup;
    private ListView lv_brand;
    private CategoryPopupAdapter adapter;
    /**
     * The single list the popup adapter is built on. onClick clears it and copies popList_1,
     * popList_2 or popList_3 into it before each popup.
     */
    private List popList = new ArrayList();
    TopCategoryResponse fenlei_bean;
    private ListView listView;
    ConsumeProductAdapter xiaoFeiProductAdapter;
    List listData = new ArrayList();
    List popList_1 = new ArrayList();
    List popList_2 = new ArrayList();
    List popList_3 = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getData, because getData reads the header tags that initView
        // sets to 0.
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_xiaofeiproduct_layout);
        initView();
        lv_brand = new ListView(getBaseContext());
        adapter = new CategoryPopupAdapter(this, this, popList);
        lv_brand.setAdapter(adapter);
        lv_brand.setDivider(null);
        // onItemClickListener is already non-null here, because field initializers run while the
        // activity is constructed, before onCreate.
        lv_brand.setOnItemClickListener(onItemClickListener);
        getFenLei();
        getData();
    }

    /**
     * 获得分类栏数据
     */
    private void getFenLei() {
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.GetThreeLevel,
                null,
                new XiaoFeiCategoryResponse(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }
/**
 * 兑换产品页面的数据
 * */
int pageIndex=1;
/**
 * pageIndex starts at 1 and the three flags start false. They are package-private, so helper
 * classes in this package that hold this activity can read and change them.
 */
boolean isCanLoading=false;
boolean isCanLoadMore=false;
boolean isLoading =false;
    /**
     * Each call asks for the page in pageIndex with the current category tags, a fixed
     * exchangeType 1, an empty title and isRecommend 0. Failures go to
     * XiaoFeiProductErrorListener.
     */
    final void getData(){
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("exchangeType", 1);
        params.put("oneLevelCategoryID",tv_fenlei_1.getTag());
        params.put("twoLevelCategoryID", tv_fenlei_2.getTag());
        params.put("threeLevelCategoryID", tv_fenlei_3.getTag());
        params.put("title","");
        params.put("isRecommend", 0);
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.Search_Url,
                new JSONObject(params),
                new XiaoFeiProductPageResponse(this),
                new XiaoFeiProductErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }
    /**
     * 初始化分类栏
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("兑换产品列表");
        findViewById(R.id.fl_fenlei_1).setOnClickListener(this);
        findViewById(R.id.fl_fenlei_2).setOnClickListener(this);
        findViewById(R.id.fl_fenlei_3).setOnClickListener(this);
        findViewById(R.id.tv_to_list).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        tv_fenlei_1 = (TextView) findViewById(R.id.tv_fenlei_1);
        tv_fenlei_2 = (TextView) findViewById(R.id.tv_fenlei_2);
        tv_fenlei_3 = (TextView) findViewById(R.id.tv_fenlei_3);
        // These tags are what getData sends as the three category ids.
        tv_fenlei_1.setTag(0);
        tv_fenlei_2.setTag(0);
        tv_fenlei_3.setTag(0);
        listView = (ListView) findViewById(R.id.my_listview);
        xiaoFeiProductAdapter = new ConsumeProductAdapter(this, listData);
        listView.setAdapter(xiaoFeiProductAdapter);
        //设置滑动监听器
        listView.setOnScrollListener(new XiaoFeiProductScrollListener(this));
    }

    /**
     * Sizes the popup to the tapped header's width and a quarter of the display height, then drops
     * it below the header. A 1920-pixel display gives a 480-pixel popup.
     */
    private void showPopup(View v) {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int h = manager.getDefaultDisplay().getHeight();
        //检测是否有父控件
        if (lv_brand.getParent() != null) {
            ((ViewGroup) lv_brand.getParent()).removeView(lv_brand);
        }
        mPopup = new PopupWindow(lv_brand, v.getWidth(), h / 4, true);

        //设置背景
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(v);
    }

    /**
     * Uses the same id joining as the list screen's remove: checks [3, 7] become "3,7". With
     * nothing checked it shows a toast and sends nothing.
     */
    private void addToMyStore(){
        Map<String, Object> params = new HashMap<>();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        List checks = xiaoFeiProductAdapter.getChecks();
        if (checks.size() < 1) {
            ToastManager.showToast("请选择要添加产品");
            return;
        }
        String product = "";
        for (int i = 0; i <checks.size(); i++) {
            product += checks.get(i)+",";
        }
        params.put("productIds", product.substring(0, product.length() - 1));
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.StoreSpendReturnProduct_Create,
                new JSONObject(params),
                new XiaoFeiProductAddResponse(this, checks),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                    addToMyStore();
                break;
            case R.id.fl_fenlei_1:
                //点击之后让之前的数据清空
                popList.clear();
                popList.addAll(popList_1);
                showPopup(v);
                break;
            case R.id.fl_fenlei_2:
                //点击之后让之前的数据清空
                popList.clear();
                popList.addAll(popList_2);
                showPopup(v);
                break;
            case R.id.fl_fenlei_3:
                //点击之后让之前的数据清空
                popList.clear();
                popList.addAll(popList_3);
                showPopup(v);
                break;
            case R.id.tv_to_list:
                Intent intent = new Intent(this, XiaoFeiProductList_Activity.class);
                startActivity(intent);

                break;
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new XiaoFeiCategoryItemClickListener(this);

}
