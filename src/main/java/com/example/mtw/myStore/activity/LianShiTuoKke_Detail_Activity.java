/*
 * Shows the detail page for one brand activity passed in the intent as a serialized bean. It has
 * two tabs: fragment 0 gets the whole bean and fragment 1 gets the product description. It also
 * has a share button. Views and the share data (title, first product image, activity URL) are
 * built only when the bean is present. The first-use guide overlay is handled on every launch.
 * Whether the overlay stays is decided by a boolean in the "config" preferences, which is read
 * here. Clearing it is left to TutorialDismissListener.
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

import com.example.mtw.R;
import com.example.mtw.adapter.TitledFragmentPagerAdapter;
import com.example.mtw.e.share.ShareDialog;
import com.example.mtw.fragment.LianShiTuoKe_Detail_Fragment_0;
import com.example.mtw.fragment.TuanGouZhongChou_Detail_Fragment_1;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.example.mtw.util.ServerUrls;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联实托客详情
 */
public class LianShiTuoKke_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {

    private ImageView iv_more;
    private StoreBrandActivityById_Bean storeBrandActivityById_bean;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TitledFragmentPagerAdapter adapter;
    private List<Fragment> data = new ArrayList<>();
    /**
     * Share link, the image path and the title are filled in by initView and stay null when no
     * bean was passed.
     */
    private String url;
    private LinearLayout linearLayout;
    private String tittle;
    private String imageStr;
    SharedPreferences sp;
    // 去结算的按钮
    public Button btn_toSettlement;


    /**********************
     * 显示新手指导信息
     *********************/
    private void first() {
        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_brandActivityShareYindao);
        // The key defaults to true, so the overlay stays up and clickable until something stores
        // false under it.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);

        if (sp.getBoolean("brandActivityShareYinDao", true)) {
            rl.setOnClickListener(new TutorialDismissListener(LianShiTuoKke_Detail_Activity.this, rl));
        } else {
            rl.setVisibility(View.GONE);
        }
    }


    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        linearLayout = (LinearLayout) findViewById(R.id.share);
        TextView tv_title = (TextView) findViewById(R.id.title);
        // The bean must contain a brand activity with a product, since the title is read through
        // that chain without checks.
        tv_title.setText(storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle());
        iv_more = (ImageView) findViewById(R.id.title_more);
        btn_toSettlement = (Button) findViewById(R.id.btn_toSettlement);
        // 初始化ViewPaper
        mViewPager = (ViewPager) findViewById(R.id.vp_view);
        //初始化tabLayout
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置平分
        LianShiTuoKe_Detail_Fragment_0 LianShiTuoKe_Detail_Fragment_0 = new LianShiTuoKe_Detail_Fragment_0();
        Bundle detail = new Bundle();
        TuanGouZhongChou_Detail_Fragment_1 TuanGouZhongChou_Detail_Fragment_1 = new TuanGouZhongChou_Detail_Fragment_1();
        Bundle descripe = new Bundle();
        // 将获取到的联实托客的对象传递到页面0中
        detail.putSerializable("brandActivityGrouponLaunch_bean", storeBrandActivityById_bean);
        String description = storeBrandActivityById_bean.getBrandActivity().getProduct().getDescription();
        tittle = storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle();
        // The first image in the product image list is used for sharing, so the list must not be
        // empty or get(0) throws.
        imageStr = storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().get(0).getImagePath();
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setBackgroundResource(R.mipmap.ico_share);
        // Example: if the activity id is 57, the link is the GetShareActivityLianShiUrl base
        // followed by "57".
        url = ServerUrls.GetShareActivityLianShiUrl + storeBrandActivityById_bean.getBrandActivity().getId();
        descripe.putString("description", description);
        LianShiTuoKe_Detail_Fragment_0.setArguments(detail);
        TuanGouZhongChou_Detail_Fragment_1.setArguments(descripe);
        linearLayout.setOnClickListener(this);
        data.add(LianShiTuoKe_Detail_Fragment_0);//添加到data
        data.add(TuanGouZhongChou_Detail_Fragment_1);

        //初始化adapter
        adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), data, new String[]{"基础资料", "产品详情"});
        mViewPager.setAdapter(adapter);
        // setupWithViewPager makes the tabs from the adapter's page titles, and
        // setTabsFromPagerAdapter then rebuilds them from the same adapter.
        mTabLayout.setupWithViewPager(mViewPager);//内部实现tablayout和viewPaper的关联
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Falls back to 298 when no bean is present. Otherwise the sale price is cast to
                // int and loses its fraction, so 298.9 becomes 298.
                int price = 298;
                if (storeBrandActivityById_bean != null) {
                    price = (int) storeBrandActivityById_bean.getBrandActivity().getSalePrice();
                }
                // The share text, the price-based headline, the link and the first product image
                // are passed to ShareDialog. The share view gets its listener only in initView, so
                // this branch runs only after a bean was loaded.
                ShareDialog.toShare(LianShiTuoKke_Detail_Activity.this, "鸡叫了天会亮，鸡不叫天也会亮；天亮不在于鸡会不会叫，而在于鸡叫的时候到底谁醒了。这就是趋势，惬意生活乐享家！", url
                        , "【密】马云都愣了！美女消费了" + price + "元却月入万元，2016最赚钱的趋势和方法！给力！", new UMImage(LianShiTuoKke_Detail_Activity.this.getBaseContext(), imageStr));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.tuangouzhongchou_layout);
        Intent intent = getIntent();
        // A missing or non-matching extra yields null, and the screen then keeps the bare layout
        // without tabs or share data.
        storeBrandActivityById_bean = (StoreBrandActivityById_Bean) intent.getSerializableExtra("storeBrandActivityById_bean");
        if (storeBrandActivityById_bean != null) {
            initView();
        }
        // 进行判断是否是第一次使用该界面
        first();
    }

}
