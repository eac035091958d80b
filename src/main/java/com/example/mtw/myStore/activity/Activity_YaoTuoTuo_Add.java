/*
 * Shows a lottery activity form: a header holds the name, region, address, draw count, dates and a
 * continue-drawing checkbox, and a swipe list below it holds the prizes. onCreate builds the prize
 * list and views, then loads the cached region tree. When an activity id is passed in, it posts a
 * request for that activity. setDefaultDatas fills the form from a LotteryActivity and turns its
 * six-digit area code into a readable place name. While isEnabled is false it leaves every field
 * read-only and hides the confirm button.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.bean.CategoryListResponse;
import com.example.mtw.bean.RegionNode;
import com.example.mtw.bean.SubRegionNode;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.JiangxiangAdapter;
import com.example.mtw.myStore.bean.LotteryActivity;
import com.example.mtw.myStore.bean.LotteryPrize;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *摇拓拓活动
 */
public class Activity_YaoTuoTuo_Add extends AutoLayoutActivity implements View.OnClickListener {

    // 全部变量
    private int activity_id = -1;
    /**
     * Nothing in this class sets this to true, so setDefaultDatas always shows the form read-only.
     */
    private boolean isEnabled = false;
    private SwipeMenuListView swipListView;
    private JiangxiangAdapter adapter;
    /**
     * The adapter is built around this same list, so it must exist before initView runs. Prizes
     * added to it appear once the adapter is notified.
     */
    private List<LotteryPrize> list;

    private EditText et_name;
    private CheckBox cb_agr;
    private EditText et_share_count;
    private EditText et_date_start;
    private EditText et_date_end;
    private EditText et_area;
    private EditText et_addr;
    private View btn_ok;

    LotteryActivity yaoTuoTuoInfo_bean;

    // 获取地址
    /**
     * 默认的省、市、区编码及拼出的地址
     */
    private String strDefaultAddress = "";
    /**
     * These are the province, city and district codes that are looked up. setDefaultDatas replaces
     * them only when the activity has a six-digit area code.
     */
    private String defaultAreaCode1 = "110000";
    private String defaultAreaCode2 = "110100";
    private String defaultAreaCode3 = "110101";
    /**
     * This is the cached region tree. It stays null when no cached list exists, and then
     * getDefaultAreaPositions returns without building an address.
     */
    private CategoryListResponse jsonArray = null;

    /**
     * Walks the tree one level at a time, matching each code and appending names to
     * strDefaultAddress, which is not reset first. If the province is missing, nothing is added.
     * If the province has no cities, the result stops at the province name. If the city is missing
     * or has no districts, the whole string is cleared. If only the district is missing, the
     * province and city names are kept.
     */
    private void getDefaultAreaPositions() {

        int count = 0;
        if (defaultAreaCode1.trim().equals("")) {
            return;
        }
        if (jsonArray == null) {
            return;
        }
        List<RegionNode> aList = jsonArray.getList();
        List<SubRegionNode> cityList = null;
        while (count < aList.size()) {
            RegionNode node = aList.get(count);
            if (node.getCode().equals(defaultAreaCode1)) {
                strDefaultAddress = strDefaultAddress + node.getName();
                cityList = node.getChildList();
                break;
            }
            count++;
        }
        if (cityList == null || cityList.size() == 0) {
            return;
        }
        count = 0;
        List<SubRegionNode> areaList = null;
        while (count < cityList.size()) {
            SubRegionNode node = cityList.get(count);
            if (node.getCode().equals(defaultAreaCode2)) {
                areaList = node.getChildList();
                String tmp = node.getName();
                // City entries with these generic labels add no text, so only the province and
                // district names show.
                if (tmp.equals("市") || tmp.equals("市辖区") || tmp.equals("县")) {
                    tmp = "";
                }
                strDefaultAddress = strDefaultAddress + tmp;
                break;
            }
            count++;
        }
        if (areaList == null || areaList.size() == 0) {
            strDefaultAddress = "";
            return;
        }
        count = 0;
        while (count < areaList.size()) {
            SubRegionNode node = areaList.get(count);
            if (node.getCode().equals(defaultAreaCode3)) {
                strDefaultAddress = strDefaultAddress + node.getName();
                return;
            }
            count++;
        }
    }

    /* 从本地将服务器获取的数据转为bean */
    public void getCitysFromFile() {

        // The region list is read from a private preference file. When it is empty,
        // MyApplication.getAddressCode is called instead and jsonArray stays null for this screen.
        String cityStr = (getSharedPreferences("address_list",
                MODE_PRIVATE)).getString("address_list", "");
        if (TextUtils.isEmpty(cityStr)) {
            MyApplication.getAddressCode();
        } else {
            Gson gson = new Gson();
            jsonArray = gson.fromJson(cityStr, CategoryListResponse.class);
        }
    }

    /* 获取默认数据 */
    private void getDefaultData() {

        // The JSON body carries the user's token and the activity id taken from the intent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("id", activity_id);
        // 获取数据
        WaitingDialog waitingDialog = new WaitingDialog(this);
        waitingDialog.setCancelable(false);
        waitingDialog.setHint("加载中");
        waitingDialog.show();
        JSONObject json = new JSONObject(map);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Method.POST,
                ServerUrls.ShakeToTo_ShakeToToInfo, json,
                new YaoTuoTuoInfoListener(this, waitingDialog),
                new VolleyErrorListener(this, waitingDialog));
        MyApplication.getmQueue().add(jsonRequest);
    }

    /* 初始化 */
    private void initView() {

        this.findViewById(R.id.back).setOnClickListener(this);

        // The form fields live in a header view that is added before setAdapter, because older
        // ListView versions reject headers added after an adapter is set.
        View headView = LayoutInflater.from(this).inflate(
                R.layout.store_yaotuotuo_add_header_view, null);
        adapter = new JiangxiangAdapter(this, list);
        swipListView = (SwipeMenuListView) findViewById(R.id.my_listview);
        swipListView.addHeaderView(headView);
        swipListView.setAdapter(adapter);

        et_name = (EditText) headView.findViewById(R.id.et_name);

        et_share_count = (EditText) headView
                .findViewById(R.id.et_share_count);
        et_share_count.setOnClickListener(this);

        et_date_start = (EditText) headView.findViewById(R.id.et_date_start);
        et_date_start.setOnClickListener(this);

        et_date_end = (EditText) headView.findViewById(R.id.et_date_end);
        et_date_end.setOnClickListener(this);

        et_area = (EditText) headView.findViewById(R.id.et_area);
        et_area.setOnClickListener(this);

        et_addr = (EditText) headView.findViewById(R.id.et_addr);

        cb_agr = (CheckBox) headView.findViewById(R.id.cb_agr);
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back button is handled here; clicks on the other views that register this
        // listener fall through with no action.
        switch (v.getId()) {
            case R.id.back: { // 返回

                this.finish();
            }
            break;
        }
    }

    /* 初始化显示数据 */
    final void setDefaultDatas(LotteryActivity yaoTuoTuoInfo_bean) {

        // Example split: 320582 gives province 320000, city 320500 and district 320582. A code of
        // any other length keeps the earlier codes and leaves the address field unset.
        if (yaoTuoTuoInfo_bean.getAreaCode().length() == 6) {
            defaultAreaCode1 = yaoTuoTuoInfo_bean.getAreaCode().substring(0, 2) + "0000";
            defaultAreaCode2 = yaoTuoTuoInfo_bean.getAreaCode().substring(0, 4) + "00";
            defaultAreaCode3 = yaoTuoTuoInfo_bean.getAreaCode();
            et_addr.setText(yaoTuoTuoInfo_bean.getAddress());
            et_addr.setEnabled(isEnabled);
        }

        // This uses the area code fields set above from the bean, and it needs getCitysFromFile
        // to have run first.
        getDefaultAreaPositions();

        // 活动名称
        et_name.setText(yaoTuoTuoInfo_bean.getName());
        et_name.setEnabled(isEnabled);

        // 是否继续抽奖
        cb_agr.setChecked(yaoTuoTuoInfo_bean.getIsPrizeContinue() == 1);
        cb_agr.setEnabled(isEnabled);

        // 活动区域
        et_area.setText(strDefaultAddress);
        et_area.setEnabled(isEnabled);

        // 抽奖次数
        et_share_count.setText(yaoTuoTuoInfo_bean.getDrawTimes() + "次");
        et_share_count.setEnabled(isEnabled);

        // 开始时间
        et_date_start.setText(yaoTuoTuoInfo_bean.getStartTime());
        et_date_start.setEnabled(isEnabled);

        // 结束时间
        et_date_end.setText(yaoTuoTuoInfo_bean.getEndTime());
        et_date_end.setEnabled(isEnabled);

        // 抽奖条目
        list.addAll(yaoTuoTuoInfo_bean.getPrizes());
        adapter.setViewEnabled(isEnabled);
        adapter.notifyDataSetChanged();

        // 不可编辑时，使某些功能不可用
        if (!isEnabled) {
            // The menu creator is set first and the adapter is set again afterwards, so the list
            // rows are rebuilt with the new creator.
            swipListView.setMenuCreator(new AddSwipeMenuCreator(this));
            swipListView.setAdapter(adapter);
            btn_ok.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_yaotuotuo_add);
        yaoTuoTuoInfo_bean = new LotteryActivity();
        // The list is created before initView because the adapter takes this list.
        list = new ArrayList<LotteryPrize>();

        // 初始化控件
        initView();
        // Runs after initView and before any request is sent, so jsonArray is already set, when a
        // cached list exists, by the time the request goes out.
        getCitysFromFile();
        // 传入了活动ID时，获取已有活动的信息
        activity_id = getIntent().getIntExtra("activity_id", -1);
        // A value of -1 means no id was passed. Then no request is made, the form stays blank, its
        // fields keep their default enabled state, and the confirm button stays visible.
        if (-1 != activity_id) {
            getDefaultData();
            ((TextView)findViewById(R.id.title)).setText("快乐摇活动信息");
        }
    }
}
