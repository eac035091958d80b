/*
 * Shows the user's favourite products in a pull-to-refresh list and handles actions on each item.
 * onCreate wires a DataGetter to CollectionDataLoadListener, builds the adapter, sets up the list
 * and then starts an automatic refresh, which calls back through CollectionRefreshListener. The
 * package-private methods below check stock, remove a favourite or add one unit to the cart. Each
 * posts a JSON request through Volley with its own response listener. Same-package listener
 * classes such as CollectionItemActionListener are given this activity.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.CollectionActionListener;
import com.example.mtw.adapter.CollectionAdapter;
import com.example.mtw.bean.ProductPageResponse;
import com.example.mtw.bean.ProductWrapper;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Collection_Activity extends AppCompatActivity implements View.OnClickListener {
    RefreshableListView lv_collection;
    DataGetter mDataGetor;
    List<ProductWrapper> data = new ArrayList<>();
    /**
     * Starts as an empty instance rather than null.
     */
    ProductPageResponse bean = new ProductPageResponse();
    CollectionAdapter adapter;
    private LinearLayout ll_empty;


    /**
     * Field initialisers run when the activity is constructed, so both listeners exist before
     * onCreate registers them.
     */
    private NetworkCommunicationListener lis = new CollectionDataLoadListener(this);
    private final CollectionActionListener clickListener = new CollectionItemActionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_collection);
        mDataGetor = new DataGetter();
        // The load listener is attached before the first refresh starts at the end of onCreate.
        mDataGetor.setOnNetworkCommunicationListener(lis);
        // The adapter must exist before initView, which sets it on the list and attaches the click
        // listener to it.
        adapter = new CollectionAdapter(this, data);
        initView();
        // Runs after initView, because the list view is only looked up there.
        lv_collection.startAutoRefresh();
    }

    private void initView() {
        lv_collection = (RefreshableListView) findViewById(R.id.lv_collection);
        ((TextView) this.findViewById(R.id.title)).setText("商品收藏");
        findViewById(R.id.back).setOnClickListener(this);

        lv_collection.setOnDataCallListener(new CollectionRefreshListener(this));
        lv_collection.setAdapter(adapter);
        // 显示空页面
        lv_collection.addEmptyPager(R.layout.collection_empty);
        // 设置监听
        adapter.setClickListener(clickListener);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }

    }


    final void getKucun(int productId) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent as a string, so productId 15 becomes "15", unlike the integer productId
        // in the other two requests.
        map.put("id", "" + productId);
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.GetKucun, jsonObject, new CollectionStockListener(this, productId), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    final void cancelCollection(int productId, int position) {
        WaitingDialog dialog = new WaitingDialog(this);
        // Starts from TokenParams.PMap() and then sets productId, tokenType as the integer 1, and
        // the stored token explicitly.
        Map<String, Object> map = TokenParams.PMap();
        map.put("productId", productId);
        map.put("tokenType", 1);
        map.put("token", AppPrefs.getToken(this));
        // The list position goes to CancelCollectListener along with the dialog, and the request
        // is handed to the dialog through setRequest rather than added to the queue here.
        dialog.setRequest(new JsonObjectRequest(Request.Method.POST, ServerUrls.CancelCollection_Url, new JSONObject(map), new CancelCollectListener(this, dialog, position), new VolleyErrorListener(this, dialog))).show();
    }

    final void addCart(int productId) {
        WaitingDialog dialog = new WaitingDialog(this);
        Map<String, Object> map = TokenParams.PMap();
        map.put("productId", productId);
        // Each call adds a quantity of one.
        map.put("number", 1);
        dialog.setRequest(new JsonObjectRequest(Request.Method.POST, ServerUrls.AddShopCart_Url, new JSONObject(map),
                new AddToCartResponseListener(this, dialog),
                new VolleyErrorListener(this, dialog))).show();
    }
}
