/*
 * Runs a three-page wizard that creates a new shake-lottery activity, or edits one when an
 * "activity_id" extra is passed. The step field drives the ViewPager: setStepUp checks the current
 * page before moving on, and the back key moves back a page. The region picker's three option
 * lists are built from a region tree that getCitysFromFile parses from SharedPreferences. On the
 * last page, addYaoTuoTuoActivity checks every prize row, gathers the form and prizes into a JSON
 * body, and posts it through the application's Volley queue. In edit mode, getDefaultData first
 * requests the saved activity with a blocking waiting dialog.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.CategoryListResponse;
import com.example.mtw.bean.RegionNode;
import com.example.mtw.bean.SubRegionNode;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.TimePickerDialog;
import com.example.mtw.customview.dialog.TimeSelectListener;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.JiangxiangAdapter;
import com.example.mtw.myStore.bean.LotteryActivity;
import com.example.mtw.myStore.bean.LotteryPrize;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*****************************************************************************************
 * @desc 添加/编辑快乐摇
 ****************************************************************************************/
public class StoreYaoToToAddActivity extends AutoLayoutActivity implements
        View.OnClickListener {
    private EditText et_name, et_addr;
    private CheckBox cb_agr;
    private TextView btn_ok, et_share_count;
    private ViewPager pager;
    private ImageView iv_step;
    /**
     * Current wizard page, from 1 to 3. setStep shows page step - 1, setStepUp raises it only
     * after the page passes its checks, and dispatchKeyEvent lowers it while it is above 1.
     */
    private int step = 1;
    /**
     * Pager pages in order: the step-1 form, the step-2 form and the prize list view. onCreate
     * creates this list before initView fills it.
     */
    List<View> views;
    LotteryActivity yaoTuoTuoInfo_bean;// 界面中的对象快乐摇信息
    private SwipeMenuCreator creator;
    SwipeMenuListView listview;
    /**
     * Prize rows shown by the adapter. The list starts with one blank prize, btn_add stops adding
     * at 5, and submission refuses an empty list.
     */
    List<LotteryPrize> list;// 设置的奖项类集合
    JiangxiangAdapter adapter;
    private View btn_add;// 增加按钮
    private InputMethodManager manager;//软键盘
    private OptionsPickerView pvOptions;
    Calendar startTime, endTime;
    TextView et_date_start, et_date_end, et_area;
    /**
     * -1 means create. Any other value makes onCreate load that activity and makes submission use
     * the edit URL with an "id" parameter.
     */
    private int activity_id = -1;// 修改活动传id过来，创建活动传-1，编辑活动id就是编辑讲传的id
    /**
     * The three levels of the region picker (province, city, district). setDatas rebuilds them
     * from jsonArray at the current default positions.
     */
    ArrayList<com.bigkoo.pickerview.lib.f> options1Items = new ArrayList<com.bigkoo.pickerview.lib.f>();
    ArrayList<com.bigkoo.pickerview.lib.f> options2Items = new ArrayList<com.bigkoo.pickerview.lib.f>();
    ArrayList<com.bigkoo.pickerview.lib.f> options3Items = new ArrayList<com.bigkoo.pickerview.lib.f>();
    /**
     * Display text built by getDefaultAreaPositions using +=, so a later call appends to any text
     * already here.
     */
    private String strDefaultAddress = ""; // 保存的地址
    /**
     * Region code sent as "areaCode". The step-2 check rejects an empty value even when et_area
     * shows text.
     */
    String myAreaCode = "";
    /**
     * Indices into the three option lists, used as the picker's initial selection and to choose
     * which sub-lists setDatas loads.
     */
    int mAreaDefaultPosition1 = 0;
    int mAreaDefaultPosition2 = 0;
    int mAreaDefaultPosition3 = 0;
    private TimePickerDialog timePickerDialog;
    private TimeSelectListener onTimePickerPostListener = new DatePickedListener(
            StoreYaoToToAddActivity.this);
    /**
     * Submission uses the date field's text only while this is still null.
     */
    String mActivityStartTime;
    String mActivityEndTime;
    /**
     * Six-digit region codes for the three levels: the province code ends in 0000 and the city
     * code in 00. setDefaultDatas derives all three from one district code.
     */
    private String defaultAreaCode1 = "110000";
    private String defaultAreaCode2 = "110100";
    private String defaultAreaCode3 = "110101";
    OptionsPickerView.OnOptionsSelectListener mOptionsSelectListener = new AreaPickerListener(this);
    /**
     * Region tree parsed from the cached preferences. It stays null until a cached string exists,
     * and every option builder treats null as no data.
     */
    private CategoryListResponse jsonArray = null;

    /**
     * Builds the three pages and wires their listeners. It must run after setContentView, because
     * it also looks up title, pager and button views in the activity layout.
     */
    private void initView() {
        // 第一步创建活动view
        View v1 = LayoutInflater.from(this).inflate(
                R.layout.store_yaototo_add_step_1, null);
        views.add(v1);
        et_name = (EditText) v1.findViewById(R.id.et_name);
        cb_agr = (CheckBox) v1.findViewById(R.id.cb_agr);
        et_share_count = (TextView) v1.findViewById(R.id.et_share_count);
        et_share_count.setOnClickListener(this);
        // 第二步校正活动view
        View v2 = LayoutInflater.from(this).inflate(
                R.layout.store_yaototo_add_step_2, null);
        views.add(v2);
        et_date_start = (TextView) v2.findViewById(R.id.et_date_start);
        et_date_start.setOnClickListener(this);
        et_date_end = (TextView) v2.findViewById(R.id.et_date_end);
        et_date_end.setOnClickListener(this);
        et_area = (TextView) v2.findViewById(R.id.et_area);
        et_area.setOnClickListener(this);
        et_addr = (EditText) v2.findViewById(R.id.et_addr);

        // The third page is the list view itself. A header text sits above the prizes, and the
        // step-3 layout with the add button is a footer below them.
        listview = new SwipeMenuListView(this);
        // A zero-colour drawable with zero height removes visible dividers between prize rows.
        listview.setDivider(new ColorDrawable(0));
        listview.setDividerHeight(0);
        views.add(listview);
        View headText = LayoutInflater.from(this).inflate(
                R.layout.store_yaototo_add_listview_head_text, null);
        listview.addHeaderView(headText);
        // One blank prize so the prize page opens with a row to fill in.
        list = new ArrayList<LotteryPrize>();
        LotteryPrize p = new LotteryPrize();
        list.add(p);
        adapter = new JiangxiangAdapter(this, list);
        listview.setAdapter(adapter);

        // 第三步奖项设置view
        creator = new DeleteMenuCreator(this);
        listview.setOnMenuItemClickListener(new MenuItemClickListener(this));
        View step3 = LayoutInflater.from(this).inflate(
                R.layout.store_yaototo_add_step_3, null);
        listview.addFooterView(step3);
        btn_add = step3.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("快乐摇活动添加");

        findViewById(R.id.back).setOnClickListener(this);
        iv_step = (ImageView) findViewById(R.id.iv_step);
        pager = (ViewPager) findViewById(R.id.my_ViewPager);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        pager.setAdapter(new BannerPagerAdapter(this));
        // Region picker dialog. Its selection reaches mOptionsSelectListener, and its lists are
        // supplied later in the et_area click.
        pvOptions = new StoreYaoPickerData(this, this);
        pvOptions.setOnoptionsSelectListener(mOptionsSelectListener);
        pvOptions.setTitle("选择城市");
        pvOptions.setCancelable(true);
        manager = (InputMethodManager) this
                .getSystemService(this.INPUT_METHOD_SERVICE);
    }

    /**
     * Fills every field from a loaded activity. The area code is used only when it has exactly 6
     * characters. For example, "110105" gives parent codes "110000" and "110100", and
     * getDefaultAreaPositions then turns these into picker indices and the address text shown in
     * et_area.
     */
    final void setDefaultDatas(LotteryActivity bean) {
        if (bean.getAreaCode().length() == 6) {
            myAreaCode = bean.getAreaCode();
            defaultAreaCode1 = myAreaCode.substring(0, 2) + "0000";
            defaultAreaCode2 = myAreaCode.substring(0, 4) + "00";
            defaultAreaCode3 = myAreaCode;
            et_addr.setText(bean.getAddress());
        }
        getDefaultAreaPositions();

        et_name.setText(bean.getName());
        // The server's isPrizeContinue flag of 1 means checked; any other value leaves the box
        // unchecked.
        cb_agr.setChecked(bean.getIsPrizeContinue() == 1 ? true : false);
        et_area.setText(strDefaultAddress);
        // Adds the same "次" suffix used by the popup choices; submission strips it again, so "3次"
        // is sent as "3".
        et_share_count.setText(String.valueOf(bean.getDrawTimes() + "次"));
        et_date_start.setText(bean.getStartTime());
        et_date_end.setText(bean.getEndTime());
        // The list is cleared and refilled in place, because it is the same object handed to the
        // adapter in initView.
        list.clear();
        list.addAll(bean.getPrizes());
        if (list.size() > 1) {
            // Re-setting the adapter after attaching the menu creator rebuilds the rows so they
            // carry the swipe menu.
            listview.setMenuCreator(creator);
            listview.setAdapter(adapter);
        }
    }

    // 设置步骤显示
    private void setStep() {
        // Steps 1 and 2 show "下一步" and step 3 shows "完成"; the step image is swapped to match.
        switch (step) {
            case 1:
                btn_ok.setText("下一步");
                iv_step.setImageResource(R.mipmap.pn_yaototo_step_1);
                break;
            case 2:
                btn_ok.setText("下一步");
                iv_step.setImageResource(R.mipmap.pn_yaototo_step_2);
                break;
            case 3:
                btn_ok.setText("完成");
                iv_step.setImageResource(R.mipmap.pn_yaototo_step_3);
                break;
            default:
                break;
        }
        // Pages are zero-based, so step 2 shows page index 1.
        pager.setCurrentItem(step - 1);
    }

    // 校验当前步骤，通过后进入下一步
    private void setStepUp() {
        // Only steps 1 and 2 are checked here, because onClick calls this only while step is below
        // 3. Any failed check shows a toast and returns before step changes.
        switch (step) {
            case 1:
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastManager.showToast("请输入活动名称");
                    return;
                } else if (TextUtils.isEmpty(et_share_count.getText()
                        .toString().trim())) {
                    ToastManager.showToast("请输入摇动次数");
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(et_date_start.getText().toString().trim())) {
                    ToastManager.showToast("请设置开始时间");
                    return;
                }
                if (TextUtils.isEmpty(et_date_end.getText().toString().trim())) {
                    ToastManager.showToast("请设置结束时间");
                    return;
                }
                // Requires both the shown region text and a stored code.
                if (TextUtils.isEmpty(et_area.getText().toString().trim())
                        || TextUtils.isEmpty(myAreaCode)) {
                    ToastManager.showToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(et_addr.getText().toString())) {
                    ToastManager.showToast("请填写奖品领取地址");
                    return;
                }

                break;
            default:
                break;
        }
        step++;
        setStep();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean b = true;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK && step > 1) {
            step--;
            setStep();
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;
    }

    /**
     * Shows a dropdown of the draw-count choices 1, 3 and 5 under the tapped field. It is as wide
     * as that field, a quarter of the screen height tall, and focusable, and it closes on an
     * outside touch.
     */
    private void showPopup(TextView v) {
        ListView contentView = new ListView(getBaseContext());
        contentView.setBackgroundColor(this.getResources().getColor(
                R.color.cf5f6f8));
        List<String> contents = new ArrayList<String>();
        contents.add("1" + "次");
        contents.add("3" + "次");
        contents.add("5" + "次");
        PhoneListAdapter2 adapter = new PhoneListAdapter2(this, contents);
        contentView.setAdapter(adapter);
        // The click listener receives the target field and the choice strings.
        contentView.setOnItemClickListener(new PopupItemClickListener3(this, v,
                contents));
        // 创建一个PopuWidow对象
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        mPopup = new PopupWindow(contentView, v.getWidth(), height / 4, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // 设置允许在外点击消失
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(v);
    }

    /**
     * Holds the most recently shown popup; each showPopup call replaces it.
     */
    PopupWindow mPopup;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Five is the maximum number of prizes.
                if (list.size() == 5) {
                    ToastManager.showToast("最多可以设置5个奖项哦");
                } else {
                    // When the list grows from 1 to 2 prizes, the delete menu is attached and the
                    // adapter re-set, matching the rule in initView.
                    if (list.size() == 1) {
                        listview.setMenuCreator(creator);
                        listview.setAdapter(adapter);
                    }
                    list.add(new LotteryPrize());
                    adapter.notifyDataSetChanged();
                    // 滚动到底部
                    new Handler().post(new ScrollToBottomRunnable(this));
                    // 隐藏输入法

                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(), 0);
                    }
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // Below step 3 the button validates and advances. On step 3 it submits, and a
                // second tap within 2000 ms is ignored.
                if (step < 3) {
                    setStepUp();
                } else {
                    if (FastClickGuard.isFastClick(2 * 1000)) {
                        return;
                    }

                    addYaoTuoTuoActivity();
                }
                break;
            case R.id.et_date_start:
                // One dialog is created lazily and shared by both date fields. setTime tags each
                // call "start" or "end" so the shared listener knows which field the picked time
                // belongs to.
                if (timePickerDialog == null) {
                    timePickerDialog = new TimePickerDialog(this, startTime,
                            onTimePickerPostListener);
                }
                timePickerDialog.setTime(startTime, "start").show();
                break;
            case R.id.et_date_end:
                if (timePickerDialog == null) {
                    timePickerDialog = new TimePickerDialog(this, startTime,
                            onTimePickerPostListener);
                }
                timePickerDialog.setTime(endTime, "end").show();
                break;
            case R.id.et_area:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // If the region cache was empty earlier, it is read again here and the option
                // lists rebuilt before the picker opens.
                if (jsonArray == null) {
                    getCitysFromFile();
                    setDatas();
                }

                // The picker opens on the indices from mAreaDefaultPosition1–3, which are 0 unless
                // getDefaultAreaPositions matched a saved code.
                pvOptions.setPicker(options1Items, options2Items, options3Items, true);
                pvOptions.setSelectOptions(mAreaDefaultPosition1, mAreaDefaultPosition2,
                        mAreaDefaultPosition3);
                pvOptions.setCyclic(false, false, false);
                pvOptions.setTextSize(18);
                pvOptions.show();
                break;
            case R.id.et_share_count:
                showPopup((TextView) v);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_yaototo_add);
        this.getSupportActionBar().hide();
        yaoTuoTuoInfo_bean = new LotteryActivity();
        views = new ArrayList<View>();
        startTime = Calendar.getInstance();
        // Seconds are zeroed so the start time is whole minutes.
        startTime.set(Calendar.SECOND, 0);
        endTime = Calendar.getInstance();
        // The end date defaults to one week after the start: 7 * 24 * 60 * 60 * 1000 = 604,800,000
        // ms, which still fits in an int before it is added to the long.
        endTime.setTimeInMillis(startTime.getTimeInMillis() + 7 * 24 * 60 * 60 * 1000);
        initView();
        et_date_start.setText(CalendarDatePickerDialog.clanderTodatetime(startTime, "yyyy/MM/dd"));
        et_date_end.setText(CalendarDatePickerDialog.clanderTodatetime(endTime, "yyyy/MM/dd"));
        getCitysFromFile();
        activity_id = getIntent().getIntExtra("activity_id", -1);
        if (-1 != activity_id) {
            getDefaultData();
            TextView tvTitle = (TextView) findViewById(R.id.title);
            tvTitle.setText("快乐摇活动修改");

        }
        setDatas();

    }

    /*
     * 添加快乐摇
     */
    private void addYaoTuoTuoActivity() {
        String name = et_name.getText().toString();
        // The draw count is stored as display text such as "5次", so the suffix is removed to send
        // "5".
        String drawTimes = et_share_count.getText().toString().replace("次", "");
        if (mActivityStartTime == null) {
            mActivityStartTime = et_date_start.getText().toString();
        }
        if (mActivityEndTime == null) {
            mActivityEndTime = et_date_end.getText().toString();
        }
        String address = et_addr.getText().toString();
        if (list.size() == 0) {
            ToastManager.showToast("请先设置奖品");
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("name", name);
        params.put("areaCode", myAreaCode);
        // Repeat joining is always sent as 0.
        params.put("isRepeatJoin", 0);
        if (this.cb_agr.isChecked()) {
            params.put("isPrizeContinue", 1);
        } else {
            params.put("isPrizeContinue", 0);
        }
        params.put("drawTimes", drawTimes);
        params.put("startTime", mActivityStartTime);
        params.put("endTime", mActivityEndTime);
        params.put("address", address);
        List<JSONObject> prizes = new ArrayList<JSONObject>();
        int temp1 = 0;
        for (int i = 0; i < list.size(); i++) {
            LotteryPrize p = list.get(i);
            Map<String, Object> prize = new HashMap<String, Object>();
            prize.put("lv", p.getLv());
            // A gold prize needs a gold count, and any other prize needs a name. -1 marks an unset
            // number in count, weight and goldCount.
            if (p.getIsGoldPrize() == 1) {
                if (p.getGoldCount() == -1) {
                    ToastManager.showToast("请完善奖项信息");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(p.getName())) {
                    ToastManager.showToast("请完善奖项信息");
                    return;
                }
            }
            prize.put("isGoldPrize", p.getIsGoldPrize());
            prize.put("name", p.getName());
            prize.put("goldCount", p.getGoldCount());
            if (p.getCount() == -1) {
                ToastManager.showToast("请完善奖项信息");
                return;
            }
            prize.put("count", p.getCount());
            if (p.getWeight() == -1) {
                ToastManager.showToast("请完善奖项信息");
                return;
            }
            prize.put("weight", p.getWeight());
            // Weights are summed as percentages. For example, 50 + 30 + 25 = 105 is rejected,
            // while a total of exactly 100 passes.
            temp1 += p.getWeight();
            prizes.add(new JSONObject(prize));
        }
        if (temp1 > 100) {
            ToastManager.showToast("所有奖项中奖率总和不能超过100%");
            return;
        }

        params.put("prizes", new JSONArray(prizes));
        // 创建时添加活动，否则修改活动
        String url;
        String toast = "";
        // Create mode posts to the create URL. Edit mode posts to the edit URL with the id and a
        // different success text for the response listener.
        if (activity_id == -1) {
            url = ServerUrls.ShakeToTo_Create;
            toast = "活动添加成功";
        } else {
            url = ServerUrls.ShakeToTo_Edit;
            params.put("id", activity_id);
            toast = "活动修改成功";
        }

        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params), new StoreYaoAddResponse(
                        StoreYaoToToAddActivity.this, toast),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jr);

    }

    /**
     * Requests the saved activity for activity_id with the user token. A non-cancelable waiting
     * dialog is shown and passed to both the success and the error listener.
     */
    private void getDefaultData() {
        // 得到网络请求后的信息

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        // 获取id要修改的快乐摇传递过来
        int id = activity_id;
        params.put("id", id);
        final WaitingDialog dlg = new WaitingDialog(this);
        dlg.setCancelable(false);
        dlg.setHint("加载中");
        dlg.show();
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.ShakeToTo_ShakeToToInfo, new JSONObject(params),
                new YaoToToInfoResponseListener(this, dlg),
                new VolleyErrorListener(this, dlg));
        MyApplication.getmQueue().add(jr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && StoreYaoToToAddActivity.this.getCurrentFocus() != null) {
            if (StoreYaoToToAddActivity.this.getCurrentFocus()
                    .getWindowToken() != null) {
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Rebuilds the three lists in dependency order: level 2 is picked by position 1, and level 3
     * by positions 1 and 2.
     */
    public void setDatas() {
        getOption1Items();
        getOption2Items(mAreaDefaultPosition1);
        getOption3Items(mAreaDefaultPosition1, mAreaDefaultPosition2);
    }

    private void getOption1Items() {
        // Clearing first means repeated calls replace the lists rather than add duplicates. With
        // no data the lists are left empty.
        options1Items.clear();
        if (jsonArray != null) {
            List<RegionNode> temp = jsonArray.getList();
            if (temp != null && temp.size() != 0) {
                for (int i = 0; i < temp.size(); i++) {
                    options1Items.add(new com.bigkoo.pickerview.lib.f(
                            temp.get(i).getCode(), temp.get(i).getName()));
                }
            }
        }
    }

    final void getOption2Items(int position) {
        // A negative index is clamped to 0, the first province.
        position = (position < 0) ? 0 : position;
        options2Items.clear();

        if (jsonArray != null && jsonArray.getList() != null &&
                jsonArray.getList().size() != 0) {
            List<SubRegionNode> temp = jsonArray.getList().get(position).getChildList();

            if (temp != null && temp.size() != 0) {
                for (int i = 0; i < temp.size(); i++) {
                    options2Items.add(new com.bigkoo.pickerview.lib.f(
                            temp.get(i).getCode(), temp.get(i).getName()));
                }
            }
        }
    }

    final void getOption3Items(int position1, int position2) {
        position1 = (position1 < 0) ? 0 : position1;
        position2 = (position2 < 0) ? 0 : position2;
        options3Items.clear();

        if (jsonArray != null && jsonArray.getList() != null &&
                jsonArray.getList().size() != 0) {
            if (jsonArray.getList().get(position1).getChildList() != null && jsonArray.getList().get(position1).getChildList().size() != 0) {
                // The district list comes from the city at position2 within the province at
                // position1.
                List<SubRegionNode> temp = jsonArray.getList().get(position1).getChildList().get(position2).getChildList();

                if (temp != null && temp.size() != 0) {
                    for (int i = 0; i < temp.size(); i++) {
                        options3Items.add(new com.bigkoo.pickerview.lib.f(
                                temp.get(i).getCode(), temp.get(i).getName()));
                    }
                }
            }
        }

    }

    /**
     * Reads the region JSON cached under "address_list" in the private preferences file of the
     * same name. With no cached string it calls MyApplication.getAddressCode() and leaves
     * jsonArray as it was; otherwise it parses the string with Gson.
     */
    public void getCitysFromFile() {
        SharedPreferences preferences = getSharedPreferences("address_list", Context.MODE_PRIVATE);
        String data = preferences.getString("address_list", "");
        if (TextUtils.isEmpty(data)) {
            MyApplication.getAddressCode();
        } else {
            jsonArray = new Gson().fromJson(data, CategoryListResponse.class);
        }
    }

    // 根据默认地区编码计算选择器的初始位置和显示的地址
    private void getDefaultAreaPositions() {
        if (defaultAreaCode1.trim().equals("") || jsonArray == null) {
            return;
        }
        List<RegionNode> temp = jsonArray.getList();
        List<SubRegionNode> temp2 = null;
        List<SubRegionNode> temp3 = null;
        for (int i = 0; i < temp.size(); i++) {
            RegionNode tempRegion = temp.get(i);
            if (tempRegion.getCode().equals(defaultAreaCode1)) {
                mAreaDefaultPosition1 = i;
                strDefaultAddress += tempRegion.getName();
                temp2 = tempRegion.getChildList();
                break;
            }
        }
        if (temp2 == null || temp2.size() == 0) {
            return;
        }
        for (int i = 0; i < temp2.size(); i++) {
            SubRegionNode tempRegion = temp2.get(i);
            if (tempRegion.getCode().equals(defaultAreaCode2)) {
                mAreaDefaultPosition2 = i;
                temp3 = tempRegion.getChildList();
                String name = tempRegion.getName();
                // Placeholder city names "市", "市辖区" and "县" are left out, so the address reads as
                // province plus district for those entries.
                name = (name.equals("市") || name.equals("市辖区") || name.equals("县")) ? "" : name;
                strDefaultAddress += name;
                break;
            }
        }
        if (temp3 == null || temp3.size() == 0) {
            // Only the province index is reset here; the city index set above stays, and
            // strDefaultAddress is emptied.
            mAreaDefaultPosition1 = 0;
            strDefaultAddress = "";
            return;
        }
        for (int i = 0; i < temp3.size(); i++) {
            SubRegionNode tempRegion = temp3.get(i);
            if (tempRegion.getCode().equals(defaultAreaCode3)) {
                mAreaDefaultPosition3 = i;
                strDefaultAddress += tempRegion.getName();
                break;
            }
        }
    }


}
