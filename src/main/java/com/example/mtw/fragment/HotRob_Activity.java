/*
 * Hosts the hot-sale page: a ViewPager with two fragments, and two tab layouts that switch between
 * them. initView builds the pager and its adapter, and onCreate then adds
 * HotRobPageChangeListener, which receives this activity. The back button finishes the activity.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.HotRobPagerAdapter;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 热抢界面
 * 
 */
public class HotRob_Activity extends AutoLayoutActivity
		implements View.OnClickListener {

	private List<Fragment> list_fragment;
	private HotRobPagerAdapter hotRob_adapter;
	LinearLayout ll_hotrob_leibie;
	LinearLayout ll_hotrob_yugao;
	private ViewPager hotrob_ViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		// The layout must be set before initView, which looks up every view from it.
		setContentView(R.layout.hotrob_fragment);
		initView();
		// Attached after initView, since the pager is only assigned there.
		hotrob_ViewPager
				.setOnPageChangeListener(new HotRobPageChangeListener(this));
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("热抢");
		findViewById(R.id.title_more).setVisibility(View.GONE);
		ll_hotrob_leibie = (LinearLayout) findViewById(R.id.ll_hotrob_leibie);
		ll_hotrob_yugao = (LinearLayout) findViewById(R.id.ll_hotrob_yugao);
		hotrob_ViewPager = (ViewPager) findViewById(R.id.hotrob_ViewPager);
		ll_hotrob_leibie.setOnClickListener(this);
		ll_hotrob_yugao.setOnClickListener(this);

		// The order of this list sets the page indices used in onClick: Hotrob_Leibie_Fragment is
		// page 0 and HotRob_Yugao_Fragment is page 1.
		list_fragment = new ArrayList<Fragment>();
		list_fragment.add(new Hotrob_Leibie_Fragment());
		list_fragment.add(new HotRob_Yugao_Fragment());

		hotRob_adapter = new HotRobPagerAdapter(getSupportFragmentManager(), list_fragment);
		hotrob_ViewPager.setAdapter(hotRob_adapter);
	}

	// 点击监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ll_hotrob_leibie:
			hotrob_ViewPager.setCurrentItem(0);
			break;
		case R.id.ll_hotrob_yugao:
			hotrob_ViewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}

}
