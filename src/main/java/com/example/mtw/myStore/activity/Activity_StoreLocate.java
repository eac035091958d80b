/*
 * Shows and edits the location of an existing store. On creation it posts the account token to
 * GetShopLocation, and the reply goes to LocationListener. Map taps and geocoded address searches
 * are routed through listeners that hold this activity. setMaplatLng records the point in
 * shopPoint, redraws the single marker and info window, recentres the map and requests a reverse
 * lookup. Saving uploads shopPoint with the typed address through DataGetter.
 */
package com.example.mtw.myStore.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_StoreLocate extends AutoLayoutActivity implements View.OnClickListener {
	private MapView mapView;
	private Bitmap bm;
	private BaiduMap mBaiduMap;
	private GeoCoder geoCoder;
	private BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ico_mark);// 设置覆盖物图标
	// 坐标数组
	double[] shopPoint = new double[]{0,0};
	EditText et_addr;
	TextView et_province, et_city,et_area;
	private String address ;
	private String city = "全国";
	boolean isDingwei = false;
	private Overlay marker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_location_layout);
		// Address passed in the starting intent; uploadShopLocation later replaces it with the
		// edit box text.
		address = getIntent().getStringExtra("address");
		getSupportActionBar().hide();
		initView();
		//位图
		bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_mark);
		// The location request is queued after initView, so the geocoder, map and fields already
		// exist when anything responds.
		getShopLocation();
	}

	final void Toast(String msg) {
		ToastManager.showToast(msg);
	}

	private void getShopLocation() {
		Map<String, Object> map = new HashMap<>();
		map.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(map);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ApiEndpoints.GetShopLocation, jsonObject,
				new LocationListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);
	}

	@TargetApi(16)
	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("店铺定位");
		final AutoLinearLayout layout = (AutoLinearLayout) findViewById(R.id.share);
		View view = LayoutInflater.from(this).inflate(R.layout.btn_add, null);
		view.findViewById(R.id.tv).setBackground(null);
		((TextView) view.findViewById(R.id.tv)).setText("保存");
		((TextView) view.findViewById(R.id.tv)).setTextSize(20);
		layout.addView(view);
		layout.setOnClickListener(this);
		et_addr = (EditText) findViewById(R.id.et_addr);
		et_province = (TextView) findViewById(R.id.et_province);
		et_city = (TextView) findViewById(R.id.et_city);
		et_area = (TextView) findViewById(R.id.et_area);
		mapView = (MapView) findViewById(R.id.mapview);
		mapView.removeViewAt(3);
		mapView.removeViewAt(2);
		mapView.removeViewAt(1);
		// 获取地图对象
		mBaiduMap = mapView.getMap();
		// 设置地图缩放
		MapStatusUpdate zoom = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(16).build());
		mBaiduMap.setMapStatus(zoom);
		// 对手点击地图做出的操作，建立一个覆盖物
		mBaiduMap.setOnMapClickListener(new StoreLocateMapClickListener(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new StoreLocateGeoCoderListener(this));
	}

	private void searchOnMap() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		geoCoder.geocode(new GeoCodeOption().city(et_city.getText().toString()).address(et_addr.getText().toString()));
	}

	final void setMaplatLng(LatLng lng){
		shopPoint[0] = lng.latitude;
		shopPoint[1] = lng.longitude;
		DecimalFormat decimalFormat=new DecimalFormat("0.0000");
		// The reverse lookup result returns asynchronously to StoreLocateGeoCoderListener.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(lng));
		// Removing the old overlay first keeps at most one marker on the map.
		if (marker !=null) {
			marker.remove();
		}
		// 给地图创建一个新的覆盖物图标
		MarkerOptions markerOptions = new MarkerOptions().position(lng).icon(bitmap);
		// 显示覆盖物图标
		//在地图上显示此覆盖物
		marker = mBaiduMap.addOverlay(markerOptions);
		// 文本弹出窗口
		View popView = LayoutInflater.from(this)
				.inflate(R.layout.store_location_popview, null);
		popView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
		// The window is offset by bm.getHeight()*2+5, giving 85 for a 40-pixel icon. bm is decoded
		// in onCreate after initView, so it must be set before the first point arrives.
		InfoWindow infoWindow = new InfoWindow(popView, lng, bm.getHeight() * 2 + 5);
		TextView shoplat = (TextView) popView.findViewById(R.id.store_location_lat);
		TextView shoplng = (TextView) popView.findViewById(R.id.store_location_lng);
		shoplat.setText("经度：" + decimalFormat.format(lng.longitude));
		shoplng.setText("纬度：" + decimalFormat.format(lng.latitude));
		mBaiduMap.showInfoWindow(infoWindow);
		MapStatusUpdate mapStatus = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(lng).build());
		// 地图移动
		mBaiduMap.animateMapStatus(mapStatus);
	}

	/**
	 * Receives the outcome of the DataGetter request made by uploadShopLocation.
	 */
	NetworkCommunicationListener onNetCommunicateListener = new StoreLocateDataListener(this);

	private void uploadShopLocation(){
		DataGetter dataGetter = new DataGetter();
		dataGetter.setOnNetworkCommunicationListener(onNetCommunicateListener);
		address = et_addr.getText().toString();
		// An empty street address stops the save with a toast; province, city and area are not
		// checked.
		if (TextUtils.isEmpty(address)) {
			Toast("请输入详细地址");
		}else {
			Map map = new HashMap();
			map.put("token", UserAccount.getInstance().getToken());
			// x carries the latitude and y the longitude, both taken from shopPoint.
			map.put("x", shopPoint[0]);
			map.put("y", shopPoint[1]);
			map.put("address",
					et_province.getText().toString() + et_city.getText().toString() + et_area.getText().toString() + address);
			dataGetter.getNewData(ApiEndpoints.UploadShopLocation, map);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key code is checked, not the action, so a search runs for every Enter key event
		// dispatched to this activity; the event is still passed on.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			searchOnMap();
		}
		return super.dispatchKeyEvent(event);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			// The share header is the save button built in initView.
			case R.id.share:
				uploadShopLocation();
				break;
			case R.id.tv_tolocate :
				searchOnMap();
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the geocoder, both bitmaps and the map overlays, then destroys the map view.
		geoCoder.destroy();
		bitmap.recycle();
		bitmap = null;
		bm.recycle();
		bm = null;
		mBaiduMap.clear();
		mapView.onDestroy();
		System.gc();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
