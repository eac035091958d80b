/*
 * Shows a group-buy activity in two tabs, base info and product detail, set up from the extras in
 * the launching Intent. onCreate calls getBean, which reads the extras and runs initView when
 * either bean is present. initView chooses one of three setups from the "FromTuangouList" code,
 * which fills the fragment arguments, the settle button text and the share URL and image. Share
 * and settle clicks go through onClick to ShareDialog or to getStock, which posts a pay check.
 * When a launchId was passed, onResume asks for the launch record again each time the screen comes
 * to the foreground.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.TitledFragmentPagerAdapter;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.example.mtw.fragment.TuanGouZhongChou_Detail_Fragment_0;
import com.example.mtw.fragment.TuanGouZhongChou_Detail_Fragment_1;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 团购活动的基础资料页面
 **/
public class TuanGouZhongChou_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> data = new ArrayList<>();
    private TitledFragmentPagerAdapter adapter;
    private int tuangouId;
    BrandActivityGrouponLaunch_Bean brandActivityGrouponLaunch_bean;
    private StoreBrandActivityById_Bean storeBrandActivityById_bean;
    /**
     * Read from the "FromTuangouList" extra with default 3, which matches none of the constants
     * below. initView then gives both fragments empty arguments and sets up no share action.
     */
    private int toshowFragment;//是从哪个页面来显示团购基础资料
    private static final int FROMTUANGOULIST = 1;//从参团单那跳过来的
    private static final int FROMTUANBRANDACTIVTIYLIST = 2;//从个人发起的团购活动那跳过来的
    private static final int FROMMEMBERTOACTIVITY = 0;//从会员那跳过来的
    private int JoinCount;//参团人数
    private LinearLayout ll_shareActivity;
    private Button btn_toSettlement;//跳往结算产品页面
    private int state;//获得后台的状态有以下几种：0|处理中；1|待付款；2|待发货；3|待收货；4|已收货；5|订单完成；6|订单无效
    /**
     * A non-zero value makes onResume call changepaystatus.
     */
    private int launchId;//发起我的发起的团购id
    private String tittle;
    private String url;
    private String imageStr;
    String orderId;//用于微信支付
    /**
     * Assigned in first(), so it stays null until first() has run.
     */
    SharedPreferences sp;
    private ImageView iv_more;//用于显示更多
//第一次进来有引导提示
private void first() {
        // Reads the "brandActivityShareYinDao" flag from the private "config" preferences,
        // defaulting to true. While it is true the guide overlay stays and gets a
        // BrandShareTipClickListener; otherwise it is hidden. Both initView and onCreate call
        // this.
        RelativeLayout rl_brandActivityShareYindao = (RelativeLayout) findViewById(R.id.rl_brandActivityShareYindao);
        sp=getSharedPreferences("config", Context.MODE_PRIVATE);
//        tip弹出框
        boolean first = sp.getBoolean("brandActivityShareYinDao", true);
        if (first) {
            rl_brandActivityShareYindao.setOnClickListener(new BrandShareTipClickListener(this, rl_brandActivityShareYindao));
        } else {
            rl_brandActivityShareYindao.setVisibility(View.GONE);
        }
}

    /**
     * Copies the Intent extras into fields, with 0 as the default for ids, counts and state. The
     * launch bean wins when both beans are present. With neither, initView never runs, so no tabs,
     * listeners or title are set.
     */
    private void getBean() {
        Intent intent = getIntent();
        tuangouId = intent.getIntExtra("TuanGouId", 0);
        toshowFragment = intent.getIntExtra("FromTuangouList", 3);
        orderId = intent.getStringExtra("orderId");
        JoinCount = intent.getIntExtra("JoinCount", 0);
        state = intent.getIntExtra("state", 0);
        launchId = intent.getIntExtra("launchId", 0);
        brandActivityGrouponLaunch_bean = (BrandActivityGrouponLaunch_Bean) intent.getSerializableExtra("brandActivityGrouponLaunch_bean");
        storeBrandActivityById_bean = (StoreBrandActivityById_Bean) intent.getSerializableExtra("storeBrandActivityById_bean");
        if (brandActivityGrouponLaunch_bean != null) {
            initView();
            TextView titleview = (TextView) findViewById(R.id.title);
            titleview.setText(brandActivityGrouponLaunch_bean.getActivity().getProduct().getTitle());
        } else if (storeBrandActivityById_bean != null) {
            initView();
            TextView titleview = (TextView) findViewById(R.id.title);
            titleview.setText(storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle());
        }
    }

    /**
     * Posts the launch bean's activity id with the AppPrefs token (tokenType 1) to the pay-check
     * endpoint, and GrouponPayResponse handles the reply. It is reached only through the settle
     * button, which gets its listener only in the member path when the order state is 1.
     */
    private void getStock() {
        Map<String, Object> params = new HashMap<>();
        params.put("tokenType", 1);
        params.put("token", AppPrefs.getToken(TuanGouZhongChou_Detail_Activity.this));
        params.put("activityId", brandActivityGrouponLaunch_bean.getActivity().getId());
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.BrandActivityPayCheck,
                new JSONObject(params),
                new GrouponPayResponse(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }

    /**
     * Must run after getBean has set toshowFragment and the beans, because each branch
     * dereferences the bean its source supplies.
     */
    private void initView() {
        ll_shareActivity = (LinearLayout) findViewById(R.id.share);
        iv_more = (ImageView) findViewById(R.id.title_more);
        findViewById(R.id.back).setOnClickListener(this);
        btn_toSettlement = (Button) findViewById(R.id.btn_toSettlement);
        mViewPager = (ViewPager) findViewById(R.id.vp_view);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        /**
         * MODE_FIXED 情况下是平分整个tab宽度
         *      MODE_SCROLLABLE 是紧挨着
         */
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Fragment_1 gets the product description under "description". Fragment_0 gets the
        // activity bean under "storeBrandActivityById_bean" even when that is a
        // BrandActivityGrouponLaunch_Bean, plus "JoinCount" in two of the three paths.
        TuanGouZhongChou_Detail_Fragment_1 productDetailFragment = new TuanGouZhongChou_Detail_Fragment_1();
        Bundle bundle_1 = new Bundle(); //给商品详情Fragment传递的参数
        TuanGouZhongChou_Detail_Fragment_0 baseInfoFragment = new TuanGouZhongChou_Detail_Fragment_0();
        Bundle bundle_0 = new Bundle();   //给基础资料Fragment传递的参数
        // Group-buy list path: the share URL is ServerUrls.GetshareActivity followed by the brand
        // activity id, so id 42 gives that base ending in "42". No JoinCount is passed.
        if (toshowFragment == FROMTUANGOULIST) {
            //    是从团购列表里过来的
            bundle_0.putSerializable("storeBrandActivityById_bean", storeBrandActivityById_bean);
            bundle_1.putString("description", storeBrandActivityById_bean.getBrandActivity().getProduct().getDescription());
            tittle = storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle() + "的发起团购活动";
//            分享开始
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setBackgroundResource(R.mipmap.ico_share);
            url = ServerUrls.GetshareActivity + storeBrandActivityById_bean.getBrandActivity().getId();
            // Uses the first product image as the share picture, so the product is expected to
            // have at least one image.
            imageStr = storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().get(0).getImagePath();
            ll_shareActivity.setOnClickListener(this);
        } else if (toshowFragment == FROMTUANBRANDACTIVTIYLIST) {
//            是从自己发起的团购活动列表那过来的
            bundle_0.putSerializable("storeBrandActivityById_bean", brandActivityGrouponLaunch_bean);
            bundle_1.putString("description", brandActivityGrouponLaunch_bean.getActivity().getProduct().getDescription());
            bundle_0.putInt("JoinCount", brandActivityGrouponLaunch_bean.getJoinCount());
        } else if (toshowFragment == FROMMEMBERTOACTIVITY) {
//            发起的团购活动，
//          未开始：    1|未开启；2|订单过期；3|订单生效
            if (brandActivityGrouponLaunch_bean.getState() == 3) {
//                订单生效
//                处理中；1|待付款；2|待发货；3|待收货；4|已收货；5|订单完成；6|订单无效
                switch (state) {
                    case 1:
//                        1|待付款；

                        btn_toSettlement.setText("立即购买");
                        btn_toSettlement.setEnabled(true);
                        btn_toSettlement.setOnClickListener(this);
//提供跳往结算，进行付款

                        break;
                    case 2:
//                        2|待发货；
                        btn_toSettlement.setText("已支付");
                        break;
                    case 3:
                        //                        3|待收货
                        btn_toSettlement.setText("已发货");
                        break;
                    case 4:
//                        4|已收货
                        btn_toSettlement.setText("已收货");
                        break;
                    case 5:
                        //                        5|订单完成
                        btn_toSettlement.setText("订单完成");
                        break;
                    case 6:
//                        6|订单无效
                        btn_toSettlement.setText("订单无效");
                        break;

                }
            } else if (brandActivityGrouponLaunch_bean.getState() == 2) {
//                订单过期
                btn_toSettlement.setText("订单过期");
            } else {
//未开始
                btn_toSettlement.setText("活动未开启");
            }
            // The member path takes JoinCount from the Intent extra rather than from the bean.
            bundle_0.putInt("JoinCount", JoinCount);
            bundle_0.putSerializable("storeBrandActivityById_bean", brandActivityGrouponLaunch_bean);
            bundle_1.putString("description", brandActivityGrouponLaunch_bean.getActivity().getProduct().getDescription());
            tittle = brandActivityGrouponLaunch_bean.getActivity().getProduct().getTitle() + "的发起团购活动";
//            分享开始
            url = ServerUrls.GetshareActivityTuanGouUrl + brandActivityGrouponLaunch_bean.getActivity().getId() + "&launchId=" + tuangouId;
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setBackgroundResource(R.mipmap.ico_share);
            imageStr = brandActivityGrouponLaunch_bean.getActivity().getProduct().getProductImageList().get(0).getImagePath();
            ll_shareActivity.setOnClickListener(this);
        }
        // The order in data must match the titles array: index 0 is base info, index 1 is product
        // detail.
        baseInfoFragment.setArguments(bundle_0);
        productDetailFragment.setArguments(bundle_1);
        data.add(baseInfoFragment);
        data.add(productDetailFragment);
        adapter = new TitledFragmentPagerAdapter(
                getSupportFragmentManager(), data,
                new String[]{"基础资料", "产品详情"});
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        first();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Share opens ShareDialog with fixed text plus the url and
        // imageStr built in initView. The settle button runs getStock.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                ShareDialog.toShare(TuanGouZhongChou_Detail_Activity.this,
                        "太想要了！太给力了！帮帮我吧！一分钱当两分花，其实你也可以。叔叔能忍，婶婶不能忍。你还能忍吗？！"
                        , url,
                        "【惊】99%的人看到了都想打她！你也一起来吧！轻团购", new UMImage(getBaseContext(), imageStr));
                break;
            case R.id.btn_toSettlement:
                getStock();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before getBean, because getBean and initView call findViewById.
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.tuangouzhongchou_layout);
        getBean();
        first();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        if (launchId != 0) {
            changepaystatus();
        }
    }

    /**
     * Posts launchId with the AppPrefs token (tokenType 1) to the launch get-by-id endpoint;
     * GrouponLaunchResponse handles the reply.
     */
    private void changepaystatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getToken(TuanGouZhongChou_Detail_Activity.this));
        params.put("tokenType", 1);
        params.put("launchId", launchId);
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.BrandActivityGrouponLaunchGetById,

                new JSONObject(params),
                new GrouponLaunchResponse(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }
}
