/*
 * Runs a form for creating a chain-share activity: on start it posts a brand-list request, and the
 * brand arrow and the product row open drop-down popups. The two date rows open a calendar picker,
 * and the add button checks the form before posting the activity. Responses go to separate
 * listener classes built with this activity, so they can reach its package-visible fields such as
 * product_list, brand_list, brand_id and mPopup. Every click also hides the soft keyboard, and so
 * does a touch-down that no view handles.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.PhoneListAdapter;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.DateUtil;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_YingXiao_LianShi_Add extends AutoLayoutActivity implements View.OnClickListener {

	private ImageView iv_brand_pinpai;
	private TextView tv_changpin;
	EditText et_huodong_shichang;
	EditText et_huodong_xiaoshoujia;
	private EditText et_jiangjinA;
	private EditText et_jiangjinB;
	private EditText et_jiangjinC;
	private TextView title;
	private Button btn_tianjia;

	/**
	 * Pattern that compareTime uses to turn the start and end texts into a duration, so both date
	 * texts must be in this form for the check to pass.
	 */
	private static final String style = "yyyy/MM/dd";
	 /**
	  * Taken once in initEvent, so every date picker opens relative to the day the screen was set
	  * up, not the current day.
	  */
	 Calendar localCalendar;
	AutoCompleteTextView tv_pinpai;
	private RelativeLayout rl_showarrow;
	private boolean confim;
	private TextView tv_start;
	private TextView tv_end;
	int dayOfMonth;
	/**
	 * Day of month offered as the end date's default; showtime sets it to today plus six each time
	 * it runs.
	 */
	private int timeend;
	private InputMethodManager manager;
	/**
	 * Brand entries as maps; showPopup reads their "name" and "id" keys, so each entry needs both,
	 * with an id that parses as an int.
	 */
	List<Map<String, String>> product_list = new ArrayList<>();
	List<LianShiBrandItem> brand_list = new ArrayList<>();
	PopupWindow mPopup;
	ListView lv_brand;
	/**
	 * Sent as "productId" in the create request.
	 */
	int brand_id;
	/**
	 * Holds the id of the brand whose name matches the typed brand text, and is sent as "brandId"
	 * in the product-list request.
	 */
	int product_Id;
	private String pinpainame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.yingxiao_lianshi_activity);
		// initView must run before initEvent, which attaches listeners to the views it looks up;
		// initData then sets the title and starts the brand request.
		initView();
		initEvent();
		initData();
	}

	private void initData() {
		title.setText("创建活动");
		downPinPaiData();
	}
    /*品牌列表*/
	private void downPinPaiData(){
    	    Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("token", UserAccount.getInstance().getToken());
			maps.put("tokenType", 2);
	    //1.品牌列表请求参数
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.StoreProductBrand_GetList, new JSONObject(maps),new LianShiAddProductListListener(this)
        , new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);
	}
	/*选择产品列表*/
	private void downSelectorChanPinData(){
    	Map<String,Object>maps_selector_changping=new HashMap<>();
    	maps_selector_changping.put("token",UserAccount.getInstance().getToken());
	    maps_selector_changping.put("tokenType",2);
	    // product_Id is set only by showPopup's name match; before any match the default 0 is
	    // sent.
	    maps_selector_changping.put("brandId", product_Id);
	    //2.产品线列表请求参数
	    JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetListByBrandID, new JSONObject(maps_selector_changping),new LianShiAddBrandListListener(this)
			    , new VolleyErrorListener(this));
	    MyApplication.getmQueue().add(jsonRequest);
   }

	private void initEvent() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_tianjia).setOnClickListener(this);
		iv_brand_pinpai.setOnClickListener(this);
			rl_showarrow.setOnClickListener(this);
			tv_start.setOnClickListener(this);
			tv_end.setOnClickListener(this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, the same service that
        // keyboardshow fetches.
        this.manager = (InputMethodManager)getSystemService("input_method");
		localCalendar = Calendar.getInstance();

    }

	private void initView() {
		title = (TextView) findViewById(R.id.title);
		tv_pinpai = (AutoCompleteTextView) findViewById(R.id.tv_pinpai);
		iv_brand_pinpai = (ImageView) findViewById(R.id.iv_brand_pinpai);
		tv_changpin = (TextView) findViewById(R.id.tv_changpin);
		rl_showarrow = (RelativeLayout) findViewById(R.id.rl_showarrow);
		et_huodong_shichang = (EditText) findViewById(R.id.et_huodong_shichang);
		et_huodong_xiaoshoujia = (EditText) findViewById(R.id.et_huodong_xiaoshoujia);
		btn_tianjia = (Button) findViewById(R.id.btn_tianjia);
		et_jiangjinA = (EditText) findViewById(R.id.et_jiangjinA);
		et_jiangjinB = (EditText) findViewById(R.id.et_jiangjinB);
		et_jiangjinC = (EditText) findViewById(R.id.et_jiangjinC);
		tv_start = (TextView) findViewById(R.id.tv_start);
		tv_end = (TextView) findViewById(R.id.tv_end);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_brand_pinpai:
			// The raw casts pass both the map list and the item list to the same adapter
			// constructor.
			showPopup(tv_pinpai, new PhoneListAdapter(getBaseContext(), (List) product_list),R.id.tv_pinpai);
				break;
		case R.id.rl_showarrow:
			// The product popup needs a brand first; an empty or whitespace-only brand shows a
			// dialog instead.
			if(TextUtils.isEmpty(tv_pinpai.getText().toString().trim())){
				SingleButtonDialog dialo = new SingleButtonDialog(this);
				dialo.setHint("品牌不能为空请选择品牌").show();
			}else{
				showPopup(tv_changpin, new PhoneListAdapter(getBaseContext(), (List) brand_list), R.id.iv_brand_changpin);
			}
			break;
		case R.id.tv_start:
			showtime(tv_start, true);
			break;
		case R.id.tv_end:
			showtime(tv_end, false);
			// showtime recomputes timeend on every call, so this value only lasts until the next
			// picker opens.
			timeend=-6;
			break;
		case R.id.btn_tianjia:
			confimPager();
			break;
		case R.id.back:
			finish();
			break;
		}
		// Runs after every click, back included, so the keyboard is hidden whatever was tapped.
		keyboardshow();
	}
	  //键盘的隐藏
    private void keyboardshow(){
    	// peekDecorView returns null before the window has a decor view, and then nothing is
    	// hidden.
    	View view = getWindow().peekDecorView();//获取顶层的View
		if(view !=null){
		InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(),0);
	}
    }

	/*
	 * 显示时间控件
	 */
	private void showtime(final TextView view, final Boolean isStart) {
         int today=  localCalendar.get(Calendar.DAY_OF_MONTH);
	     // Example: on the 10th the start picker opens on day 10 and the end picker on day 16, six
	     // days later, which is the shortest span compareTime accepts.
	     timeend=today+6;
		CalendarDatePickerDialog localCalendarDatePickerDialog = new CalendarDatePickerDialog(this,
				new LianShiAddDateSetListener(this,view,isStart), localCalendar.get(Calendar.YEAR),
				localCalendar.get(Calendar.MONTH), isStart?today:timeend);
		localCalendarDatePickerDialog.show();
	}

	private void showPopup(final TextView view, BaseAdapter mAdapter_brand,final int result) {
		//遍历品牌列表，找到已选品牌后加载其产品列表
		String name= tv_pinpai.getText().toString().trim();
		// Each brand whose name equals the trimmed typed text sets product_Id and starts a product
		// request, so a repeated name sends one request per match and the last match's id stays.
		for(int i=0;i<product_list.size();i++){
			String pinpainame= product_list.get(i).get("name");
			if(pinpainame.equals(name)){
			    this.pinpainame=pinpainame;
			    product_Id=Integer.parseInt(product_list.get(i).get("id"));
			    downSelectorChanPinData();
			}
		}
		lv_brand = new ListView(this);
		lv_brand.setAdapter(mAdapter_brand);
		lv_brand.setOnItemClickListener(new LianShiAddItemClickListener(this,view));
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// The popup is a quarter of the screen height; for example, 1920 pixels gives 480.
		int screenHeigh = wm.getDefaultDisplay().getHeight();
		// Passing true makes the popup focusable so the list can take clicks and the back key.
		mPopup = new PopupWindow(lv_brand, view.getWidth(), screenHeigh / 4, true);
		mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
		mPopup.setOutsideTouchable(true);// 点击PopupWindow之外的区域时关闭
		mPopup.showAsDropDown(view);
		brand_list.clear();//清空
	}

	/*创建活动*/
    private void creatBrandActivity(){
		//1.请求参数
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("token", UserAccount.getInstance().getToken());
		// tokenType goes as the string "2" here, while the two list requests send the number 2.
		maps.put("tokenType", "2");
		//---活动参数
		Map<String, Object> children=new HashMap<>();
	    children.put("productId",brand_id);
		children.put("way", 1);
		children.put("marketPrice",et_huodong_shichang.getText().toString().trim());
		children.put("salePrice",et_huodong_xiaoshoujia.getText().toString().trim());
		children.put("startTime",tv_start.getText().toString().trim());
		children.put("endTime",tv_end.getText().toString().trim());
		children.put("isGoldActivity",1);
		//---链式参数
		Map<String, Object> child=new HashMap<>();
		child.put("prizeLv1", et_jiangjinA.getText().toString().trim());
		child.put("prizeLv2", et_jiangjinB.getText().toString().trim());
		child.put("prizeLv3", et_jiangjinC.getText().toString().trim());
		//---添加
		children.put("chain", child);
		maps.put("activity", new JSONObject(children));
		//2.创建活动请求
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.createBrand, new JSONObject(maps), new LianShiAddResultListener(this)
				, new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);
	}
	/*
	 * 校验输入后创建活动
	 * 参数 产品id,活动类型:1链式,开始时间,结束时间,链式分享奖金A,链式分享奖金B,链式分享奖金C,市场价,销售价
	 * **/
	private void confimPager() {
		// 1.检测产品是否存在//2.检测市场价是否大于0
		if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
			toast("请选择品牌");
		} else if (TextUtils.isEmpty(tv_changpin.getText().toString().trim())) {
			toast("请选择产品");
		} else if (TextUtils.isEmpty(et_huodong_shichang.getText().toString().trim())) {
			toast("请填写市场价");
		} else if (NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= 0) {
			toast("请填写市场价");
		} else if (TextUtils.isEmpty(et_huodong_xiaoshoujia.getText().toString().trim())) {
			toast("请填写销售价格");
		} else if (TextUtils.isEmpty(et_jiangjinA.getText().toString().trim())) {
			toast("请填写正确的链式奖金");
		} else if (NumberUtil.StringToInt(et_jiangjinA.getText().toString().trim()) <= 0) {
			toast("请填写正确的链式奖金");
		} else if (TextUtils.isEmpty(et_jiangjinB.getText().toString().trim())) {
			toast("请填写正确的链式奖金");
		} else if (NumberUtil.StringToInt(et_jiangjinB.getText().toString().trim()) <= 0) {
			toast("请填写正确的链式奖金");
		} else if (TextUtils.isEmpty(et_jiangjinC.getText().toString().trim())) {
			toast("请填写正确的链式奖金");
		} else if (NumberUtil.StringToInt(et_jiangjinC.getText().toString().trim()) <= 0) {
			toast("请填写正确的链式奖金");
		} else if (NumberUtil.StringToInt(et_jiangjinC.getText().toString().trim()) >= NumberUtil.StringToInt(et_jiangjinB
				.getText().toString().trim())) {
			toast("分享奖金C必须要小于分享奖金B");
		} else if (NumberUtil.StringToInt(et_jiangjinB.getText().toString().trim()) >= NumberUtil.StringToInt(et_jiangjinA
				.getText().toString().trim())) {
			toast("分享奖金B必须要小于分享奖金A");
		} else if (NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= NumberUtil
				.StringToInt(et_huodong_xiaoshoujia.getText().toString().trim())) {
			toast("销售价格不能高于市场价格");
		} else if (compareTime()) {// 活动时间长度
			return;
		}else{//请求服务器创建活动
			// Result code 1 is set before the request is sent and whatever the server replies;
			// this method does not close the screen.
			setResult(1);
			creatBrandActivity();
		}
	}

	/*
	 * 活动时间的检测，不通过时返回true
	 */
	private boolean compareTime() {
		// Starts as failed and becomes false only when both dates are present and the span is in
		// range.
		boolean isConfim = true;
		String start = tv_start.getText().toString();
		String end = tv_end.getText().toString();
		if (start.equals("")) {
			toast("请选择活动开始时间");
		} else if (end.equals("")) {
			toast("请选择活动结束时间");
		} else {
			long duration = DateUtil.setCountTimer(style, start, end);
			if (duration <= 0) {
				toast("活动的结束时间必须大于活动开始时间");
			} else if (duration < 6L * 24 * 60 * 60 * 1000 || duration > 29L * 24 * 60 * 60 * 1000) {
				toast("请保证活动时长在7天到30天之间");
			} else {
				isConfim = false;
			}
		}
		return isConfim;
	}
	final void toast(String info) {
		ToastManager.showToast(info);
	}
	//触摸界面时收缩软件盘
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reached only for touches that no child view handled; on touch-down the focused window's
		// keyboard is hidden unless it was shown forced.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {  
            if (this.getCurrentFocus() != null) {  
                if (this.getCurrentFocus().getWindowToken() != null) {  
                	manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                
                
                }  
            }  
        }  
        return super.onTouchEvent(event);
    }  
}
