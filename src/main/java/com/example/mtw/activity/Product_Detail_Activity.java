/*
 * Shows one exchangeable product. onCreate reads the product id from the launching Intent, then
 * sends three independent requests: the product detail, stock and delivery fee, and, only when a
 * token is stored, whether the product is a favourite. The detail response reaches refreshUi,
 * which fills the title, stock text, image banner, price and HTML description, then starts a
 * countdown kept in mc that onDestroy cancels. Taps are routed through onClick to instant
 * exchange, the cart screen, add-to-cart, favourite and share; exchange and add-to-cart are both
 * blocked unless kucun is above 0.
 */
package com.example.mtw.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.adapter.InfiniteBannerAdapter;
import com.example.mtw.bean.ExchangeProductDetail;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.customview.SelfWebView;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.e.share.ShareDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {

	/**
	 * Replaced in onCreate by the "product_id" extra; getKucun runs it through Integer.parseInt,
	 * so it must hold a decimal integer.
	 */
	private String product_id = "0";
	/**
	 * Lets only the first refreshUi call load the description HTML into the WebView.
	 */
	private boolean isFirst = true;
	private LinearLayout ll_title;
	private TextView product_detail_title;
	private TextView tv_detail_price;
	private TextView tv_kucun;
	private ViewPager product_detail_ViewPager;
	private TextView p_size_choice;
	private TextView p_color_choice;
	/**
	 * Null until refreshUi runs; the share branch of onClick checks for null, while the exchange
	 * branch expects it to be set.
	 */
	private ExchangeProductDetail resEntity;//宝贝详情实体
	private Button btn_addToCart;// 加入购物车
	private SelfWebView webView_detail;
	private TextView tv_title;
	private View ll_daojishi;
	private ImageView iv_youhuisong;// 优惠送图标
	private ImageView iv_close;// 购物车
	private LinearLayout ll_share;
	LinearLayout ll_shoucang;
	private ScrollView scroll_product;
	TextView tv_hour;// 时
	TextView tv_minute;// 分
	TextView tv_second;// 秒
	/**
	 * Created by setCountTimer and cancelled in onDestroy.
	 */
	ProductDetailCountdownTimer mc;
	TextView tv_car_count;//购物车数量以及角标
	WaitingDialog waitingDialog;
	TextView tv_yunfei;
	double yunfei;
	/**
	 * Starts at 0, so exchange and add-to-cart both refuse with a toast while it stays at 0 or
	 * below.
	 */
	int kucun = 0;//商品库存;

	/**
	 * Binds the layout's views and registers this activity as the click listener for back,
	 * settlement, size, colour, add-to-cart, cart icon, share and favourite, so it must run after
	 * setContentView.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void initView() {
		iv_close = (ImageView) findViewById(R.id.iv_close);
		// The iv_close view shows the cart image here, and onClick's iv_close case opens the cart.
		iv_close.setImageResource(R.mipmap.activity_gouwuche);
		iv_close.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		ll_title = (LinearLayout) findViewById(R.id.title);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		Button btn_settlement = (Button) findViewById(R.id.btn_toSettlement);
		btn_settlement.setOnClickListener(this);
		product_detail_title = (TextView) findViewById(R.id.product_detail_title);
		p_size_choice = (TextView) findViewById(R.id.p_size_choice);
		p_size_choice.setOnClickListener(this);
		p_color_choice = (TextView) findViewById(R.id.p_color_choice);
		p_color_choice.setOnClickListener(this);
		product_detail_ViewPager = (ViewPager) findViewById(R.id.product_detail_ViewPager);
		webView_detail = (SelfWebView) findViewById(R.id.webView_detail);
		tv_detail_price = (TextView) findViewById(R.id.tv_detail_price);
		btn_addToCart = (Button) findViewById(R.id.btn_addToCart);
		btn_addToCart.setOnClickListener(this);
		tv_hour = (TextView) findViewById(R.id.tv_hour);
		tv_minute = (TextView) findViewById(R.id.tv_minute);
		tv_second = (TextView) findViewById(R.id.tv_second);
		tv_kucun = (TextView) findViewById(R.id.tv_kucun);
		tv_car_count = (TextView) findViewById(R.id.tv_gouwuche_count);
		// Shows a stock of 0 until refreshUi writes the real value.
		tv_kucun.setText("库存：0");
		tv_yunfei = (TextView) findViewById(R.id.tv_yunfei);
		ll_daojishi = findViewById(R.id.ll_daojishi);
		iv_youhuisong = (ImageView) findViewById(R.id.iv_youhuisong);
		ll_share = (LinearLayout) findViewById(R.id.ll_share);
		ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
		ll_share.setOnClickListener(this);
		ll_shoucang.setOnClickListener(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail_activity);
		getSupportActionBar().hide();
		initView();
		Intent intent = getIntent();
		product_id = intent.getStringExtra("product_id");
		// A missing "type" extra reads as 0 and hides the countdown row, though refreshUi still
		// starts the timer.
		if (getIntent().getIntExtra("type", 0) == 0) {
			ll_daojishi.setVisibility(View.GONE);
		}
		// The three requests are not chained, so their responses can arrive in any order.
		downData();
		getKucun(product_id);
		if (!TextUtils.isEmpty(AppPrefs.getToken(this))) {
			isCollection();
		}
	}





	@Override
	protected void onRestart() {
		// Refreshes the badge from AppPrefs when the user comes back, for example from the cart.
		setTv_car_count();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The two-day countdown would otherwise keep ticking on this closed screen.
		if (mc != null) {
			mc.cancel();
		}
	}

	/**
	 * Banner image views, rebuilt from scratch on each refreshUi call.
	 */
	private List<ImageView> data;



	/**
	 * The dialog cannot be dismissed by an outside touch, and the request is handed to it through
	 * setRequest rather than added to the queue directly as getKucun does.
	 */
	private void downData() {
		waitingDialog = new WaitingDialog(this);
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.setHint("加载中");
		waitingDialog.show();
		Map<String, Object> mMap = new HashMap<String, Object>();
		mMap.put("id", product_id);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.Product_Detail_Url, new JSONObject(mMap),
				new ProductDetailLoadListener(this), new VolleyErrorListener(this, waitingDialog));
		// Skips showing the dialog if the activity is already finishing.
		if (!isFinishing()) {
			waitingDialog.setRequest(jsonRequest).show();
		}
	}

	/**
	 * The quantity is always 1; the login and stock checks return before any request is built.
	 */
	private void addToCart() {
		if ("".equals(AppPrefs.getToken(this))) {
			ToastManager.showToast("请先登录");
			return;
		}
		if (kucun <= 0) {
			ToastManager.showToast("库存不足，请稍后兑换");
			return;
		}
		WaitingDialog dialog = new WaitingDialog(this);
		Map<String, Object> map = TokenParams.PMap();
		map.put("productId", product_id);
		map.put("number", 1);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.AddShopCart_Url, new JSONObject(map),
				new AddToCartResponseListener(this, dialog), new VolleyErrorListener(this, dialog));
		dialog.setRequest(jsonRequest).show();
	}

	/**
	 * Adds the token and tokenType 1 to the map from TokenParams.PMap before sending the favourite
	 * request.
	 */
	public void collection_p() {
		if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
			ToastManager.showToast("请先登录");
			return;
		}
		WaitingDialog waitingDialog = new WaitingDialog(this);
		Map<String, Object> mMap = TokenParams.PMap();
		mMap.put("productId", product_id);
		mMap.put("tokenType", 1);
		mMap.put("token", AppPrefs.getToken(this));
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.CollectionProduct_Url, new JSONObject(mMap),
				new FavoriteResponseListener(this, waitingDialog), new VolleyErrorListener(this, waitingDialog));
		waitingDialog.setRequest(jsonRequest).show();
	}

	/**刷新商品的状态*/
	private void getKucun(String id) {
		// For id "15" the body is {"areaCode":"","productList":[{"productId":15,"quantity":1}]};
		// no waiting dialog is shown, so the error listener is built without one.
		Map<String, Object> map = new HashMap<>();
		map.put("areaCode", "");
		List<JSONObject> list = new ArrayList<>();
		Map<String, Object> map1 = new HashMap<>();
		map1.put("productId", Integer.parseInt(id));
		map1.put("quantity", 1);
		list.add(new JSONObject(map1));
		map.put("productList", new JSONArray(list));
		JSONObject jb = new JSONObject(map);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jb, new DeliveryFeeLoadListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);

	}

	/**
	 * Asks whether the product is already a favourite; onCreate calls it only when a token is
	 * stored.
	 */
	private void isCollection() {
		WaitingDialog waitingDialog = new WaitingDialog(this);
		Map<String, Object> mMap = TokenParams.PMap();
		mMap.put("productId", product_id);
		mMap.put("tokenType", 1);
		mMap.put("token", AppPrefs.getToken(this));
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.IsCollection_Url, new JSONObject(mMap),
				new CollectionResponseListener(this, waitingDialog), new VolleyErrorListener(this, waitingDialog));
		waitingDialog.setRequest(jsonRequest).show();
	}

	/**
	 * Sets the cart badge, then stores the parsed detail and fills the screen from it.
	 */
	final void refreshUi(ExchangeProductDetail resEntity) {
		setTv_car_count();
		this.resEntity = resEntity;
		product_detail_title.setText(this.resEntity.getTitle());
		tv_title.setText(this.resEntity.getTitle());
		tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tv_kucun.setText("库存：" + this.resEntity.getStock());
		data = new ArrayList<>();
		// Builds one full-size FIT_XY ImageView per image path, with R.drawable.empty as both the
		// placeholder and the error image.
		for (int i = 0; i < this.resEntity.getImagePathList().size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			MyApplication.setImage(this.resEntity.getImagePathList().get(i).getImagePath(), imageView,R.drawable.empty,R.drawable.empty);
			data.add(imageView);

		}
		// With no images the pager gets no adapter and stays empty.
		if (data.size() > 0) {
			InfiniteBannerAdapter infiniteBannerAdapter = new InfiniteBannerAdapter(data);
			product_detail_ViewPager.setAdapter(infiniteBannerAdapter);
		}
		String price = this.resEntity.getMemberPrice();
		// For example, memberPrice "12.5" with 500 gold shows "500金币" for exchange type 1, and
		// "¥12.5+500金币" plus the iv_youhuisong icon for any other type.
		if (resEntity.getExchangeType() == 1) {//全金币兑换
			tv_detail_price.setText(resEntity.getExchangeGoldCount() + "金币");
		} else {
			tv_detail_price.setText("¥" + price + "+" + resEntity.getExchangeGoldCount() + "金币");
			iv_youhuisong.setVisibility(View.VISIBLE);
		}
		// Starts cookie syncing and drops session cookies before the WebView is set up.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();

		WebSettings webSettings = webView_detail.getSettings();
		String html = this.resEntity.getDescribe();
		// Caching is turned off and the WebView cache, history and form data are cleared, so the
		// description is not taken from earlier content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDisplayZoomControls(true);
		webSettings.setSupportZoom(true);
		webView_detail.clearCache(true);
        webView_detail.clearHistory();
        webView_detail.clearFormData();
		getCacheDir().delete();
		if (isFirst) {
			webSettings.setDefaultTextEncodingName("UTF-8");
			// The charset is given in the MIME type, so the encoding argument is null.
			webView_detail.loadData(html, "text/html; charset=UTF-8", null);
			isFirst = false;
		}
		// The two fixed timestamps are exactly two days apart, so the countdown lasts 172,800,000
		// ms.
		setCountTimer("2016-01-01 10:00:00", "2016-01-03 10:00:00");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_toSettlement:// 立即兑换
				// Exchange is refused while stock is 0 or below.
				if (kucun <= 0) {
					ToastManager.showToast("库存不足，请稍后兑换");
					return;
				}
				// The cart bean needs the first image path, so a product with no images makes this
				// button do nothing.
				if (!resEntity.getImagePathList().isEmpty()) {
					Intent intent = new Intent(Product_Detail_Activity.this, CreateOrder_Activity.class);
					intent.putExtra("order_count", 1);
					// Type 2 passes the member price as cash together with the gold; any other
					// type passes 0 cash and only the gold.
					if (resEntity.getExchangeType() == 2) {
						intent.putExtra("order_Cash", Double.parseDouble(resEntity.getMemberPrice()));
						intent.putExtra("order_Jinbi", resEntity.getExchangeGoldCount());
					} else {
						intent.putExtra("order_Cash", 0);
						intent.putExtra("order_Jinbi", resEntity.getExchangeGoldCount());
					}
					// Wraps the product as a single cart bean with quantity 1 and passes it as a
					// Serializable list under "data".
					GouWuChe_Bean_New.ListBean bean = new GouWuChe_Bean_New.ListBean();
					bean.setShoppingCartNumber(1);
					bean.setProductId(resEntity.getId() + "");
					bean.setImagePath(resEntity.getImagePathList().get(0).getImagePath());
					bean.setExchangeGoldCount(resEntity.getExchangeGoldCount());
					bean.setMemberPrice(Double.parseDouble(resEntity.getMemberPrice()));
					bean.setTitle(resEntity.getTitle());
					List<GouWuChe_Bean_New.ListBean> listBeans = new ArrayList<>();
					listBeans.add(bean);
					intent.putExtra("data", (Serializable) listBeans);
					startActivity(intent);
				}
				break;
			case R.id.iv_close://进入购物车
				// Opens MainActivity with "type" 2 to reach the cart.
				Intent mInent = new Intent(this, MainActivity.class);
				mInent.putExtra("type", 2);
				startActivity(mInent);
				break;
			case R.id.btn_addToCart://加入购物车
				addToCart();
				break;
			case R.id.ll_shoucang:
				collection_p();
				break;
			case R.id.ll_share:
				// Sharing needs a login; without a token the user is sent to LoginActivity with
				// "type" 3.
				if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
					Intent intent2 = new Intent(this, LoginActivity.class);
					intent2.putExtra("type", 3);
					startActivity(intent2);
					ToastManager.showToast("请先登陆");
				} else {
					// Stays empty when the detail has not loaded or has no images.
					String imgUrl = "";
					if (resEntity != null && resEntity.getImagePathList().size() > 0) {
						imgUrl = resEntity.getImagePathList().get(0).getImagePath();
					}
					// The shared link carries the current user's id as parentMemberId.
					ShareDialog.toShare(Product_Detail_Activity.this, "用乐享金币免费兑换" + tv_title.getText().toString() + ",你也一直来兑换吧!", "http://mobile.shop.example/UserCenter/CheckMobile?parentMemberId=" + AppPrefs.getUID(this), tv_title.getText().toString(), new UMImage(this, imgUrl));

				}
				break;
			default:
				break;
		}
	}

	/**
	 * Parses both times with the 12-hour "hh" pattern and counts down their difference in
	 * milliseconds, ticking once per second; if a string fails to parse, its calendar keeps the
	 * current time from Calendar.getInstance.
	 */
	public void setCountTimer(String time1, String time2) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		try {
			c1.setTime(sdf.parse(time1));
			c2.setTime(sdf.parse(time2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Despite its name, holds a span in milliseconds, not a count of days.
		long day = (c2.getTimeInMillis() - c1.getTimeInMillis());
		mc = new ProductDetailCountdownTimer(this, day, 1000);
		mc.start();

	}

	/**
	 * Reads the cart count from AppPrefs; called from refreshUi and onRestart.
	 */
	public void setTv_car_count() {
		int count = AppPrefs.getCartCount(this);
		// A count of 0 hides the badge and any other count shows it; the text is still set either way.
		if (count == 0) {
			tv_car_count.setVisibility(View.GONE);
		} else {
			tv_car_count.setVisibility(View.VISIBLE);
		}
		// The count is turned into a String first, because setText with an int would treat it as a
		// resource id.
		tv_car_count.setText(count + "");
	}


}
