/*
 * Shows a hot-sale product's detail screen. onCreate reads the activity id and product id from the
 * launching intent, and initView binds the widgets and the pull-to-refresh list. onCreate then
 * starts the list's refresh animation. getData posts the activity id to the detail endpoint and
 * routes the reply to ProductDetailResponseListener. refreshUi fills the title, stock, prices, the
 * image pager with its dot indicators, the HTML description and a flash-sale countdown from a
 * ProductDetail. The field productDetailHotrob_bean is read by setLlDot and by the share and buy
 * handlers. getKucun separately posts a one-unit stock query for product_id.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.ProductDetail;
import com.example.mtw.customview.ChildViewPager;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.SelfWebView;
import com.example.mtw.myStore.adapter.BannerPagerAdapter;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 热卖
 */
public class ProductDetailHotrobActivity extends AutoLayoutActivity implements View.OnClickListener {

    RefreshableListView my_listview;//可下拉

    /**
     * True until the description HTML is first loaded; later refreshUi calls leave the WebView's
     * content as it is.
     */
    private boolean isFirst = true;

    private TextView tvGouwucheCount;

    private TextView tvTitle;

    private ChildViewPager productDetailViewPager;

    /**
     * Hot-sale activity id from the id extra, 0 when absent; sent as id in the detail request and
     * as activityId to the order screen.
     */
    private int id;

    /**
     * Product id from the p_id extra; used in the stock query and as the cart item's productId.
     */
    private int product_id;

    private AutoLinearLayout llDot;

    private TextView productDetailTitle;

    /**
     * Index last marked red by setLlDot, so that dot can be turned back to gray on the next page
     * change.
     */
    private int prePosition;

    private List<String> data;

    private TextView tvPrice0;

    private TextView tvPrice1;

    private int kucun;

    private TextView tvKucun;

    TextView tvYunfei;

    private SelfWebView webViewDetail;

    private LinearLayout detailBottom;

    View btn_toSettlement;

    /**
     * Loaded product detail; the share and buy handlers return early while it is null, and
     * setLlDot needs it set with a non-empty image list.
     */
    ProductDetail productDetailHotrob_bean;

    private TextView tv_time_hint;

    TextView tvTime;

    double yunfei;//运费

    /***
     * 查询库存
     */
    final void getKucun(){
        // Builds the body {areaCode, productList:[{productId, quantity:1}]}, so only this one
        // product at quantity 1 is queried; the reply goes to DeliveryFeeResponseListener and
        // failures to VolleyErrorListener.
        Map<String, Object> postParam = new HashMap<>();
        postParam.put("areaCode", "");
        List<JSONObject> productList = new ArrayList<JSONObject>();
        Map<String, Object> product = new HashMap<>();
        product.put("productId", product_id);
        product.put("quantity", 1);
        productList.add(new JSONObject(product));
        postParam.put("productList", new JSONArray(productList));
        JSONObject jsonObject = new JSONObject(postParam);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jsonObject, new DeliveryFeeResponseListener(this), new VolleyErrorListener(ProductDetailHotrobActivity.this));
        // Queued on the app-wide Volley queue, so this returns at once and the listeners receive
        // the result later.
        MyApplication.getmQueue().add(jsonRequest);
    }


    //初始化控件
    private void initView() {

        findViewById(R.id.back).setOnClickListener(this);


        //可下拉
        my_listview= (RefreshableListView) findViewById(R.id.my_listview);
        my_listview.setOnDataCallListener(new HotrobRefreshListener(this));
        my_listview.setAdapter(new ProductImageAdapter(this));

        tvTitle = (TextView) findViewById(R.id.title);
        tvGouwucheCount = (TextView) findViewById(R.id.tv_gouwuche_count);

        //手动条广告.
        productDetailViewPager = (ChildViewPager)findViewById(R.id.product_detail_ViewPager);
        productDetailViewPager.setOnPageChangeListener(new PageChangeListener(this));

        llDot = (AutoLinearLayout) findViewById(R.id.ll_dot);
        productDetailTitle = (TextView) findViewById(R.id.product_detail_title);

        tvPrice0 = (TextView) findViewById(R.id.tv_price_0);
        tvPrice1 = (TextView) findViewById(R.id.tv_price_1);

        tvTime = (TextView) findViewById(R.id.tv_time);
        tvKucun = (TextView) findViewById(R.id.tv_kucun);
        tvYunfei = (TextView) findViewById(R.id.tv_yunfei);

        //图文的图文介绍.
        webViewDetail = (SelfWebView) findViewById(R.id.webView_detail);
        detailBottom = (LinearLayout) findViewById(R.id.detail_bottom);

        findViewById(R.id.ll_share).setOnClickListener(this);
        btn_toSettlement = findViewById(R.id.btn_toSettlement);//去购物.
        btn_toSettlement.setOnClickListener(this);

        tv_time_hint = (TextView) findViewById(R.id.tv_time_hint);

    }


    //倒计时任务.
    private FlashSaleCountDownTimer timerTask = null;//定时任务

    /**
     * Copies one ProductDetail into the views and starts a new countdown; it also stores the stock
     * in kucun.
     */
    final void refreshUi(ProductDetail body) {

        kucun = body.getStock();
        productDetailTitle.setText(body.getTitle());
        tvTitle.setText(body.getTitle());
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvKucun.setText(""+body.getStock());

        // Type 1 enables the buy button and shows one countdown hint; any other type disables the
        // button and shows the other hint.
        if (body.getType() == 1) {
            btn_toSettlement.setEnabled(true);

            tv_time_hint.setText(getResources().getString(R.string.haisheng));

        } else {
            btn_toSettlement.setEnabled(false);
            tv_time_hint.setText(getResources().getString(R.string.jukaishihaisheng));
        }
        data = new ArrayList<String>();
        // One 12x12 gray dot with a left margin of 10 is added to llDot per image path, so dot i
        // lines up with pager page i.
        for (int i = 0; i < body.getImagePathList().size(); i++) {
            data.add(body.getImagePathList().get(i).getImagePath());
            View view = new View(this);
            view.setBackgroundResource(R.drawable.shape_gray_point);
            AutoLinearLayout.LayoutParams lp = new AutoLinearLayout.LayoutParams(12, 12);
            lp.leftMargin=10;
            view.setLayoutParams(lp);
            llDot.addView(view);
        }
        // setLlDot runs only when there is at least one image, because it indexes dots modulo the
        // image count.
        if (data.size() > 0) {
            BannerPagerAdapter adapter = new BannerPagerAdapter(data,this);
            productDetailViewPager.setAdapter(adapter);
            setLlDot(0);
        }
        tvPrice0.setText(String.valueOf("¥" + body.getHotPrice()));
        tvPrice1.setText(String.valueOf("¥" + body.getMarketPrice()));
        // OR-ing in the strike-through flag keeps the paint's existing flags while crossing out
        // the market price.
        tvPrice1.getPaint().setFlags(tvPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置为删除线，中横线效果

        //详情，上下拉框.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();


        WebSettings setting = webViewDetail.getSettings();
        String html = body.getDescribe();

        // Caching is turned off and the WebView cache, history and form data are cleared, so the
        // description is drawn from the HTML just received.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);


        setting.setDisplayZoomControls(true);
        setting.setSupportZoom(true);
        webViewDetail.clearCache(true);
        webViewDetail.clearHistory();
        webViewDetail.clearFormData();
        getCacheDir().delete();

        if (isFirst) {
            setting.setDefaultTextEncodingName("UTF-8");
            // UTF-8 is given both as the default encoding and in the MIME type, so non-ASCII text
            // in the description decodes correctly.
            webViewDetail.loadData(html, "text/html; charset=UTF-8", null);
            isFirst = false;
        }

        // Counts down body's total milliseconds in 1000 ms ticks; kept in timerTask so onDestroy
        // can cancel it.
        timerTask = new FlashSaleCountDownTimer(ProductDetailHotrobActivity.this, body.getTotalMilliseconds(), 1000);
        timerTask.start();

    }

    //提示出错画面
    final void setError(){
        // Runs RefreshRunnable on a new background thread rather than on the UI thread.
        Thread thread = new Thread( new RefreshRunnable(this));
        thread.start();
    }


    //设置原点
    final void setLlDot(int position) {
        // Both indexes are taken modulo the image count. For example, with 3 images, position 4
        // selects dot 1. The previously red dot is reset to gray, then the new one turns red and
        // is remembered in prePosition. This requires llDot to hold at least as many dots as
        // productDetailHotrob_bean has images.
        llDot.getChildAt((prePosition) % productDetailHotrob_bean.getImagePathList().size()).setBackgroundResource(R.drawable.shape_gray_point);
        llDot.getChildAt(position % productDetailHotrob_bean.getImagePathList().size()).setBackgroundResource(R.drawable.shape_red_point);
        prePosition = position;
    }


    //处理数据
    public void getData() {

        // Sends only the activity id as the POST body; a successful reply goes to
        // ProductDetailResponseListener and an error to ProductErrorListener.
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("id", id);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST, ServerUrls.HotShopping_GetDetails,new JSONObject(postParams),
                new ProductDetailResponseListener(this), new ProductErrorListener(ProductDetailHotrobActivity.this));
        MyApplication.getmQueue().add(jsonRequest);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.ll_share:
                // Sharing needs a non-empty token; without one, login opens with type 3 and a
                // prompt toast, and nothing is shared.
                if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("type",3));
                    ToastManager.showToast("请先登陆");
                    return;
                }
                if (productDetailHotrob_bean == null) {
                    return;
                }
                // Falls back to an empty image URL when the product has no images.
                String imageUrl = "";
                if (null != productDetailHotrob_bean) {
                    if (productDetailHotrob_bean.getImagePathList().size() > 0) {
                        imageUrl = productDetailHotrob_bean.getImagePathList().get(0).getImagePath();
                    }
                }
                // The shared link carries the current user's UID as parentMemberId, and the
                // product title is the share title.
                ShareDialog.toShare(this,"我在优选商城发现了一个不错的商品，赶快来看看吧！","http://mob.shop.example/UserCenter/CheckMobile?parentMemberId="+AppPrefs.getUID(this),productDetailHotrob_bean.getTitle(), new UMImage(this,imageUrl));
                break;
            case R.id.btn_toSettlement:
                // Buying needs a loaded detail whose first image path is non-empty, because that
                // path becomes the cart item's image.
                if (productDetailHotrob_bean == null || productDetailHotrob_bean.getImagePathList().isEmpty() || productDetailHotrob_bean.getImagePathList().get(0).getImagePath().isEmpty()) {
                    return;
                }

                // The order screen receives one unit at the hot price with zero gold coins, type 8
                // and the hot-sale activity id.
                Intent intent = new Intent(this, CreateOrder_Activity.class);//去到订单界面
                intent.putExtra("order_count", 1);
                intent.putExtra("order_Cash", productDetailHotrob_bean.getHotPrice());
                intent.putExtra("order_Jinbi", 0);
                intent.putExtra("type",8);
                intent.putExtra("activityId",id);
                GouWuChe_Bean_New.ListBean bean = new GouWuChe_Bean_New.ListBean();
                bean.setShoppingCartNumber(1);
                bean.setProductId(""+product_id);
                bean.setImagePath(productDetailHotrob_bean.getImagePathList().get(0).getImagePath());
                bean.setExchangeGoldCount(0);
                bean.setMemberPrice(productDetailHotrob_bean.getHotPrice());
                bean.setTitle(productDetailHotrob_bean.getTitle());
                List<GouWuChe_Bean_New.ListBean> list = new ArrayList<GouWuChe_Bean_New.ListBean>();
                list.add(bean);
                // The single item sits in an ArrayList, which is Serializable, so the list can
                // travel as the data extra.
                intent.putExtra("data", (Serializable) list);
                startActivity(intent);
                break;
        }
    }


    /**
     * Created when the activity instance is constructed, with this activity passed in.
     */
    Handler handler = new DataErrorHandler(ProductDetailHotrobActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The support action bar is hidden before the content view is set.
        getSupportActionBar().hide();
        setContentView(R.layout.product_detail_activity_hotrob);
        // Missing extras default to 0 for both ids.
        id = getIntent().getIntExtra("id", 0);
        product_id = getIntent().getIntExtra("p_id",0);

        initView();
        // The list's refresh, with its animation, starts as soon as the views are bound.
        my_listview.startRefreshWithAnimation();
    }

    @Override
    protected void onDestroy() {
        // timerTask is still null if refreshUi never ran; otherwise the countdown it holds is
        // cancelled before the activity is destroyed.
        if (timerTask != null) {
            timerTask.cancel();
        }
        super.onDestroy();
    }


}
