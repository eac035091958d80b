/*
 * Screen for a store user to create a brand promotion of one of two kinds: chain bonuses (way 1)
 * or three-step crowdfunded group buying (way 2). onCreate requests the store's brands, then
 * initView wires the views. The brand is typed into an autocomplete field backed by product_lists,
 * and the arrow row opens a popup over brand_list that lists products for the matched brand. The
 * two type checkboxes are kept exclusive; each change runs toshow, which sets Activity_Brand,
 * swaps the visible panel and resets the form. Submitting runs confimPager, then compareTime, then
 * creatBrandActivity, which posts the nested JSON body through the shared Volley queue; responses
 * go to listener classes that are given this activity.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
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
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.StorePhoneAdapter;
import com.example.mtw.bean.ProductDetailResult;
import com.example.mtw.bean.TextPayload;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.PhoneListAdapter;
import com.example.mtw.myStore.bean.BrandBean2;
import com.example.mtw.myStore.bean.ProductBean;
import com.example.mtw.myStore.bean.RecordListResponse;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.DateUtil;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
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
 * Acts as its own click and checked-change listener, so onClick and onCheckedChanged dispatch on
 * view ids set up in initView.
 */
public class Activity_Brand_Action extends AutoLayoutActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public int dayOfMonth;
    EditText et_jiangjinA;
    EditText et_jiangjinB;
    EditText et_jiangjinC;
    EditText et_zhongchourenshuA;
    EditText et_zhongchourenshuB;
    EditText et_zhongchourenshuC;
    EditText et_zhongchoujiageA;
    EditText et_zhongchoujiageB;
    EditText et_zhongchoujiageC;
    EditText et_zhongchoujiangLijiageA;
    EditText et_zhongchoujiangLijiageB;
    EditText et_zhongchoujiangLijiageC;
    EditText et_huodong_shichang;
    ListView lv_brand;
    AutoCompleteTextView tv_pinpai;
    List<TextPayload> product_lists = new ArrayList<TextPayload>();// 品牌
    com.example.mtw.myStore.bean.ProductListBean product_bean;// 产品
    List<BrandBean2> brand_list = new ArrayList<BrandBean2>();// 产品list
    private ImageView iv_brand_pinpai;// 品牌下拉
    private ImageView iv_brand_changpin;// 产品下拉
    PopupWindow mPopup;
    private TextView tv_start;// 活动时间
    private TextView tv_end;// 活动时间
    private TextView tv_lianshi;
    private CheckBox iv_lianshituoke;// 连市拓客
    private CheckBox iv_zhongchou;// 众筹
    private EditText et_huodong_xiaoshoujia;// 销售价格
    /**
     * Sent as "productId" in both the create request and the default-show request.
     */
    int brand_id;// 产品id
    private TextView tv_zhongchou;
    /**
     * Set in showPopup from the id of the brand entry whose name equals the typed text, then sent
     * as "brandId" when fetching products.
     */
    int product_Id;// 品牌id
    String pinpainame;
    private TextView tv_changpin;
    boolean isPopSelect = false;
    private InputMethodManager manager;
    private boolean defaultTime = true;
    private boolean confim;
    private LinearLayout ll_lianshijiangjin;
    private LinearLayout ll_zhongchoujieti;
    private LinearLayout ll_huodongstart;
    /**
     * Set only in toshow from the checked box; map1Data and defaultShow send it as "way", and
     * map1Data chooses the nested block from it.
     */
    int Activity_Brand;// 活动类型：1连市，2众筹
    /**
     * Holds the twelve step-value fields; toshow clears and refills it, and setEtEnable toggles
     * every entry together.
     */
    List<EditText> edlist = new ArrayList<EditText>();
    RecordListResponse brandList_bean;//产品列表response
    ProductDetailResult defaultShow_bean;//默认展示的数据
    Calendar localCalendar;//创建一个日历的对象
    /**
     * Day-of-month the end-date picker opens on; showtime sets it to today plus 6 before each
     * dialog.
     */
    private int timeend;//7-30天
    /**
     * Pattern DateUtil uses to read the start and end texts, so the date picker's output must be
     * in this form for compareTime to work.
     */
    private static final String style = "yyyy/MM/dd";//时间样式

    /**
     * Handler bound to this activity; its message handling lives in BrandDetailHandler.
     */
    Handler mHandler = new BrandDetailHandler(this);

    /**
     * 校验输入并提交
     */
    private void confimPager() {
        // Reset first so a pass from an earlier tap cannot let a later, invalid form through.
        confim = false;
        boolean iv_ = iv_zhongchou.isChecked();// 众筹
        boolean iv__ = iv_lianshituoke.isChecked();// 连市
        // With no type chosen the message shows and neither branch below runs, so confim stays
        // false and nothing is sent.
        if (!iv_ && !iv__) {
            toast("请选择活动类型");
        }

        // Crowdfunding is tested before chain; onCheckedChanged keeps only one box checked, so at
        // most one branch applies. If the matching panel is hidden, no message appears and confim
        // stays false.
        if (iv_) {// 众筹
            if (ll_zhongchoujieti.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
                    toast("请选择品牌");
                } else if (TextUtils.isEmpty(tv_changpin.getText().toString().trim())) {
                    toast("请选择产品");
                } else if (TextUtils.isEmpty(et_huodong_shichang.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_huodong_shichang
                        .getText().toString().trim()) <= 0) {
                    toast("请填写市场价格");
                } else if (TextUtils.isEmpty(et_huodong_xiaoshoujia
                        .getText().toString().trim())) {
                    toast("请填写销售价格");
                } else if (TextUtils.isEmpty(et_zhongchourenshuA.getText()
                        .toString().trim())) {
                    toast("请填写第一阶梯团购人数");
                } else if (TextUtils.isEmpty(et_zhongchourenshuB.getText()
                        .toString().trim())) {
                    toast("请填写第二阶梯团购人数");
                } else if (TextUtils.isEmpty(et_zhongchourenshuC.getText()
                        .toString().trim())) {
                    toast("请填写第三阶梯团购人数");
                } else if (TextUtils.isEmpty(et_zhongchoujiageA.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_zhongchoujiageA
                        .getText().toString().trim()) <= 0) {
                    toast("请填写第一阶梯团购价格");
                } else if (TextUtils.isEmpty(et_zhongchoujiageB.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_zhongchoujiageB
                        .getText().toString().trim()) <= 0) {
                    toast("请填写第二阶梯团购价格");
                } else if (TextUtils.isEmpty(et_zhongchoujiageC.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_zhongchoujiageC
                        .getText().toString().trim()) <= 0) {
                    toast("请填写第三阶梯团购价格");
                } else if (NumberUtil.StringToInt(et_zhongchoujiageC
                        .getText().toString().trim()) >= NumberUtil
                        .StringToInt(et_zhongchoujiageB.getText()
                                .toString().trim())) {
                    toast("第三阶梯价格必须小于于第二阶梯价格");
                } else if (NumberUtil.StringToInt(et_zhongchoujiageB
                        .getText().toString().trim()) >= NumberUtil
                        .StringToInt(et_zhongchoujiageA.getText()
                                .toString().trim())) {
                    toast("第二阶梯价格必须小于第一阶梯价格");
                } else if (NumberUtil.StringToInt(et_huodong_shichang
                        .getText().toString().trim()) <= NumberUtil
                        .StringToInt(et_zhongchoujiageA.getText()
                                .toString().trim())) {
                    toast("第一阶梯价格必须小于市场价格");
                } else if (TextUtils
                        .isEmpty(et_zhongchoujiangLijiageA.getText()
                                .toString().trim())
                        || NumberUtil.StringToInt(et_zhongchoujiangLijiageA
                        .getText().toString().trim()) <= 0) {
                    toast("请填写第一阶段发起人奖励金额");
                } else if (TextUtils
                        .isEmpty(et_zhongchoujiangLijiageB.getText()
                                .toString().trim())
                        || NumberUtil.StringToInt(et_zhongchoujiangLijiageB
                        .getText().toString().trim()) <= 0) {
                    toast("请填写第二阶段发起人奖励金额");
                } else if (TextUtils
                        .isEmpty(et_zhongchoujiangLijiageC.getText()
                                .toString().trim())
                        || NumberUtil.StringToInt(et_zhongchoujiangLijiageC
                        .getText().toString().trim()) <= 0) {
                    toast("请填写第三阶段发起人奖励金额");
                } else {// 众筹all
                    confim = true;
                }
            }
        } else if (iv__) {// 连市
            if (ll_lianshijiangjin.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
                    toast("请选择品牌");
                } else if (TextUtils.isEmpty(tv_changpin.getText().toString().trim())) {
                    toast("请选择产品");
                } else if (TextUtils.isEmpty(et_huodong_shichang.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_huodong_shichang
                        .getText().toString().trim()) <= 0) {
                    toast("请填写市场价");
                } else if (TextUtils.isEmpty(et_huodong_xiaoshoujia
                        .getText().toString().trim())) {
                    toast("请填写销售价格");
                } else if (TextUtils.isEmpty(et_jiangjinA.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_jiangjinA.getText()
                        .toString().trim()) <= 0) {
                    toast("请填写正确的链式奖金");
                } else if (TextUtils.isEmpty(et_jiangjinB.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_jiangjinB.getText()
                        .toString().trim()) <= 0) {
                    toast("请填写正确的链式奖金");
                } else if (TextUtils.isEmpty(et_jiangjinC.getText()
                        .toString().trim())
                        || NumberUtil.StringToInt(et_jiangjinC.getText()
                        .toString().trim()) <= 0) {
                    toast("请填写正确的链式奖金");
                } else if (NumberUtil.StringToInt(et_jiangjinC.getText()
                        .toString().trim()) >= NumberUtil
                        .StringToInt(et_jiangjinB.getText().toString()
                                .trim())) {
                    toast("链式奖金C必须要小于链式奖金B");
                } else if (NumberUtil.StringToInt(et_jiangjinB.getText()
                        .toString().trim()) >= NumberUtil
                        .StringToInt(et_jiangjinA.getText().toString()
                                .trim())) {
                    toast("链式奖金B必须要小于链式奖金A");
                } else {// 连市is all
                    confim = true;
                }
            }
        }

        // The && means the date checks and their messages run only after every field has passed.
        if (confim && !compareTime()) {// 判断是否通过&&是否符合时间
            // The result code is set before the request is queued, so the caller sees 1 whatever
            // the server later replies.
            setResult(1);
            creatBrandActivity();// 添加品牌活动
        }
    }

    /**
     * 比较活动时间是是否是大于7.30天
     *
     * @return false通过执行数据，true不通过不用执行
     */
    private boolean compareTime() {
        // Inverted flag: true blocks submission, false allows it; every early return keeps it
        // true.
        boolean compatrrr = true;// false代表执行，true代表不执行.
        String start = tv_start.getText().toString();
        String end = tv_end.getText().toString();
        if (start.equals("")) {
            toast("请选择活动开始时间");
            return compatrrr;
        } else if (end.equals("")) {
            toast("请选择活动结束时间");
            return compatrrr;
        } else if (DateUtil.setCountTimer(style, start, end) <= 0) {
            toast("活动的结束时间必须大于活动开始时间");
            return compatrrr;
        } else if (DateUtil.setCountTimer(style, start, end) < 518400000L || DateUtil.setCountTimer(style, start, end) > 2505600000L) {
            toast("请保证活动时长在7天到30天之间");
            return compatrrr;
        } else {
            compatrrr = false;
        }
        return compatrrr;
    }

    /**
     * 添加品牌活动
     */
    private void creatBrandActivity() {
        // Top-level body is {token, tokenType, activity}; map1Data adds the activity object.
        // Volley queues the request, so this returns before any reply.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", "2");
        map1Data(map);
        JsonObjectRequest jsonR = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.createBrand, new JSONObject(map),
                new AddResultResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonR);
    }

    /**
     * Builds the nested activity object. Prices, dates and step values go as trimmed strings,
     * while productId, way and isGoldActivity (always 0) go as integers.
     */
    private void map1Data(Map<String, Object> map) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("productId", brand_id);
        map1.put("way", Activity_Brand);
        map1.put("marketPrice", et_huodong_shichang.getText().toString().trim());
        map1.put("salePrice",et_huodong_xiaoshoujia.getText().toString().trim());
        map1.put("startTime", tv_start.getText().toString().trim());
        map1.put("endTime", tv_end.getText().toString().trim());
        map1.put("isGoldActivity", 0);
        // Way 1 adds a "chain" object with three prize levels and way 2 a "groupon" object with
        // three price, head-count and reward steps; any other way adds neither.
        if (Activity_Brand == 1) {
            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("prizeLv1",et_jiangjinA.getText().toString().trim());
            map2.put("prizeLv2", et_jiangjinB.getText().toString().trim());
            map2.put("prizeLv3", et_jiangjinC.getText().toString().trim());
            map1.put("chain", new JSONObject(map2));
        } else if (Activity_Brand == 2) {
            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("priceStep1", et_zhongchoujiageA.getText().toString().trim());
            map2.put("priceStep2", et_zhongchoujiageB.getText().toString().trim());
            map2.put("priceStep3", et_zhongchoujiageC.getText().toString().trim());
            map2.put("pcuStep1",et_zhongchourenshuA.getText().toString().trim());
            map2.put("pcuStep2", et_zhongchourenshuB.getText().toString().trim());
            map2.put("pcuStep3", et_zhongchourenshuC.getText().toString().trim());
            map2.put("launchRewardStep1",et_zhongchoujiangLijiageA.getText().toString().trim());
            map2.put("launchRewardStep2",et_zhongchoujiangLijiageB.getText().toString().trim());
            map2.put("launchRewardStep3",et_zhongchoujiangLijiageC.getText().toString().trim());
            map1.put("groupon", new JSONObject(map2));
        }
        map.put("activity", new JSONObject(map1));
    }

    /**
     * 默认品牌数据展示
     */
    final void defaultShow() {
        // Asks the server for the brand-activity product data that matches brand_id and the
        // current way; DefaultShowResponseListener handles the reply.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tokenType", "2");
        map.put("token", UserAccount.getInstance().getToken());
        map.put("productId", brand_id);
        map.put("way", Activity_Brand);
        JsonObjectRequest jsonR = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.GetSupplierBrandActivityProduct,
                new JSONObject(map), new DefaultShowResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonR);
    }

    /**
     * 下载品牌数据
     */
    private void downPinPaiData() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Brands are requested for the signed-in user's shop id; ProductListResponseListener2
        // handles the reply.
        map.put("storeId", UserAccount.getInstance().getShopid());
        JsonObjectRequest jsonR = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.getByIdProductBrandList, new JSONObject(map),
                new ProductListResponseListener2(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonR);
    }

    /**
     * 下载产品数据
     */
    private void downSelectorChanPinData() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Requests at most five products of the brand in product_Id; BrandListResponseListener2
        // handles the reply.
        map.put("top", 5);// 数量上限
        map.put("brandId", product_Id);
        JsonObjectRequest jsonR = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.getTopListByBrandId, new JSONObject(map),
                new BrandListResponseListener2(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonR);
    }

    private void initView() {
        ll_huodongstart = (LinearLayout) findViewById(R.id.ll_kaishihuodong);
        ll_lianshijiangjin = (LinearLayout) findViewById(R.id.ll_lianshijiangjin);
        ll_zhongchoujieti = (LinearLayout) findViewById(R.id.ll_zhongchoujieti);
        findViewById(R.id.rl_showarrow).setOnClickListener(this);
        iv_lianshituoke = (CheckBox) findViewById(R.id.iv_lianshituoke);
        iv_zhongchou = (CheckBox) findViewById(R.id.iv_zhongchou);
        iv_brand_changpin = (ImageView) findViewById(R.id.iv_brand_changpin);
        iv_lianshituoke.setOnCheckedChangeListener(this);
        iv_zhongchou.setOnCheckedChangeListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_pinpai = (AutoCompleteTextView) findViewById(R.id.tv_pinpai);
        ((TextView) findViewById(R.id.tv_title)).setText("添加品牌活动");
        tv_zhongchou = (TextView) findViewById(R.id.tv_zhongchou);
        tv_lianshi = (TextView) findViewById(R.id.tv_lianshi);
        tv_changpin = (TextView) findViewById(R.id.tv_changpin);
        // Suggestions appear after one typed character; the adapter reads product_lists, so brands
        // added to that list become suggestions.
        tv_pinpai.setThreshold(1);
        StorePhoneAdapter adapter = new StorePhoneAdapter(product_lists, this);
        tv_pinpai.setAdapter(adapter);
        tv_pinpai.setOnItemClickListener(new BrandNameItemClickListener(
                Activity_Brand_Action.this));

        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        et_huodong_shichang = (EditText) findViewById(R.id.et_huodong_shichang);// 市场价
        et_huodong_xiaoshoujia = (EditText) findViewById(R.id.et_huodong_xiaoshoujia);// 销售价格
        et_jiangjinA = (EditText) findViewById(R.id.et_jiangjinA);// 链式阶梯奖励
        et_jiangjinB = (EditText) findViewById(R.id.et_jiangjinB);// 链式阶梯奖励
        et_jiangjinC = (EditText) findViewById(R.id.et_jiangjinC);// 链式阶梯奖励
        et_zhongchourenshuA = (EditText) findViewById(R.id.et_zhongchourenshuA);// 众筹人数
        et_zhongchourenshuB = (EditText) findViewById(R.id.et_zhongchourenshuB);// 众筹人数
        et_zhongchourenshuC = (EditText) findViewById(R.id.et_zhongchourenshuC);// 众筹人数
        et_zhongchoujiageA = (EditText) findViewById(R.id.et_zhongchoujiageA);// 众筹阶梯奖励
        et_zhongchoujiageB = (EditText) findViewById(R.id.et_zhongchoujiageB);// 众筹阶梯奖励
        et_zhongchoujiageC = (EditText) findViewById(R.id.et_zhongchoujiageC);// 众筹阶梯奖励
        et_zhongchoujiangLijiageA = (EditText) findViewById(R.id.et_zhongchoujiangLijiageA);// 众筹阶梯奖励
        et_zhongchoujiangLijiageB = (EditText) findViewById(R.id.et_zhongchoujiangLijiageB);// 众筹阶梯奖励
        et_zhongchoujiangLijiageC = (EditText) findViewById(R.id.et_zhongchoujiangLijiageC);// 众筹阶梯奖励
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_tianjia).setOnClickListener(this);

        // 创建一个日历的对象
        localCalendar = Calendar.getInstance();
        // Kept for onTouchEvent; the calendar above is made once, so date pickers use the time
        // this screen was set up.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 点击隐藏键盘
     */
    private void keyboardshow() {
        // peekDecorView can return null before the window has a decor view, hence the check before
        // hiding the keyboard.
        View view = getWindow().peekDecorView();

        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设置edittext是否可编辑
     */
    final void setEtEnable() {
        // Only 0 and 1 are acted on; any other value leaves the fields as they are. Needs
        // defaultShow_bean set and edlist filled by toshow.
        if (defaultShow_bean.getIsAllowModify() == 0) {// 不允许编辑
            for (EditText et : edlist) {
                et.setEnabled(false);
            }
        } else if (defaultShow_bean.getIsAllowModify() == 1) {// 可编辑
            for (EditText et : edlist) {
                et.setEnabled(true);
            }
        }
    }

    /**
     * 下拉框
     */
    private void showPopup(final TextView Edittext_name, BaseAdapter adapter2,
                           int v) {
        String pinpai = tv_pinpai.getText().toString().trim();
        // Entries in product_lists must be ProductBean for these casts. The typed brand must
        // match a name exactly. With no match, no product request is made and the dropdown stays
        // empty.
        for (int i = 0; i < product_lists.size(); i++) {
            // Casts each entry to ProductBean to read its name and id.
            String p = ((ProductBean) product_lists.get(i)).getName();
            if (p.equals(pinpai)) {
                pinpainame = p;
                // Every exact match sends a product request, so with duplicate names product_Id
                // ends with the last match's id.
                product_Id = ((ProductBean) product_lists.get(i)).getId();
                downSelectorChanPinData();
            }
        }
        // A new list and popup are built on every open.
        lv_brand = new ListView(this);
        lv_brand.setAdapter(adapter2);
        lv_brand.setOnItemClickListener(new PopupItemClickListener4(
                Activity_Brand_Action.this, Edittext_name));
        int textW = Edittext_name.getWidth();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int h = display.getHeight();
        // Popup is as wide as the anchor text view and a quarter of the display height; focusable
        // is true, so it takes touches until dismissed.
        mPopup = new PopupWindow(lv_brand, textW, h / 4, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        // 以下拉的方式显示，并且可以设置显示的位置
        mPopup.showAsDropDown(Edittext_name);
        // Emptied right after showing, so items from an earlier open are not shown in this one.
        brand_list.clear();
        adapter2.notifyDataSetChanged();
    }

    /**
     * 开始时间以及结束时间
     */
    private void showtime(final TextView tv_time, final Boolean isstart) {

        // 返回当前的一个日期
        int today = localCalendar.get(Calendar.DAY_OF_MONTH);
        // Example: on the 10th, the start picker opens on day 10 and the end picker on day 16.
        timeend = today + 6;
        CalendarDatePickerDialog calendarDatePickerDialog = new CalendarDatePickerDialog(
                this, new BrandTimeSetListener(this, tv_time, isstart),
                localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH),
                isstart ? today : timeend);

        calendarDatePickerDialog.show();
    }

    //提示
    final void toast(String s) {
        ToastManager.showToast(s);
    }

    private void toshow() {
        // Cleared first so repeated calls do not add the same fields twice.
        edlist.clear();
        boolean iv_ = iv_zhongchou.isChecked();// 众筹
        boolean iv__ = iv_lianshituoke.isChecked();// 连市
        if (iv_ || iv__) {
            // If both boxes are checked, as happens briefly inside onCheckedChanged, crowdfunding
            // (way 2) wins.
            if (iv_) {
                // 页面展示
                Activity_Brand = 2;
                ll_huodongstart.setVisibility(View.VISIBLE);
                ll_zhongchoujieti.setVisibility(View.VISIBLE);
                ll_lianshijiangjin.setVisibility(View.GONE);
            } else if (iv__) {
                // 页面展示
                Activity_Brand = 1;
                ll_huodongstart.setVisibility(View.VISIBLE);
                ll_zhongchoujieti.setVisibility(View.GONE);
                ll_lianshijiangjin.setVisibility(View.VISIBLE);
            }
        } else {
            // With no type checked the whole activity section is hidden and Activity_Brand keeps
            // its previous value.
            ll_huodongstart.setVisibility(View.GONE);
        }
        // Any type change wipes dates, product, sales price and brand text, so values from the
        // other type are never sent.
        tv_start.setText("");
        tv_end.setText("");
        tv_changpin.setText("");
        et_huodong_xiaoshoujia.setText("");
        tv_pinpai.setText("");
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
        // Every step field is emptied and disabled; they stay disabled until setEtEnable reads
        // isAllowModify 1.
        for (EditText et : edlist) {
            et.setText("");
            if (et.isEnabled()) {
                et.setEnabled(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs before the other box is unchecked, so it can briefly see both checked. Unchecking
        // the other box fires this method again, and toshow then runs with the final state.
        // Example: crowdfunding checked, user checks chain; the first call sets way 2, unchecking
        // crowdfunding fires a second call that sets way 1.
        toshow();
        switch (buttonView.getId()) {
            case R.id.iv_lianshituoke:// 连市
                if (iv_zhongchou.isChecked()) {
                    // When isChecked is true the other box is unchecked. When isChecked is false
                    // the other box is already unchecked here, so the call changes nothing.
                    iv_zhongchou.setChecked(isChecked ? false : true);
                }
                break;
            case R.id.iv_zhongchou:// 众筹
                if (iv_lianshituoke.isChecked()) {
                    iv_lianshituoke.setChecked(isChecked ? false : true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickGuard reports as too fast are ignored entirely, keyboard hiding
        // included.
        if (!FastClickGuard.isFastClick(500)) {
            switch (v.getId()) {
                case R.id.iv_back:// 返回
                    finish();
                    break;
                case R.id.rl_showarrow:// 品牌下拉
                    if (TextUtils.isEmpty(tv_pinpai.getText().toString().trim())) {
                        new SingleButtonDialog(Activity_Brand_Action.this)
                                .setHint("品牌不能为空请选择品牌").show();
                    } else {
                        // The product popup needs brand text; showPopup then looks up the brand's
                        // id and asks for its products.
                        showPopup(tv_changpin, new PhoneListAdapter(
                                getBaseContext(), (List) brand_list), R.id.iv_brand_changpin);
                    }
                    break;
                case R.id.btn_tianjia:// 添加按钮
                    confimPager();
                    break;
                case R.id.tv_start:// 开始时间
                    showtime(tv_start, true);
                    break;
                case R.id.tv_end:// 结束时间
                    showtime(tv_end, false);
                    // Set after the dialog is built, so it does not change the date this dialog
                    // opens on; the next showtime call sets timeend again.
                    timeend = -6;
                    break;
            }
            // The soft keyboard is hidden after every handled tap, whatever the view.
            keyboardshow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.brand_activity);
        // The brand request is only queued here; Volley delivers its reply on the main thread
        // after onCreate returns, by which time initView has set up the views.
        downPinPaiData();
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach the activity, so tapping empty space
        // hides the keyboard of the focused field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
