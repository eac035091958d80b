/*
 * Screen for creating a tiered group-buy activity. On start it requests the store's brand list,
 * and the brand field offers those names as typed suggestions and as a popup. Opening the product
 * popup first looks up the typed brand's id and requests that brand's products. Start and end
 * dates come from a date picker that requires a start after today and a 7–30 day span, stored as
 * yyyy/MM/dd text. The submit button runs confimPager, which checks the fields in a fixed order
 * and only then posts the activity, with three price, headcount and reward steps, through
 * creatBrandActivity; network replies go to separate listener classes that are given this
 * activity.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.PhoneListAdapter;
import com.example.mtw.myStore.bean.TuanGouProductBean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.DateUtil;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_YingXiao_TuanGou_Add extends AutoLayoutActivity implements View.OnClickListener {
    private ImageView iv_brand_pinpai, iv_brand_changpin;
    /**
     * Brand input; its dropdown shows the "name" value of each map in product_list, and its text
     * is what showPopup matches to find the brand id.
     */
    AutoCompleteTextView tv_pinpai;
    /**
     * Backs the adapter of the second popup, the one anchored on tv_changpin; showPopup empties it
     * at the end of every call.
     */
    List<TuanGouBrandItem> brand_list = new ArrayList<TuanGouBrandItem>();//产品
    /**
     * Maps keyed by "name" and "id" as strings; "id" must parse as an int, or showPopup throws
     * when that entry's name matches.
     */
    List<Map<String, String>> product_list = new ArrayList<>();//品牌
    String pinpainame;
    PopupWindow mPopup;
    ListView lv_brand;
    /**
     * Sent as productId by creatBrandActivity; it is package-private and never assigned inside
     * this class, so it holds 0 until another class sets it.
     */
    int brand_id;
    /**
     * Used for today's date, the picker output and compareTime alike; DateUtil parses both sides
     * with it, so the slash-separated text built in onDateSet must keep this shape.
     */
    private final static String style = "yyyy/MM/dd";
    private TuanGouProductBean product_bean;
    private RelativeLayout rl_showarrow;
    private boolean confim;
    private TextView tv_changpin;
    private Button btn_tianjia;//添加产品
    private EditText et_zhongchourenshuA, et_zhongchourenshuB, et_zhongchourenshuC;
    private EditText et_zhongchoujiageA, et_zhongchoujiageB, et_zhongchoujiageC;
    private EditText et_zhongchoujiangLijiageA, et_zhongchoujiangLijiageB, et_zhongchoujiangLijiageC;
    private TextView tv_start, tv_end;
    EditText et_huodong_shichang;
    EditText et_huodong_xiaoshoujia;
    private TextView title;
    private InputMethodManager manager;

    /**
     * Asks for the products of the brand in product_Id, so showPopup must set product_Id before
     * calling this; the reply goes to TuanGouAddBrandListListener.
     */
    private void downSelectorChanPinData() {
        Map<String, Object> data_map = new HashMap<>();
        data_map.put("token", UserAccount.getInstance().getToken());
        data_map.put("tokenType", 2);
        data_map.put("brandId", product_Id);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetListByBrandID, new JSONObject(data_map), new
                TuanGouAddBrandListListener(Activity_YingXiao_TuanGou_Add.this),
                new VolleyErrorListener(Activity_YingXiao_TuanGou_Add.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Builds a nested body: token fields at the top, the activity under "activity", and the three
     * steps under "groupon" inside it. Form values are read at call time and sent as trimmed
     * strings, so this relies on confimPager having checked them already.
     */
    private void creatBrandActivity() {
        Map<String, Object> data_map = new HashMap<>();
        data_map.put("token", UserAccount.getInstance().getToken());
        data_map.put("tokenType", "2");
        Map<String, Object> activitymap = new HashMap<>();
        activitymap.put("productId", brand_id);
        activitymap.put("way", 2);
        activitymap.put("marketPrice", et_huodong_shichang.getText().toString().trim());
        activitymap.put("salePrice", et_huodong_xiaoshoujia.getText().toString().trim());
        activitymap.put("startTime", tv_start.getText().toString().trim());
        activitymap.put("endTime", tv_end.getText().toString().trim());
        activitymap.put("isGoldActivity", 1);
        Map<String, Object> grouponmap = new HashMap<>();
        grouponmap.put("priceStep1", et_zhongchoujiageA.getText().toString().trim());
        grouponmap.put("priceStep2", et_zhongchoujiageB.getText().toString().trim());
        grouponmap.put("priceStep3", et_zhongchoujiageC.getText().toString().trim());
        grouponmap.put("pcuStep1", et_zhongchourenshuA.getText().toString().trim());
        grouponmap.put("pcuStep2", et_zhongchourenshuB.getText().toString().trim());
        grouponmap.put("pcuStep3", et_zhongchourenshuC.getText().toString().trim());
        grouponmap.put("launchRewardStep1", et_zhongchoujiangLijiageA.getText().toString().trim());
        grouponmap.put("launchRewardStep2", et_zhongchoujiangLijiageB.getText().toString().trim());
        grouponmap.put("launchRewardStep3", et_zhongchoujiangLijiageC.getText().toString().trim());
        activitymap.put("groupon", grouponmap);
        // The activity map is turned into a JSONObject here, while the groupon map nested inside
        // it is left for that constructor to convert.
        data_map.put("activity", new JSONObject(activitymap));

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.createBrand, new JSONObject(data_map),
                new TuanGouAddResultListener(Activity_YingXiao_TuanGou_Add.this),
                new VolleyErrorListener(Activity_YingXiao_TuanGou_Add.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Requests the store's brand list with the current token; it is called once from initData, and
     * TuanGouAddProductListListener handles the reply.
     */
    private void downPinPaiData() {
        Map<String, Object> data_map = new HashMap<>();
        data_map.put("token", UserAccount.getInstance().getToken());
        data_map.put("tokenType", 2);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.StoreProductBrand_GetList, new JSONObject(data_map),
                new TuanGouAddProductListListener(Activity_YingXiao_TuanGou_Add.this),
                new VolleyErrorListener(Activity_YingXiao_TuanGou_Add.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Brand id that showPopup takes from the entry whose name equals the brand text; it stays 0
     * until a match and is sent as brandId by downSelectorChanPinData.
     */
    int product_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.yingxiao_tuangou_activty);
        // initView must run first because initEvent and initData use the views it finds; initEvent
        // also creates localCalendar, which showtime needs.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        title.setText("创建活动");
        downPinPaiData();
    }

    private void initEvent() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_tianjia).setOnClickListener(this);//添加团购产品
        iv_brand_pinpai.setOnClickListener(this);
        rl_showarrow.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        // Suggestions open after a single typed character.
        tv_pinpai.setThreshold(1);
        // Each row shows the "name" value of one map in product_list.
        SimpleAdapter simpleAdapter = new SimpleAdapter(Activity_YingXiao_TuanGou_Add.this, product_list,
                android.R.layout.simple_dropdown_item_1line, new String[]{"name"},
                new int[]{android.R.id.text1});
        tv_pinpai.setAdapter(simpleAdapter);
        tv_pinpai.setOnItemClickListener(new TuanGouAddProductClickListener(this));
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Captured once, so the picker's defaults are the year, month and day on which the screen
        // opened.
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
        et_zhongchourenshuA = (EditText) findViewById(R.id.et_zhongchourenshuA);
        et_zhongchourenshuB = (EditText) findViewById(R.id.et_zhongchourenshuB);
        et_zhongchourenshuC = (EditText) findViewById(R.id.et_zhongchourenshuC);
        et_zhongchoujiageA = (EditText) findViewById(R.id.et_zhongchoujiageA);
        et_zhongchoujiageB = (EditText) findViewById(R.id.et_zhongchoujiageB);
        et_zhongchoujiageC = (EditText) findViewById(R.id.et_zhongchoujiageC);
        et_zhongchoujiangLijiageA = (EditText) findViewById(R.id.et_zhongchoujiangLijiageA);
        et_zhongchoujiangLijiageB = (EditText) findViewById(R.id.et_zhongchoujiangLijiageB);
        et_zhongchoujiangLijiageC = (EditText) findViewById(R.id.et_zhongchoujiangLijiageC);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_tianjia:
                confimPager();
                break;
            case R.id.iv_brand_pinpai:
                // The brand popup lists product_list; the raw List cast lets the list of maps pass
                // to PhoneListAdapter.
                showPopup(tv_pinpai, new PhoneListAdapter(getBaseContext(), (List) product_list), R.id.tv_pinpai);
                break;
            case R.id.rl_showarrow:
                // The product popup needs a brand text first, because showPopup matches that text
                // to pick product_Id; an empty brand shows a dialog and skips the popup, but the
                // break still reaches the keyboard hiding below.
                if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
                    SingleButtonDialog sdialog = new SingleButtonDialog(Activity_YingXiao_TuanGou_Add.this);
                    sdialog.setHint("品牌不能为空请选择品牌").show();
                    break;
                }
                showPopup(tv_changpin, new PhoneListAdapter(getBaseContext(), (List) brand_list), R.id.iv_brand_changpin);
                break;
            case R.id.tv_start:
                showtime(tv_start, true);
                break;
            case R.id.tv_end:
                showtime(tv_end, false);
                timeend = -6;
                break;
        }
        // Runs after every click, the back button included, to hide the soft keyboard.
        keyboardshow();
    }

    /*选择日期*/
    Calendar localCalendar;

    int dayOfMonth;
    private int timeend;

    /**
     * Opens the date picker for the start (b true) or the end (b false). The picker's initial day
     * is today's day of month for the start and six days later for the end; on day 10, for
     * example, the end picker starts at day 16.
     */
    private void showtime(final TextView textView, final Boolean b) {
        int ctime = localCalendar.get(Calendar.DAY_OF_MONTH);
        timeend = ctime + 6;
        new CalendarDatePickerDialog(this,
                new CalendarDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker view, int i, int i1, int i2) {
                        // DatePicker months are zero-based, so index 2 becomes 3; month and day
                        // are then zero-padded to match style, so month 3 and day 5 give "/03/05".
                        i1 = i1 + 1;
                        String time = i + "/" + (i1 > 9 ? (i1) : ("0" + i1)) + "/" + (i2 > 9 ? i2 : ("0" + i2));
                        // Times are counted in ms from today: DateUtil.setCountTimer gives largeTime - smallTime.
                        String today = new java.text.SimpleDateFormat(style).format(new Date());
                        // tt is the gap in ms from today to the picked day.
                        long tt = DateUtil.setCountTimer(style, today, time);
                        long jintian = 0;//今天
                        if (!b) {
                            long tt1 = DateUtil.setCountTimer(style, today, tv_start.getText().toString().trim());
                            // End check: atime is the start-to-end gap, which must lie between 6
                            // days (6 × 86400000 = 518400000 ms) and 29 days (2505600000 ms); the
                            // message counts the days inclusively as 7 to 30. A pick out of range
                            // leaves tv_end unchanged.
                            long atime = tt - tt1;
                            if (atime < 518400000L) {
                                toast("活动的时长设置为7—30天");
                            } else if (atime > 2505600000L) {
                                toast("活动的时长设置为7—30天");
                            } else{
                                tv_end.setText(time);
                            }
                        } else {//开始时间 结束时间的判断
                            // jintian is 0, so a pick on or before today gives tt <= 0 and is
                            // refused; only a later day sets tv_start.
                            if (tt - jintian <= 0) {
                                toast("活动的开始时间不能是当天");
                            } else {
                                tv_start.setText(time);
                            }
                        }
                    }
                },
                localCalendar.get(Calendar.YEAR), // 传入年份
                localCalendar.get(Calendar.MONTH), // 传入月份
                b ? ctime : timeend
        ).show();
    }

    // 自定义输入错误提示
    final void toast(String s) {
        ToastManager.showToast(s);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: brand, product,
     * market price above 0, sale price present, three headcounts present, three step prices above
     * 0 and strictly falling, market price above step one, three rewards above 0, then the dates.
     */
    private void confimPager() {
        if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
            toast("请选择品牌");
            return;
        }
        if (TextUtils.isEmpty(tv_changpin.getText().toString().trim())) {
            toast("请选择产品");
            return;
        }
        if (TextUtils.isEmpty(et_huodong_shichang.getText().toString().trim()) || NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= 0) {
            toast("请填写市场价格");
            return;
        }
        if (TextUtils.isEmpty(et_huodong_xiaoshoujia.getText().toString().trim())) {
            toast("请填写销售价格");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchourenshuA.getText().toString().trim())) {
            toast("请填写第一阶梯团购人数");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchourenshuB.getText().toString().trim())) {
            toast("请填写第二阶梯团购人数");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchourenshuC.getText().toString().trim())) {
            toast("请填写第三阶梯团购人数");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchoujiageA.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiageA.getText().toString().trim()) <= 0) {
            toast("请填写第一阶梯团购价格");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchoujiageB.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiageB.getText().toString().trim()) <= 0) {
            toast("请填写第二阶梯团购价格");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchoujiageC.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiageC.getText().toString().trim()) <= 0) {
            toast("请填写第三阶梯团购价格");
            return;
        }
        // Prices must fall strictly from step one to step three and stay below market: market 100
        // with steps 90, 80, 70 passes, while steps 90, 80, 80 stop here.
        if (NumberUtil.StringToInt(et_zhongchoujiageC.getText().toString().trim()) >= NumberUtil.StringToInt(et_zhongchoujiageB.getText().toString().trim())) {
            toast("第三阶梯价格必须小于于第二阶梯价格");
            return;
        }
        if (NumberUtil.StringToInt(et_zhongchoujiageB.getText().toString().trim()) >= NumberUtil.StringToInt(et_zhongchoujiageA.getText().toString().trim())) {
            toast("第二阶梯价格必须小于第一阶梯价格");
            return;
        }
        if (NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= NumberUtil.StringToInt(et_zhongchoujiageA.getText().toString().trim())) {
            toast("第一阶梯价格必须小于市场价格");
            return;
        }

        if (TextUtils.isEmpty(et_zhongchoujiangLijiageA.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiangLijiageA.getText().toString().trim()) <= 0) {
            toast("请填写第一阶段发起人奖励金额");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchoujiangLijiageB.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiangLijiageB.getText().toString().trim()) <= 0) {
            toast("请填写第二阶段发起人奖励金额");
            return;
        }
        if (TextUtils.isEmpty(et_zhongchoujiangLijiageC.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiangLijiageC.getText().toString().trim()) <= 0) {
            toast("请填写第三阶段发起人奖励金额");
            return;
        }
        if (compareTime()) {
            return;
        }

        // The result code is set before the request is sent, so it does not depend on the server's
        // reply.
        setResult(1);
        creatBrandActivity();
    }

    /**
     * Returns true after showing a toast when the dates are missing or out of range, and false
     * when they pass; the caller stops on true.
     */
    private boolean compareTime() {
        String startTime = tv_start.getText().toString();
        String endTime = tv_end.getText().toString();
        if (startTime.equals("")) {
            toast("请选择活动开始时间");
            return true;
        } else if (endTime.equals("")) {
            toast("请选择活动结束时间");
            return true;
        } else {
            // InterTime is what DateUtil.setCountTimer returns for start then end; zero or less is
            // refused before the 6-to-29-day range in ms is checked.
            long InterTime = DateUtil.setCountTimer(style, startTime, endTime);
            if (InterTime <= 0) {
                toast("活动的结束时间必须大于活动开始时间");
                return true;
            } else {
                if (InterTime < 518400000L) {
                    toast("请保证活动时长在7天到30天之间");
                    return true;
                } else if (InterTime > 2505600000L) {
                    toast("请保证活动时长在7天到30天之间");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * First looks for the brand map whose name equals the brand text; on a match it stores that
     * name and id and starts the asynchronous product request, and with no match product_Id keeps
     * its old value. Then the given adapter is shown in a list popup under v.
     */
    private void showPopup(final TextView v, BaseAdapter adapter, final int toClose) {
        String pinpai_now = tv_pinpai.getText().toString().trim();
        for (int i = 0; i < product_list.size(); i++) {
            String pro_name = product_list.get(i).get("name");
            if (pro_name.equals(pinpai_now)) {
                pinpainame = pro_name;
                // Throws NumberFormatException if the entry's "id" is not integer text.
                product_Id = Integer.parseInt(product_list.get(i).get("id"));
                downSelectorChanPinData();
            }
        }
        lv_brand = new ListView(Activity_YingXiao_TuanGou_Add.this);
        lv_brand.setAdapter(adapter);
        lv_brand.setOnItemClickListener(new TuanGouAddItemClickListener(this, v));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // The popup takes the anchor's width and a quarter of the screen height; the true flag
        // makes it focusable.
        mPopup = new PopupWindow(lv_brand, v.getWidth(), height / 4, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);//点击外部关闭
        mPopup.showAsDropDown(v);
        brand_list.clear();
    }

    //监听手机屏幕 隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty
        // screen area hides the keyboard of the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //getCurrentFocus()判断当前界面是否有焦点View
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    private void keyboardshow() {
        //强制隐藏输入法
        View view = getWindow().peekDecorView();//用于获取一个处于Activity最上层的VIEW

        // peekDecorView returns null before the window's decor exists, and the hide is skipped
        // then.
        if (view != null) {//如果当前的View已经存在
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//初始化InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
