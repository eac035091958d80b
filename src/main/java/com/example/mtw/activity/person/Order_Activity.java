/*
 * Runs the "my orders" screen, where seven order-list fragments sit in a ViewPager and seven tab
 * layouts switch between them, with an unpaid-order badge and an order-enquiry phone label.
 * onCreate builds everything through initView and only then attaches a page-change listener,
 * because the pager is assigned inside initView. onResume posts a count request for order state
 * "1" each time the screen comes to the front; OrderCountListener and OrderErrorListener2 handle
 * the reply. Tab clicks move the pager to a fixed index into list_fragment, and the first two tabs
 * also refresh their fragment.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HotRobPagerAdapter;
import com.example.mtw.fragment.Order_Hotrab_Fragment;
import com.example.mtw.fragment.Order_NoFahuo_Fragment;
import com.example.mtw.fragment.Order_NoPay_Fragment;
import com.example.mtw.fragment.Order_NoShouhuo_Fragment;
import com.example.mtw.fragment.Order_Normal_Fragment;
import com.example.mtw.fragment.Order_Yushou_Fragment;
import com.example.mtw.fragment.Order_ZhongChou_Fragment;
import com.example.mtw.util.PreferenceUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 文件描述：我的订单界面
 */
public class Order_Activity extends AutoLayoutActivity implements View.OnClickListener {

    // 全部订单
    LinearLayout ll_orderAll;
    // 待支付
    LinearLayout ll_orderNoPay;
    // 待发货
    LinearLayout ll_orderNoDeliver;
    // 待收货
    LinearLayout ll_orderNoShouhuo;
    // 预售
    LinearLayout ll_orderYushou;
    // 众筹
    LinearLayout ll_orderZhongchou;
    // 抢购
    LinearLayout ll_orderHotrob;
    // 待评价
    private LinearLayout ll_orderNoEvaluate;
    //待付款数量
    TextView tv_daifucount;
    //订单查询电话
    private TextView tv_orderEnquiryTelephone;

    /**
     * Pages come from list_fragment through the support fragment manager, so page index i is
     * always list_fragment.get(i).
     */
    private HotRobPagerAdapter hotRob_adapter;
    private ViewPager order_ViewPager;
    /**
     * The order of adds in initView fixes every index used in onClick, from 0 (all) to 6 (rush
     * buy).
     */
    private List<Fragment> list_fragment;
    int PrePosition = 0;

    private void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");

        tv_daifucount = (TextView) findViewById(R.id.tv_daifucount);

        // The preference read defaults to "", so with nothing saved the label shows only the
        // prefix text.
        tv_orderEnquiryTelephone = (TextView) findViewById(R.id.tv_OrderEnquiryTelephone);
        //订单查询电话
        String orderEnquiryTelephone = "订单查询电话："+ PreferenceUtil.getData(this,"OrderEnquiryTelephone", "");
        // trim only strips whitespace at the ends of the joined string, which here means after the
        // stored number.
        tv_orderEnquiryTelephone.setText(orderEnquiryTelephone.trim());


        order_ViewPager = (ViewPager) findViewById(R.id.order_ViewPager);
        // A new list and new fragments are built each time initView runs, and the adapter is given
        // this list.
        list_fragment = new ArrayList<Fragment>();
        list_fragment.add(new Order_Normal_Fragment());        // 全部
        list_fragment.add(new Order_NoPay_Fragment());         // 待付款
        list_fragment.add(new Order_NoFahuo_Fragment());       // 待发货
        list_fragment.add(new Order_NoShouhuo_Fragment());     // 待收货
        list_fragment.add(new Order_Yushou_Fragment());        // 预售
        list_fragment.add(new Order_ZhongChou_Fragment());     // 众筹
        list_fragment.add(new Order_Hotrab_Fragment());        // 抢购

        hotRob_adapter = new HotRobPagerAdapter(getSupportFragmentManager(), list_fragment);
        // Keeps two pages on each side of the current one alive. Moving from page 0 to page 6 can
        // recreate the far pages' views instead of reusing them.
        order_ViewPager.setOffscreenPageLimit(2);
        order_ViewPager.setAdapter(hotRob_adapter);

        ll_orderAll = (LinearLayout) findViewById(R.id.ll_orderAll);
        ll_orderNoPay = (LinearLayout) findViewById(R.id.ll_orderNoPay);
        ll_orderNoDeliver = (LinearLayout) findViewById(R.id.ll_orderNoDeliver);
        ll_orderNoShouhuo = (LinearLayout) findViewById(R.id.ll_orderNoShouhuo);
        ll_orderYushou = (LinearLayout) findViewById(R.id.ll_orderYushou);
        ll_orderZhongchou = (LinearLayout) findViewById(R.id.ll_orderZhongchou);
        ll_orderHotrob = (LinearLayout) findViewById(R.id.ll_orderHotrob);

        ll_orderAll.setOnClickListener(this);
        ll_orderNoDeliver.setOnClickListener(this);
        ll_orderNoPay.setOnClickListener(this);
        ll_orderNoShouhuo.setOnClickListener(this);
        ll_orderYushou.setOnClickListener(this);
        ll_orderZhongchou.setOnClickListener(this);
        ll_orderHotrob.setOnClickListener(this);
    }

    // 查询待付款数量
    public void getOrderCount() {
        // Starts from the map TokenParams.PMap returns and adds state "1", the unpaid state named
        // by the comment above.
        Map<String, Object> map = TokenParams.PMap();
        map.put("state", "1");

        // The map becomes the JSON POST body; success and failure callbacks each get this
        // activity.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Order_CountOrderByMemberAndState, new JSONObject(map), new OrderCountListener(this), new OrderErrorListener2(this));

        // Queued on the app-wide Volley queue, which delivers callbacks on the main thread after
        // this method has returned.
        MyApplication.getmQueue().add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; only the result code is checked.
        if (resultCode == RESULT_OK) {
            // performClick goes through onClick, so the pager shows page 0 and
            // Order_Normal_Fragment reloads.
            ll_orderAll.performClick();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.ll_orderAll://全部
                order_ViewPager.setCurrentItem(0);
                ((Order_Normal_Fragment) list_fragment.get(0)).refresh();
                break;
            case R.id.ll_orderNoPay://待付款
                order_ViewPager.setCurrentItem(1);
                ((Order_NoPay_Fragment) list_fragment.get(1)).refresh();
                break;
            case R.id.ll_orderNoDeliver://待发货
                // The remaining tabs only switch pages and leave their fragment's data as it was.
                order_ViewPager.setCurrentItem(2);
                break;
            case R.id.ll_orderNoShouhuo://待收货
                order_ViewPager.setCurrentItem(3);
                break;
            case R.id.ll_orderYushou://预售
                order_ViewPager.setCurrentItem(4);
                break;
            case R.id.ll_orderZhongchou://众筹
                order_ViewPager.setCurrentItem(5);
                break;
            case R.id.ll_orderHotrob://抢购
                order_ViewPager.setCurrentItem(6);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        // The action bar is hidden because the layout carries its own back button and title.
        getSupportActionBar().hide();

        initView();

        // page 滑动监听事件
        order_ViewPager.setOnPageChangeListener(new OrderTabPageChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the badge count is fetched
        // again each time.
        getOrderCount();
    }

    /**
     * 设置数量角标，为0时隐藏，超过99显示99+
     */

    public void setTv_car_count(TextView tv_car_count, int carttotal) {
        // For example, 0 hides the badge, 150 shows "99+" and 7 shows "7". Negative values fall to
        // the last branch and are shown as their number.
        if (carttotal == 0) {
            tv_car_count.setVisibility(View.GONE);
        } else if (carttotal > 99) {
            tv_car_count.setVisibility(View.VISIBLE);
            tv_car_count.setText("99+");
        } else {
            tv_car_count.setVisibility(View.VISIBLE);
            tv_car_count.setText(carttotal + "");
        }
    }

}
