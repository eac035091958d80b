/*
 * Shows a promotion page for one activity as two switchable templates and lets the user share it.
 * onCreate reads activityId from the Intent, renders a QR bitmap for it, creates an empty
 * fragments list, sets up the pager and then requests the store logo. Public getters expose the
 * bean, the logo URL and the QR image. setDefaultFragment fills the list with the two templates,
 * and onClick switches between them, toggles the bottom bar and builds a share link whose type
 * follows the visible template. The QR bitmap is recycled in onDestroy.
 */
package com.example.mtw.myStore.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.Activity_Bean;
import com.example.mtw.myStore.fragment.Muban1_Fragment;
import com.example.mtw.myStore.fragment.Muban2_Fragment;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Huodong_Advertise extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager; // 页卡内容
    /**
     * Starts as an empty Activity_Bean, so getBean returns a non-null object even before any data
     * arrives.
     */
    public Activity_Bean bean = new Activity_Bean();

    // 排好数据的活动广告模板Fragment集合
    List<Fragment> fragments;

    // 摇拓拓活动ID
    public int activityId;

    // 页卡内容横向线性布面局操作对象
    private LinearLayout ll_huodong_advertise;
    private LinearLayout ll_muban_bottom;
    /**
     * Starts empty, so getLogoUrl returns an empty string rather than null until it is assigned.
     */
    String img_url = "";
    /**
     * Built once in onCreate and recycled in onDestroy; after that, getQRcodeImg returns null.
     */
    private Bitmap qr_code;

    final void getData(){
        Map<String, Object> params = new HashMap<String, Object>();
        // The map is typed String to Object so activityId goes into the JSON as a number. No token
        // is sent, only the activity id.
        params.put("activitId", activityId);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.Huodong_Advertise,
                new JSONObject(params),
                new AdvertiseBeanResponseListener(this),
                new VolleyErrorListener(getApplicationContext())
                );
        MyApplication.getmQueue().add(request);
    }

    // 获取门店logo
    private void getLogo() {
        Map<String, String> params = new HashMap<String, String>();
        // Token-only body; AdvertiseImageResponseListener handles the logo reply.
        params.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObj = new JSONObject(params);
        // 创建请求对象
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.GetShopLogo,
                jsonObj,
                new AdvertiseImageResponseListener(this),
                new VolleyErrorListener(getApplicationContext())
        );
        MyApplication.getmQueue().add(request);
    }


    // 获得控件对象
    private void initView() {
        // 返回键
        findViewById(R.id.back).setOnClickListener(this);
        // 页标题
        ((TextView)findViewById(R.id.title)).setText("摇拓拓活动宣传页");

        // 右上角分享按钮
        ImageView title_more = ((ImageView)findViewById(R.id.title_more));
        // The title bar's extra icon becomes a visible share button that routes to onClick.
        title_more.setImageResource(R.mipmap.ico_share);
        title_more.setVisibility(View.VISIBLE);
        title_more.setOnClickListener(this);

        // 宣传页区域，点击显示底部按钮栏
        findViewById(R.id.ll_pager).setOnClickListener(this);

        // 页卡按钮
        ((Button)findViewById(R.id.btn_toMubanNext)).setOnClickListener(this);
        ((Button)findViewById(R.id.btn_Yulan)).setOnClickListener(this);

        // 底部按钮栏线性布局
        ll_muban_bottom = (LinearLayout) findViewById(R.id.ll_muban_bottom);

        // 宣传页总布局对象获取
        ll_huodong_advertise = (LinearLayout) findViewById(R.id.ll_huodong_advertise);

        // ViewPage
        viewPager = (ViewPager) findViewById(R.id.my_ViewPager);
        // 设置页卡适配器
        viewPager.setAdapter(new AdvertisePagerAdapter(this,getSupportFragmentManager()));
    }

    // 填充Fragment
    final void setDefaultFragment(){
        // Exactly two templates, in this order. The next button toggles between index 0 and 1, and
        // sharing reads the pager's current item. The adapter must be told the list changed.
        fragments.add(new Muban1_Fragment());
        fragments.add(new Muban2_Fragment());
        viewPager.getAdapter().notifyDataSetChanged();
    }

    // 提供活动实体对象给需要它的Fragment调用
    public Activity_Bean getBean() {
        return bean;
    }

    // 提供Logo的URL地址
    public String getLogoUrl(){
        return img_url;
    }

    // 提供QRCode二维码图片
    public Bitmap getQRcodeImg(){
        return qr_code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to the Umeng share SDK, which needs them to complete its
        // sharing flows.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 点击事件
    @TargetApi(19)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pager:
                // Tapping the page only reveals the bar; btn_Yulan hides it again.
                if (ll_muban_bottom.getVisibility() == View.GONE){
                    ll_muban_bottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_Yulan:
                    ll_muban_bottom.setVisibility(View.GONE);
                break;
            case R.id.btn_toMubanNext:
                // Until setDefaultFragment has filled the list there is nothing to switch to.
                if (fragments.size() == 0) return;
                // Switches without animation: from item 0 to 1, and from any other item back to 0.
                if (viewPager.getCurrentItem() == 0)
                    viewPager.setCurrentItem(1,false);
                else
                    viewPager.setCurrentItem(0,false);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.title_more:
                // 按当前显示的模板决定分享类型
                boolean f_1_visible = viewPager.getCurrentItem() == 0;
                // Item 0 gives type 1 and any other item gives type 2; for example, activityId 15
                // on the second template produces id=15&t=2 in the link.
                int type = f_1_visible ? 1: 2;
                String shareUrl = "http://mob.store.example/ShakeToTo/Home/QrCode?id="+activityId+"&t="+type;
                // The link is offered to WeChat, QQ and WeChat Moments, with the app logo as the
                // thumbnail.
                ShareDialog.toShare(this,"我们在使用乐购通举办店铺抽奖活动",shareUrl,"快乐摇活动宣传页",new UMImage(this,R.mipmap.app_logo), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout carries its own title bar with back, title
        // and share views.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_huodong_advertise);

        // A missing extra gives 0, which still produces a QR image and a share link for id 0.
        activityId = getIntent().getIntExtra("activityId", 0);
        // The QR image depends only on activityId, so it is generated before any view exists.
        qr_code = ImageUtils.createQRImage("http://mob.store.example/ShakeToTo/?activityId="+activityId, null);

        // 初始化Fragment集合
        fragments = new ArrayList<>();
        // 初始化控件对象
        initView();

        // 获取门店logo图片地址
        getLogo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory, and clearing the field keeps getQRcodeImg from
        // returning a recycled bitmap.
        if(qr_code != null && !qr_code.isRecycled()) {
            qr_code.recycle();
            qr_code = null;
        }
        // System.gc only requests a collection; it does not force one.
        System.gc();
    }
}
