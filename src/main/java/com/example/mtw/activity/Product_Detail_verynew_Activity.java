/*
 * Shows one product that is exchanged for gold coins or for cash plus coins, chosen by the
 * "product_id" intent extra. onCreate finds the toolbar and bottom-bar views and requests the
 * delivery fee. It then inserts a refreshable list whose refresh callback goes to
 * ProductDetailRefreshListener, and asks whether the product is collected when a token is stored.
 * Network replies go to listener classes built with this activity. refreshUi reads
 * product_detail_bean and the views located by initView, so both must be set before it runs. The
 * kucun field gates both add-to-cart and exchange.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ExchangeProductDetail;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.ProductImage;
import com.example.mtw.customview.ChildViewPager;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.adapter.BannerPagerAdapter;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_Detail_verynew_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * List inside the empty view inflated in onCreate; its refresh and adapter callbacks go to
     * ProductDetailRefreshListener and ProductDetailAdapter.
     */
    RefreshableListView mRefreshableListView;
    /**
     * Image URL used by the last share: the first product image, or an empty string when no detail
     * or no image is loaded.
     */
    private String finalImgurl;
    private RadioButton rb_shoucang;
    private RadioButton rb_share;
    private TextView tv_addcar;
    private TextView tv_duihuan;
    private TextView tv_title;
    private ChildViewPager product_detail_viewPager;

    private TextView product_detail_title;
    private TextView product_detail_price;
    private TextView tv_product_kucun;
    private TextView product_detail_cut;
    TextView tv_fei;
    private WebView webView_detail;
    LinearLayout llDot;
    int prePosition;
    View view;

    private String product_id;
    List<ProductImage> list = new ArrayList<>();
    private List<ImageView> data = new ArrayList<>();
    /**
     * Lets only the first refreshUi call load the HTML description into the WebView; later calls
     * leave the page as it is.
     */
    private boolean isFirst = true;
    ExchangeProductDetail product_detail_bean;
    Handler handler = new ProductDetailHandler(this);
    private FrameLayout fl_shopcar;
    private View empty_view;
    /**
     * Delivery fee printed by refreshUi; it is 0.0 until something assigns it.
     */
    double yunfei;
    /**
     * Banner URLs; setViewPagerImager appends to this list and never clears it, so each call adds
     * the product images again.
     */
    private List<String> imagePathurl = new ArrayList<>();
    FrameLayout fl_add;
    TextView tv_gouwuche_count;
    /**
     * Stock count; at 0 or below, both add-to-cart and exchange show the out-of-stock toast
     * instead of acting.
     */
    int kucun;
    /**
     * 增加到购物车
     */
    private void addToCart() {
        // An empty stored token means not logged in, so the user is sent to login and no request
        // is sent.
        if ("".equals(AppPrefs.getToken(this))) {
            toLoginActivity();
        } else {
            if (kucun > 0) {
                // The same WaitingDialog goes to the success and error listeners. The request is
                // handed to the dialog through setRequest rather than added to the queue in this
                // method.
                WaitingDialog dialog = new WaitingDialog(this);
                // PMap supplies the base parameters; number is fixed at 1, so each tap adds one
                // unit.
                Map map = TokenParams.PMap();
                map.put("productId", product_id);
                map.put("number", 1);
                JSONObject jsonObjectRequest = new JSONObject(map);
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.AddShopCart_Url, jsonObjectRequest, new ProductDetailAddCartListener(this, dialog), new VolleyErrorListener(this, dialog));
                dialog.setRequest(request).show();
            } else {
                ToastManager.showToast("库存不足，请稍后兑换");
            }
        }
    }

    /**
     * Finds views in the activity's own layout and routes their clicks to onClick; the cart badge
     * starts hidden until setTv_car_count decides.
     */
    private void fristInitView() {
        fl_add = (FrameLayout) findViewById(R.id.fl_add);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rb_shoucang = (RadioButton) findViewById(R.id.rb_shoucang);
        rb_shoucang.setOnClickListener(this);
        rb_share = (RadioButton) findViewById(R.id.rb_share);
        rb_share.setOnClickListener(this);
        tv_addcar = (TextView) findViewById(R.id.tv_addcar);
        tv_addcar.setOnClickListener(this);
        tv_duihuan = (TextView) findViewById(R.id.tv_duihuan);
        tv_duihuan.setOnClickListener(this);
        fl_shopcar = (FrameLayout) findViewById(R.id.fl_shopcar);
        fl_shopcar.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_gouwuche_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        tv_gouwuche_count.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts a body like {"areaCode":"","productList":[{"productId":123,"quantity":1}]} for a
     * single unit. Integer.parseInt throws NumberFormatException if product_id is null or not
     * numeric, and this runs from onCreate.
     */
    private void getYyunfei(String product_id) {
        Map map = new HashMap<>();
        map.put("areaCode", "");
        List<JSONObject> countlist = new ArrayList<>();
        Map map1 = new HashMap();
        map1.put("productId", Integer.parseInt(product_id));
        map1.put("quantity", 1);
        countlist.add(new JSONObject(map1));
        map.put("productList", new JSONArray(countlist));
        JSONObject jsonObjectRequest = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jsonObjectRequest, new ProductDetailDeliveryListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Looks views up in the given view rather than the activity layout, so it must receive the
     * inflated header view, and it must run before refreshUi.
     */
    final void initView(View view) {
        product_detail_viewPager = (ChildViewPager) view.findViewById(R.id.product_detail_ViewPager);
        llDot = (LinearLayout) view.findViewById(R.id.ll_product_point);
        product_detail_title = (TextView) view.findViewById(R.id.product_detail_title);
        product_detail_price = (TextView) view.findViewById(R.id.product_detail_price);
        tv_product_kucun = (TextView) view.findViewById(R.id.tv_product_kucun);
        product_detail_cut = (TextView) view.findViewById(R.id.product_detail_cut);
        tv_fei = (TextView) view.findViewById(R.id.tv_fei);
        webView_detail = (WebView) view.findViewById(R.id.webView_detail);
    }

    /**
     * 请求服务器，看是否已经收藏了
     */
    private void isCollection() {
        // Besides the PMap parameters, the token is sent explicitly with tokenType 1; the reply
        // goes to ProductDetailCollectionCheckListener.
        Map map = TokenParams.PMap();
        map.put("productId", product_id);
        map.put("tokenType", 1);
        map.put("token", AppPrefs.getToken(this));
        JSONObject jsonObjectRequest = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.IsCollection_Url, jsonObjectRequest, new ProductDetailCollectionCheckListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Needs a non-null product_detail_bean and the views from initView; the cart badge is
     * refreshed first.
     */
    final void refreshUi() {
        setTv_car_count();
        tv_title.setText(product_detail_bean.getTitle());
        product_detail_title.setText(product_detail_bean.getTitle());
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);                     //跑马灯
        tv_product_kucun.setText("库存:" + product_detail_bean.getStock());
        // yunfei is whatever value is stored when this runs. A delivery response arriving later
        // updates tv_fei itself.
        tv_fei.setText("快递费:" + yunfei + "元");
        setViewPagerImager();
        // Used only by the cash-plus-coins format below.
        String price = product_detail_bean.getMemberPrice();
        //兑换类型(1:金币兑换 2:现金+金币兑换)
        if (product_detail_bean.getExchangeType() == 1) {
            product_detail_price.setText("" + product_detail_bean.getExchangeGoldCount() + "金币");
            product_detail_cut.setText(product_detail_bean.getMarketPrice() + "元");
        } else {
            product_detail_price.setText("¥" + price + "+" + product_detail_bean.getExchangeGoldCount() + "金币");
            product_detail_cut.setText(product_detail_bean.getMarketPrice() + "元");
        }
        // OR-ing the flag keeps the paint flags already set and adds the strike-through.
        product_detail_cut.setPaintFlags(product_detail_cut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Cookie syncing is set up and session cookies are removed before the description loads.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();

        CookieManager.getInstance().removeSessionCookie();
        WebSettings settings = webView_detail.getSettings();
        // This value is passed to loadData as the HTML body itself, not opened as a URL.
        String webUrl = product_detail_bean.getDescribe();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);
        webView_detail.clearCache(true);             //清除网页的缓存
        webView_detail.clearHistory();
        webView_detail.clearFormData();             //清除自动完成表单
        // File.delete removes a directory only when it is empty, so a non-empty cache directory
        // stays.
        getCacheDir().delete();                     //尝试删除缓存目录
        // Only the first call sets the encoding and loads the page; loadData is given the charset
        // in its MIME type and a null encoding.
        if (isFirst) {
            settings.setDefaultTextEncodingName("UTF-8");
            webView_detail.loadData(webUrl, "text/html; charset=UTF-8", null);
            isFirst = false;
        }
    }

    /**
     * Sets the banner adapter and page listener, then adds one dot per image to llDot, which is
     * also never cleared here.
     */
    private void setViewPagerImager() {
        for (int i = 0; i < product_detail_bean.getImagePathList().size(); i++) {
            String image = product_detail_bean.getImagePathList().get(i).getImagePath();
            imagePathurl.add(image);
        }
        product_detail_viewPager.setAdapter(new BannerPagerAdapter(imagePathurl, this));
        product_detail_viewPager.setOnPageChangeListener(new ProductBannerPageListener(this));//页面滑动监听
        for (int i = 0; i < imagePathurl.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.point_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With 3 images, dot 0 stays enabled with no margin, and dots 1 and 2 are disabled
            // with a 10px left margin, so point_selector can mark the current page.
            if (i > 0) {
                params.leftMargin = 10;
                iv.setEnabled(false);
            }
            iv.setLayoutParams(params);
            llDot.addView(iv);
        }
    }
    /**
     * 收藏
     */
    final void shoucang() {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first; view_yishoucang follows the same steps.
        rb_shoucang.setText("收藏");
        Drawable drawable = getResources().getDrawable(R.drawable.ico_shoucang);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rb_shoucang.setCompoundDrawables(null, drawable, null, null);
    }
    /**
     * 跳到登录界面
     */
    private void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class).putExtra("type", 4));
    }
    /**
     * 已收藏
     */
    final void view_yishoucang() {
        rb_shoucang.setText("已收藏");
        Drawable drawable = getResources().getDrawable(R.drawable.ico_yishoucang);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rb_shoucang.setCompoundDrawables(null, drawable, null, null);
    }
    /**
     * 收藏
     */
    public void collection_p() {
        // TextUtils.isEmpty sends both a null and an empty token to login.
        if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
            toLoginActivity();
        } else {
            Map map = TokenParams.PMap();
            map.put("productId", product_id);
            map.put("tokenType", 1);
            map.put("token", AppPrefs.getToken(this));
            JSONObject jsonObjectRequest = new JSONObject(map);
            // Sent to CollectionProduct_Url; ProductDetailCollectListener handles the reply.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.CollectionProduct_Url, jsonObjectRequest, new ProductDetailCollectListener(this), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }
    }

    /**
     * 网络请求
     */
    public void downloard_network() {
        // Clears list before asking again; the body is only {"id": product_id}, with no token.
        // Replies go to ProductDetailResponseListener2, and failures go to
        // ProductDetailErrorListener.
        list.clear();
        Map map = new HashMap();
        map.put("id", product_id);
        JSONObject jsonObjectRequest = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Product_Detail_Url, jsonObjectRequest, new ProductDetailResponseListener2(this),
                new ProductDetailErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        // A click is dropped whenever isFastClick(500) returns true.
        if (!FastClickGuard.isFastClick(500)) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.fl_shopcar:
                    startActivity(new Intent(this, MainActivity.class).putExtra("type", 2));
                    break;
                case R.id.rb_shoucang:
                    collection_p();
                    break;
                case R.id.rb_share:
                    if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
                        startActivity(new Intent(this, LoginActivity.class).putExtra("type", 4));
                        return;
                    }
                    // The share link carries the user's UID as parentMemberId, and the share text
                    // and title come from tv_title's current text.
                    String imgurl = "";
                    if (product_detail_bean != null && product_detail_bean.getImagePathList().size() > 0)
                        imgurl = product_detail_bean.getImagePathList().get(0).getImagePath();
                    finalImgurl = imgurl;
                    ShareDialog.toShare(this, "用乐享购金币免费兑换" + tv_title.getText().toString() + ",你也一直来兑换吧!", "http://mob.shop.example/UserCenter/CheckMobile?parentMemberId=" + AppPrefs.getUID(this), tv_title.getText().toString(), new UMImage(this, imgurl));

                    break;
                case R.id.tv_addcar:              //增加到购物车
                    addToCart();
                    break;
                case R.id.tv_duihuan:               //兑换
                    // Besides stock, at least one image is required because image 0 is copied into
                    // the order item; without images the tap does nothing.
                    if (kucun > 0) {
                        if (!product_detail_bean.getImagePathList().isEmpty()) {
                            Intent intent1 = new Intent(this, CreateOrder_Activity.class);
                            intent1.putExtra("order_count", 1);
//        需要传商品名字(title)，图片地址(imagepath), 兑换的金币(exchangegoldcount)，兑换的现金(memberprice)
                            if (product_detail_bean.getExchangeType() == 2) {
                                intent1.putExtra("order_Cash", Double.parseDouble(product_detail_bean.getMemberPrice()));
                                intent1.putExtra("order_Jinbi", product_detail_bean.getExchangeGoldCount());
                            } else {
                                intent1.putExtra("order_Cash", 0);
                                intent1.putExtra("order_Jinbi", product_detail_bean.getExchangeGoldCount());
                            }
                            // Wraps the product as a one-element list of cart-item beans with
                            // quantity 1, passed as Serializable under "data". parseDouble on
                            // memberPrice runs for every exchange type and throws if the price is
                            // null or not numeric.
                            GouWuChe_Bean_New.ListBean product_bean = new GouWuChe_Bean_New.ListBean();
                            product_bean.setShoppingCartNumber(1);
                            product_bean.setProductId(product_detail_bean.getId() + "");
                            product_bean.setImagePath(product_detail_bean.getImagePathList().get(0).getImagePath());
                            product_bean.setExchangeGoldCount(product_detail_bean.getExchangeGoldCount());
                            product_bean.setMemberPrice(Double.parseDouble(product_detail_bean.getMemberPrice()));
                            product_bean.setTitle(product_detail_bean.getTitle());
                            List<GouWuChe_Bean_New.ListBean> l = new ArrayList<>();
                            l.add(product_bean);
                            intent1.putExtra("data", (Serializable) l);
                            startActivity(intent1);
                        }
                    } else ToastManager.showToast("库存不足，请稍后兑换");
                    break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // product_id is read before any request is built, because getYyunfei and the later
        // requests use it.
        product_id = getIntent().getStringExtra("product_id");
        setContentView(R.layout.product_detail_verynew_activity);
        fristInitView();
        getYyunfei(product_id);
        // empty_view is null only on the first pass; the inflated view is added to fl_add, and
        // startRefreshWithAnimation begins the first refresh.
        if (empty_view == null) {
            empty_view = LayoutInflater.from(this).inflate(R.layout.orderdetailempty_layout_view, null);
            mRefreshableListView = (RefreshableListView) empty_view.findViewById(R.id.rlv_nowifi);
            fl_add.addView(empty_view);
            mRefreshableListView.setOnDataCallListener(new ProductDetailRefreshListener(this));
            mRefreshableListView.setAdapter(new ProductDetailAdapter(this));
            mRefreshableListView.startRefreshWithAnimation();
        }
        // The collection state is queried only for a logged-in user.
        if (!TextUtils.isEmpty(AppPrefs.getToken(Product_Detail_verynew_Activity.this)))
            isCollection();
    }
    /**
     * ErrorRunnable runs on a new background thread, not the main thread, so it must not touch
     * views directly.
     */
    final void SetError() {
        new Thread(new ErrorRunnable(this)).start();
    }
    /**
     * The badge text is always set, but it is shown only for a nonzero stored count; for example,
     * 3 shows "3", and 0 stays hidden.
     */
    public void setTv_car_count() {
        int carCount = AppPrefs.getCartCount(this);
        if (carCount == 0) {
            tv_gouwuche_count.setVisibility(View.INVISIBLE);
        } else {
            tv_gouwuche_count.setVisibility(View.VISIBLE);
        }
        tv_gouwuche_count.setText(carCount + "");
    }
}
