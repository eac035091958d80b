/*
 * Screen where a store adds a brand activity of one of two kinds: a chain-referral activity
 * (Activity_Brand 1, with three prize levels) or a tiered group-buy activity (Activity_Brand 2,
 * with three price, headcount and launcher-reward steps). On creation it requests the brand list
 * for ProductListCallback, and the AutoCompleteTextView suggests names from product_list. Tapping
 * the product arrow matches the typed brand name to an id, requests that brand's products and
 * shows brand_list in a drop-down PopupWindow. The two check boxes behave as a mutually exclusive
 * pair, and each change goes through toshow, which picks the visible form section, sets
 * Activity_Brand and wipes the dates, the product and the amount fields. Pressing add runs
 * confimPager, which validates the visible section, then compareTime, and only then posts the
 * activity to ApiEndpoints.createBrand.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.DateUtil;
import com.example.mtw.util.FastClickGuard;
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

/**
 * Acts as the click listener for the back, add, arrow and date views and as the change listener
 * for both activity-type check boxes, so onClick and onCheckedChanged dispatch on the view id.
 */
public class Activity_Brand_ActionGB extends AutoLayoutActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Date pattern handed to DateUtil together with the start and end texts, so those TextViews
     * must hold dates in this year/month/day form for the duration check.
     */
    private static final String style = "yyyy/MM/dd";
    ListView lv_brand;
    PopupWindow mPopup;
    /**
     * Id of the brand whose name matched the typed text in showPopup; sent as brandId when
     * requesting that brand's products.
     */
    int product_Id;
    /**
     * Sent as productId in the create request.
     */
    int brand_id;
    /**
     * Brand suggestions for tv_pinpai; each map needs a "name" key, shown by the SimpleAdapter and
     * matched in showPopup, and an "id" key that showPopup parses as an int.
     */
    List<Map<String, String>> product_list = new ArrayList<>();
    /**
     * Products of the chosen brand, backing the BrandAdapter in the product popup; showPopup
     * empties it each time the popup opens.
     */
    List<Brand> brand_list = new ArrayList<>();
    private ImageView iv_brand_changpin;
    private InputMethodManager manager;
    AutoCompleteTextView tv_pinpai;
    private LinearLayout ll_huodongstart, ll_lianshijiangjin, ll_zhongchoujieti;
    /**
     * Outcome of the last validation in confimPager; true only when every rule of the visible
     * section passed.
     */
    private boolean confim;
    private CheckBox iv_zhongchou, iv_lianshituoke;
    /**
     * 1,金链活动
     * 2,众筹砍价
     */
    private int Activity_Brand;
    private TextView tv_start, tv_end, tv_zhongchou, tv_lianshi, tv_changpin;
    /**
     * Default day of month for the end-date picker, recomputed by showtime as today plus six.
     */
    private int timeend;
    public int dayOfMonth;
    /**
     * Created once in initView, so "today" for both date pickers is the day the screen was
     * created.
     */
    Calendar localCalendar;

    EditText et_huodong_shichang, et_huodong_xiaoshoujia, et_jiangjinA, et_jiangjinB,
            et_jiangjinC, et_zhongchourenshuA, et_zhongchourenshuB, et_zhongchourenshuC, et_zhongchoujiageA,
            et_zhongchoujiageB, et_zhongchoujiageC, et_zhongchoujiangLijiageA,
            et_zhongchoujiangLijiageB, et_zhongchoujiangLijiageC;
    String pinpainame;
    /**
     * The fourteen amount and price fields, rebuilt and cleared by toshow on every check-box
     * change.
     */
    private List<EditText> edlist = new ArrayList<EditText>();

    /**
     * 功    能 ：比较时间
     */
    private boolean compareTime() {
        // Returns true when a date is missing or the range is rejected (after a toast) and false
        // when the dates pass, so callers go on only on false.
        String stTime = tv_start.getText().toString();
        String endTime = tv_end.getText().toString();
        if (stTime.equals("")) {
            toast("请选择活动开始时间");
        } else if (endTime.equals("")) {
            toast("请选择活动结束时间");
        } else {
            // countTimer is the gap DateUtil derives from the two texts; zero or negative means
            // the end is not after the start.
            long countTimer = DateUtil.setCountTimer(style, stTime, endTime);
            if (countTimer <= 0) {
                toast("活动的结束时间必须大于活动开始时间");
            } else if (countTimer >= 518400000L && countTimer <= 2505600000L) {
                return false;
            } else {
                toast("请保证活动时长在7天到30天之间");
            }
        }
        return true;
    }

    /**
     * Validates the form and submits it if it passes. Each section's rules form an if/else ladder,
     * so only the first failing rule shows a toast, and confim becomes true only when the ladder
     * reaches its final else.
     */
    private void confimPager() {
        confim = false;
        // lszk reads the group-buy box and zc the chain box; if both read as checked, the
        // group-buy branch is the one taken.
        boolean lszk = iv_zhongchou.isChecked();
        boolean zc = iv_lianshituoke.isChecked();
        if (!lszk && !zc) {
            toast("请选择活动类型");
        }
        if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
            toast("请选择品牌");
        }
        if (lszk) {
            // Each ladder runs only while its section is shown, which toshow sets for the checked
            // box.
            if (ll_zhongchoujieti.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
                    toast("请选择品牌");
                } else if (TextUtils.isEmpty(tv_changpin.getText().toString().trim())) {
                    toast("请选择产品");
                } else if (TextUtils.isEmpty(et_huodong_shichang.getText().toString().trim()) || NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= 0) {
                    toast("请填写市场价格");
                } else if (TextUtils.isEmpty(et_huodong_xiaoshoujia.getText().toString().trim())) {
                    toast("请填写销售价格");
                } else if (TextUtils.isEmpty(et_zhongchourenshuA.getText().toString().trim())) {
                    toast("请填写第一阶梯团购人数");
                } else if (TextUtils.isEmpty(et_zhongchourenshuB.getText().toString().trim())) {
                    toast("请填写第二阶梯团购人数");
                } else if (TextUtils.isEmpty(et_zhongchourenshuC.getText().toString().trim())) {
                    toast("请填写第三阶梯团购人数");
                } else if (TextUtils.isEmpty(et_zhongchoujiageA.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiageA.getText().toString().trim()) <= 0) {
                    toast("请填写第一阶梯团购价格");
                } else if (TextUtils.isEmpty(et_zhongchoujiageB.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiageB.getText().toString().trim()) <= 0) {
                    toast("请填写第二阶梯团购价格");
                } else if (TextUtils.isEmpty(et_zhongchoujiageC.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiageC.getText().toString().trim()) <= 0) {
                    toast("请填写第三阶梯团购价格");
                } else if (NumberUtil.StringToInt(et_zhongchoujiageC.getText().toString().trim()) >= NumberUtil.StringToInt(et_zhongchoujiageB.getText().toString().trim())) {
                    toast("第三阶梯价格必须小于于第二阶梯价格");
                } else if (NumberUtil.StringToInt(et_zhongchoujiageB.getText().toString().trim()) >= NumberUtil.StringToInt(et_zhongchoujiageA.getText().toString().trim())) {
                    toast("第二阶梯价格必须小于第一阶梯价格");
                } else if (NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= NumberUtil.StringToInt(et_zhongchoujiageA.getText().toString().trim())) {
                    toast("第一阶梯价格必须小于市场价格");
                } else if (TextUtils.isEmpty(et_zhongchoujiangLijiageA.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiangLijiageA.getText().toString().trim()) <= 0) {
                    toast("请填写第一阶段发起人奖励金额");
                } else if (TextUtils.isEmpty(et_zhongchoujiangLijiageB.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiangLijiageB.getText().toString().trim()) <= 0) {
                    toast("请填写第二阶段发起人奖励金额");
                } else if (TextUtils.isEmpty(et_zhongchoujiangLijiageC.getText().toString().trim()) || NumberUtil.StringToInt(et_zhongchoujiangLijiageC.getText().toString().trim()) <= 0) {
                    toast("请填写第三阶段发起人奖励金额");
                } else if (NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= NumberUtil.StringToInt(et_huodong_xiaoshoujia.getText().toString().trim())) {
                    toast("销售价格不能高于市场价格");
                } else {
                    confim = true;
                }
            }
        } else if (zc) {
            if (ll_lianshijiangjin.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
                    toast("请选择品牌");
                } else if (TextUtils.isEmpty(tv_changpin.getText().toString().trim())) {
                    toast("请选择产品");
                } else if (TextUtils.isEmpty(et_huodong_shichang.getText().toString().trim()) || NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= 0) {
                    toast("请填写市场价");
                } else if (TextUtils.isEmpty(et_huodong_xiaoshoujia.getText().toString().trim())) {
                    toast("请填写销售价格");
                } else if (TextUtils.isEmpty(et_jiangjinA.getText().toString().trim()) || NumberUtil.StringToInt(et_jiangjinA.getText().toString().trim()) <= 0) {
                    toast("请填写正确的链式奖金");
                } else if (TextUtils.isEmpty(et_jiangjinB.getText().toString().trim()) || NumberUtil.StringToInt(et_jiangjinB.getText().toString().trim()) <= 0) {
                    toast("请填写正确的链式奖金");
                } else if (TextUtils.isEmpty(et_jiangjinC.getText().toString().trim()) || NumberUtil.StringToInt(et_jiangjinC.getText().toString().trim()) <= 0) {
                    toast("请填写正确的链式奖金");
                } else if (NumberUtil.StringToInt(et_jiangjinC.getText().toString().trim()) >= NumberUtil.StringToInt(et_jiangjinB.getText().toString().trim())) {
                    toast("链式奖金C必须要小于链式奖金B");
                } else if (NumberUtil.StringToInt(et_jiangjinB.getText().toString().trim()) >= NumberUtil.StringToInt(et_jiangjinA.getText().toString().trim())) {
                    toast("链式奖金B必须要小于链式奖金A");
                } else if (NumberUtil.StringToInt(et_huodong_shichang.getText().toString().trim()) <= NumberUtil.StringToInt(et_huodong_xiaoshoujia.getText().toString().trim())) {
                    toast("销售价格不能高于市场价格");
                } else {
                    confim = true;
                }
            }
        }
        // Dates are checked last, and because compareTime returns false on a pass, the request is
        // sent only when it returns false.
        if (confim) {
            if (!compareTime()) {
                // Result code 1 is set before the request is sent, so it is set whatever the
                // server replies.
                setResult(1);
                creatBrandActivity();
            }
        }
    }

    //添加品牌活动
    private void creatBrandActivity() {
        // Builds the body {token, tokenType, activity}; here tokenType is the string "2", while
        // the two list requests send the integer 2.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", "2");

        Map<String, Object> map2 = new HashMap<>();
        map2.put("productId", brand_id);
        // way carries Activity_Brand, 1 for the chain activity and 2 for group buying, and the
        // same value picks the nested object added below.
        map2.put("way", Activity_Brand);
        // Prices, dates and step values are sent as the trimmed field text, not as parsed numbers.
        map2.put("marketPrice", et_huodong_shichang.getText().toString().trim());
        map2.put("salePrice", et_huodong_xiaoshoujia.getText().toString().trim());
        map2.put("startTime", tv_start.getText().toString().trim());
        map2.put("endTime", tv_end.getText().toString().trim());
        map2.put("isGoldActivity", 1);
        // Only one of chain or groupon is added to the activity object.
        if (Activity_Brand == 1) {
            Map<String, Object> mapChe = new HashMap<>();
            mapChe.put("prizeLv1", et_jiangjinA.getText().toString().trim());
            mapChe.put("prizeLv2", et_jiangjinB.getText().toString().trim());
            mapChe.put("prizeLv3", et_jiangjinC.getText().toString().trim());
            map2.put("chain", mapChe);
        } else if (Activity_Brand == 2) {
            Map<String, Object> mapLove = new HashMap<>();
            mapLove.put("priceStep1", et_zhongchoujiageA.getText().toString().trim());
            mapLove.put("priceStep2", et_zhongchoujiageB.getText().toString().trim());
            mapLove.put("priceStep3", et_zhongchoujiageC.getText().toString().trim());
            mapLove.put("pcuStep1", et_zhongchourenshuA.getText().toString().trim());
            mapLove.put("pcuStep2", et_zhongchourenshuB.getText().toString().trim());
            mapLove.put("pcuStep3", et_zhongchourenshuC.getText().toString().trim());
            mapLove.put("launchRewardStep1", et_zhongchoujiangLijiageA.getText().toString().trim());
            mapLove.put("launchRewardStep2", et_zhongchoujiangLijiageB.getText().toString().trim());
            mapLove.put("launchRewardStep3", et_zhongchoujiangLijiageC.getText().toString().trim());
            map2.put("groupon", mapLove);
        }
        // Android's JSONObject(Map) wraps nested Map values, so chain or groupon becomes a nested
        // JSON object inside activity.
        map.put("activity", new JSONObject(map2));
        JsonObjectRequest productRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.createBrand, new JSONObject(map), new AddBrandCallback(this), new VolleyErrorListener(this));
        // Goes through the application-wide Volley queue; AddBrandCallback handles the reply and
        // VolleyErrorListener handles failures.
        MyApplication.getmQueue().add(productRequest);
    }

    //品牌
    private void downPinPaiData() {
        // Requests the store's brand list; ProductListCallback receives the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        JsonObjectRequest productRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.StoreProductBrand_GetList, new JSONObject(map), new ProductListCallback(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(productRequest);
    }

    private void downSelectorChanPinData() {
        // Requests the products of brand product_Id; BrandListCallback receives the reply, while
        // the product popup displays brand_list.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("brandId", product_Id);
        JsonObjectRequest productRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetListByBrandID, new JSONObject(map), new BrandListCallback(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(productRequest);
    }

    /**
     * Binds views and listeners; it must run after setContentView, and it creates localCalendar,
     * which showtime reads.
     */
    private void initView() {
        ll_huodongstart = (LinearLayout) findViewById(R.id.ll_kaishihuodong);
        ll_lianshijiangjin = (LinearLayout) findViewById(R.id.ll_lianshijiangjin);
        ll_zhongchoujieti = (LinearLayout) findViewById(R.id.ll_zhongchoujieti);
        findViewById(R.id.rl_showarrow).setOnClickListener(this);
        iv_lianshituoke = (CheckBox) findViewById(R.id.iv_lianshituoke);
        iv_zhongchou = (CheckBox) findViewById(R.id.iv_zhongchou);
        iv_brand_changpin = (ImageView) findViewById(R.id.iv_brand_changpin);
        ((TextView) findViewById(R.id.tv_title)).setText("添加品牌活动");
        iv_lianshituoke.setOnCheckedChangeListener(this);
        iv_zhongchou.setOnCheckedChangeListener(this);
        tv_pinpai = (AutoCompleteTextView) findViewById(R.id.tv_pinpai);
        tv_zhongchou = (TextView) findViewById(R.id.tv_zhongchou);
        tv_lianshi = (TextView) findViewById(R.id.tv_lianshi);
        tv_changpin = (TextView) findViewById(R.id.tv_changpin);
        // 输入1个字符即开始提示
        tv_pinpai.setThreshold(1);
        // 设置 AutoCompleteTextView 与下拉列表绑定的适配器
        SimpleAdapter adapter = new SimpleAdapter(this,
                product_list, android.R.layout.simple_dropdown_item_1line, new String[]{"name"},
                new int[]{android.R.id.text1});

        tv_pinpai.setAdapter(adapter);
        // Choosing a suggestion is handled by ProductItemClickListener, which receives this
        // activity.
        tv_pinpai.setOnItemClickListener(new ProductItemClickListener(this));
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);

        et_huodong_shichang = (EditText) findViewById(R.id.et_huodong_shichang);
        et_huodong_xiaoshoujia = (EditText) findViewById(R.id.et_huodong_xiaoshoujia);
        et_jiangjinA = (EditText) findViewById(R.id.et_jiangjinA);
        et_jiangjinB = (EditText) findViewById(R.id.et_jiangjinB);
        et_jiangjinC = (EditText) findViewById(R.id.et_jiangjinC);
        et_zhongchourenshuA = (EditText) findViewById(R.id.et_zhongchourenshuA);
        et_zhongchourenshuB = (EditText) findViewById(R.id.et_zhongchourenshuB);
        et_zhongchourenshuC = (EditText) findViewById(R.id.et_zhongchourenshuC);
        et_zhongchoujiageA = (EditText) findViewById(R.id.et_zhongchoujiageA);
        et_zhongchoujiageB = (EditText) findViewById(R.id.et_zhongchoujiageB);
        et_zhongchoujiageC = (EditText) findViewById(R.id.et_zhongchoujiageC);
        et_zhongchoujiangLijiageA = (EditText) findViewById(R.id.et_zhongchoujiangLijiageA);
        et_zhongchoujiangLijiageB = (EditText) findViewById(R.id.et_zhongchoujiangLijiageB);
        et_zhongchoujiangLijiageC = (EditText) findViewById(R.id.et_zhongchoujiangLijiageC);

        // The close icon is hidden with INVISIBLE, so it still keeps its space in the layout.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_tianjia).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        localCalendar = Calendar.getInstance();
    }

    /**
     * Hides the soft keyboard for the decor view's window; peekDecorView can return null before
     * the decor exists, which the check guards.
     */
    private void keyboardshow() {
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void showPopup(final TextView tv_changpin, final BaseAdapter adapter, int iv) {
        String pinpaiName = tv_pinpai.getText().toString().trim();
        // Exact, case-sensitive match on the trimmed text, and the loop does not stop at the first
        // hit, so with duplicate names each match sends a request and the last one's id stays in
        // product_Id. With no match, no request is sent and product_Id keeps its earlier value.
        for (int i = 0; i < product_list.size(); i++) {
            String s = product_list.get(i).get("name");
            if (s.equals(pinpaiName)) {
                pinpainame = s;
                // Integer.parseInt throws NumberFormatException if the stored id is not a whole
                // number.
                product_Id = Integer.parseInt(product_list.get(i).get("id"));
                downSelectorChanPinData();
            }
        }
        lv_brand = new ListView(this);
        lv_brand.setAdapter(adapter);
        lv_brand.setOnItemClickListener(new BrandPopupItemClickListener(this, tv_changpin));
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // Width matches tv_changpin and height is a quarter of the screen; passing focusable true
        // lets the list take touches and lets Back dismiss the popup.
        mPopup = new PopupWindow(lv_brand, tv_changpin.getWidth(), height / 4, true);
        // A background is set so that touches outside the popup can dismiss it.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);// 外部区域可触摸
        mPopup.showAsDropDown(tv_changpin);
        // The product request queued above is answered later on the main thread, after this method
        // returns, so this clear only drops the previous brand's products and leaves the list
        // empty until then.
        brand_list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the date picker on today for the start (type true) or on today plus six for the end;
     * for example, on the 10th the end picker opens on the 16th. DateSetListener receives the
     * chosen date with the target TextView and the type.
     */
    private void showtime(TextView tv_sayma, Boolean type) {

        int intend = localCalendar.get(Calendar.DAY_OF_MONTH);
        /**
         * 结束时间默认比当天晚6天
         */
        timeend = intend + 6;
        /**
         * 时间控件
         */
        CalendarDatePickerDialog dialog = new CalendarDatePickerDialog(this, new DateSetListener(this, tv_sayma, type), localCalendar.get(Calendar.YEAR),
                localCalendar.get(Calendar.MONTH),
                type ? intend : timeend);
        dialog.show();
    }

    final void toast(String msg) {
        ToastManager.showToast(msg);
    }

    /**
     * Runs on every check-box change: shows the section for the checked box, sets Activity_Brand
     * to match, and clears both dates, the product and all fourteen amount fields, so values from
     * the other activity type never carry over. The brand text in tv_pinpai is kept.
     */
    private void toshow() {
        // edlist is emptied before being refilled, so repeated calls never leave duplicates in it.
        edlist.clear();
        boolean lszk = iv_zhongchou.isChecked();
        boolean zc = iv_lianshituoke.isChecked();

        // With neither box checked, the whole form block is hidden and Activity_Brand keeps its
        // earlier value.
        if (!lszk && !zc) {//都不选中
            ll_huodongstart.setVisibility(View.GONE);
        } else {
            if (lszk) {
                Activity_Brand = 2;
                ll_huodongstart.setVisibility(View.VISIBLE);
                ll_zhongchoujieti.setVisibility(View.VISIBLE);
                ll_lianshijiangjin.setVisibility(View.GONE);
            } else if (zc) {
                Activity_Brand = 1;
                ll_huodongstart.setVisibility(View.VISIBLE);
                ll_zhongchoujieti.setVisibility(View.GONE);
                ll_lianshijiangjin.setVisibility(View.VISIBLE);
            }

        }
        tv_start.setText("");
        tv_end.setText("");
        tv_changpin.setText("");
        edlist.add(et_huodong_xiaoshoujia);
        edlist.add(et_huodong_shichang);

        edlist.add(et_jiangjinA);
        edlist.add(et_jiangjinB);
        edlist.add(et_jiangjinC);

        edlist.add(et_zhongchourenshuA);
        edlist.add(et_zhongchourenshuB);
        edlist.add(et_zhongchourenshuC);

        edlist.add(et_zhongchoujiageA);
        edlist.add(et_zhongchoujiageB);
        edlist.add(et_zhongchoujiageC);

        edlist.add(et_zhongchoujiangLijiageA);
        edlist.add(et_zhongchoujiangLijiageB);
        edlist.add(et_zhongchoujiangLijiageC);

        for (EditText ed : edlist) {
            ed.setText("");
        }
    }

    /**
     * Keeps the two boxes mutually exclusive. When a box becomes checked while the other is
     * checked, the other is set unchecked, which fires this listener again; that nested call runs
     * toshow with only the new box checked, and its own setChecked(true) on the already-checked
     * box changes nothing, so the recursion stops after one level.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // toshow runs before the other box is unchecked, so at that moment both can read as
        // checked and the group-buy section is chosen; the nested call then settles the final
        // state.
        toshow();
        switch (buttonView.getId()) {
            case R.id.iv_zhongchou://众筹
                if (iv_lianshituoke.isChecked()) {
                    iv_lianshituoke.setChecked(isChecked ? false : true);
                }
                break;
            case R.id.iv_lianshituoke://链式拓客
                if (iv_zhongchou.isChecked()) {
                    iv_zhongchou.setChecked(isChecked ? false : true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickGuard.isFastClick(500) reports as too fast are dropped before
        // dispatch, and the keyboard is then left as it was.
        if (FastClickGuard.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
            case R.id.btn_tianjia://添加
                confimPager();
                break;
            case R.id.rl_showarrow://下拉产品布局选择
                String brand = tv_pinpai.getText().toString().trim();
                // The product popup needs a brand first; with an empty brand, a dialog says so and
                // no request is made.
                if (TextUtils.isEmpty(brand)) {
                    SingleButtonDialog dialog = new SingleButtonDialog(this);
                    dialog.setHint("品牌不能为空请选择品牌").show();

                } else {
                    showPopup(tv_changpin, new BrandAdapter(this, getBaseContext(), brand_list), R.id.iv_brand_changpin);
                }
                break;
            case R.id.tv_start://开始时间
                showtime(tv_start, true);
                break;
            case R.id.tv_end://结束时间
                showtime(tv_end, false);
                timeend = -6;
                break;
            default:
                break;
        }
        // Every dispatched click ends by hiding the soft keyboard.
        keyboardshow();
    }

    /**
     * The action bar is hidden before the layout is set. The brand request is queued before
     * initView, which works because Volley delivers its reply on the main thread only after
     * onCreate returns, by which time the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.brand_activitygb);
        // Kept for onTouchEvent, which hides the keyboard with it.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        downPinPaiData();
        initView();
    }


    /**
     * The activity only receives touches that no view consumed, so a press on blank space hides
     * the keyboard of the focused view; the event is still passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
