/*
 * Shows the user's after-sales orders as two swipeable pages of Fragment_Shouhou, and each page
 * learns its index through the "id" argument, 0 or 1. onCreate must call initView before it builds
 * the pages, because the pager field is only looked up there. Clicking either header block moves
 * the pager to page 0 or page 1, and the back icon closes the screen. ShouhouPageChangeListener
 * receives this activity and handles page swipes.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.HotRobPagerAdapter;
import com.example.mtw.fragment.Fragment_Shouhou;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Shouhou_Activity extends AutoLayoutActivity implements View.OnClickListener {

	private ViewPager shouhou_ViewPager;
	private HotRobPagerAdapter adapter;
	/**
	 * Pages handed to HotRobPagerAdapter; filled once in onCreate with exactly two fragments.
	 */
	private List<Fragment> list = new ArrayList<Fragment>();

	private ImageView iv_back, iv_close;
	LinearLayout ll_shouhou_finish, ll_shouhou_shengqing;

	/** 初始化view */
	private void initView() {
		ll_shouhou_shengqing = (LinearLayout) this
				.findViewById(R.id.ll_shouhou_shengqing);
		ll_shouhou_shengqing.setOnClickListener(this);
		ll_shouhou_finish = (LinearLayout) this
				.findViewById(R.id.ll_shouhou_finish);
		ll_shouhou_finish.setOnClickListener(this);

		shouhou_ViewPager = (ViewPager) findViewById(R.id.shouhou_ViewPager);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		iv_close = (ImageView) findViewById(R.id.iv_close);
		// INVISIBLE rather than GONE, so the close icon keeps its space in the title bar.
		iv_close.setVisibility(View.INVISIBLE);

		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("我的申请售后订单");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_shouhou_shengqing:
			shouhou_ViewPager.setCurrentItem(0);
			break;
		case R.id.ll_shouhou_finish:
			shouhou_ViewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouhou_activity);
		getSupportActionBar().hide();
		initView();
		// Index i becomes the fragment's "id", so pages 0 and 1 line up with the setCurrentItem
		// targets in onClick.
		for (int i = 0; i < 2; i++) {
			Fragment_Shouhou f = new Fragment_Shouhou();
			Bundle b = new Bundle();
			b.putInt("id", i);
			f.setArguments(b);
			list.add(f);
		}

		adapter = new HotRobPagerAdapter(getSupportFragmentManager(), list);
		shouhou_ViewPager.setAdapter(adapter);
		shouhou_ViewPager.setOnPageChangeListener(new ShouhouPageChangeListener(
				this));
	}
}
