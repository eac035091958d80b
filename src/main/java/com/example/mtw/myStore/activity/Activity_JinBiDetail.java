package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.adapter.GoldTabPagerAdapter;
import com.example.mtw.myStore.fragment.JinBidetail_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细: one tab per detail type (1 充值, 2 赠送, 3 兑换活动, 4 金币换钱). Only the first tab loads at
 * once; the others load the first time they are selected.
 */
public class Activity_JinBiDetail extends AutoLayoutActivity implements View.OnClickListener {

	GoldTabPagerAdapter adapter;
	private List<Fragment> data = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_jinbi_detail_layout);
		initView();
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("金币明细");
		for (int i = 1; i <= 4; i++) {
			// After a restore the pager shows the tabs the system re-created, so those are kept.
			Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view + ":" + (i - 1));
			data.add(restored != null ? restored : new JinBidetail_Fragment(i));
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_view);
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
		adapter = new GoldTabPagerAdapter(getSupportFragmentManager(), data);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(data.size() - 1);
		viewPager.addOnPageChangeListener(new JinBiDetailPageChangeListener(this));
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
		tabLayout.setTabTextColors(getResources().getColor(R.color.colorBlack), getResources().getColor(R.color.colorPrimary));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}
}
