/*
 * Shows a grid of exchangeable products fetched page by page from the search endpoint, and turns a
 * tapped product into a one-item order. onCreate builds the grid and its adapter over the data
 * list, sets the search type to 1, requests page 1, and then attaches a LoadMoreScrollListener.
 * That scroll listener, the response listener and the item listener are each handed this activity.
 * The fields and final methods left package-visible here are what they can reach. initView has to
 * run before the scroll listener is attached, because it is the only place gv_duihuan is assigned.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SumExchangeAdapter;
import com.example.mtw.adapter.SumExchangeItemClickListener;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Register_Succeed_Duihuan extends AppCompatActivity implements View.OnClickListener{
    private GridView gv_duihuan;
    boolean isLoading = false;
    boolean isCanLoading = true;
    /**
     * Starts at 1, the same page that onCreate requests first.
     */
    int currentPage = 1;
    boolean isCanLoadMore = false;
    /**
     * Search filters copied into every request; this class only sets the type, and the other
     * getters are sent as they are.
     */
    private Search_Option options = new Search_Option();
    /**
     * The adapter is built over this same list instance in initView.
     */
    List<ExchangeProductItem> data = new ArrayList<>();
    SumExchangeAdapter adapter;
    /**
     * Only a request for page 1 resets isCanLoadMore. Page is the page sent to the server.
     */
    final void downData(String Gold_Min,String Gold_Max,int  Page){
        if(Page ==1 ){
            isCanLoadMore =true;
        }
        // The map is turned into a JSON POST body through new JSONObject(params); pageIndex goes
        // as a string while the gold bounds go as numbers.
        Map<String,Object> params = new HashMap<>();
        params.put("pageIndex", "" + Page);
        params.put("exchangeType",options.getType());
        params.put("oneLevelCategoryID",options.getProductClass());
        params.put("twoLevelCategoryID",options.getProductClass_Two());
        params.put("threeLevelCategoryID",options.getProductClass_Three());
        params.put("title",options.getKeyWords());
        params.put("isRecommend",options.getIsRecommend());
        params.put("startGold",0);
        params.put("endGold",100);
        // Results go to DuihuanListResponseListener and failures to VolleyErrorListener, on the
        // shared queue from MyApplication.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Search_Url, new JSONObject(params), new DuihuanListResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }
    /**
     * Builds a quantity-1 order for one product. For example, exchange type 2 with memberPrice
     * "12.5" and 300 gold gives order_Cash 12.5 and order_Jinbi 300; any other type gives
     * order_Cash 0. memberPrice is parsed for every type when the bean is filled, so a non-numeric
     * price throws NumberFormatException before the order screen starts.
     */
    final void goumai(ExchangeProductItem item){
        Intent intent = new Intent(this,CreateOrder_Activity.class);
        intent.putExtra("order_count",1);
        if(item.getExchangeType()==2){//拼现购
            intent.putExtra("order_Cash",Double.parseDouble(item.getMemberPrice()));
            intent.putExtra("order_Jinbi",item.getExchangeGoldCount());
        }else{//拼币购
            intent.putExtra("order_Cash",0);
            intent.putExtra("order_Jinbi",item.getExchangeGoldCount());
        }
        GouWuChe_Bean_New.ListBean bean = new GouWuChe_Bean_New.ListBean();
        bean.setShoppingCartNumber(1);
        bean.setProductId(item.getId()+"");
        bean.setImagePath(item.getThumbnailImage());
        bean.setExchangeGoldCount(item.getExchangeGoldCount());
        bean.setMemberPrice(Double.parseDouble(item.getMemberPrice()));
        bean.setTitle(item.getTitle());
        List<GouWuChe_Bean_New.ListBean> dataList = new ArrayList<>();
        dataList.add(bean);
        // ArrayList is Serializable, but the extra can only be written if ListBean is serializable
        // as well.
        intent.putExtra("data",(Serializable)dataList);
        startActivity(intent);
    }
    private void initView() {
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText("全额兑");
        findViewById(R.id.back).setOnClickListener(this);
        gv_duihuan = (GridView) findViewById(R.id.gv_duihuan);
        adapter = new SumExchangeAdapter(this,data);
        gv_duihuan.setAdapter(adapter);
        // The listener field is set by its initializer before onCreate runs, so it is not null
        // here even though it is declared further down.
        adapter.setOnSumExchangeItemClickListener(onSumExchangeItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    private final SumExchangeItemClickListener onSumExchangeItemClickListener = new DuihuanItemListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_register_succeed_duihuan);
        initView();
        // The type is set before the first downData so that page 1 already carries exchangeType 1.
        options.setType(1);
        downData("0","100",1);
        gv_duihuan.setOnScrollListener(new LoadMoreScrollListener(this));
    }

}
