/*
 * Hosts two Brand_Activitys_Fragment pages in a CustomViewPager, both given way 2 and told apart
 * by index 1 and 2. The tv_menu label serves as the toggle state: its current text decides which
 * page shows, whether the add icon is visible, which fragment is refreshed and the next label. The
 * add icon starts Activity_YingXiao_TuanGou_Add with request code 0, and a return with result code
 * 1 refreshes the first fragment.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.CustomViewPager;
import com.example.mtw.myStore.fragment.Brand_Activitys_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_YingXiao_TuanGou extends AutoLayoutActivity implements OnClickListener{

	private TextView tv_menu;
	
	private ImageView iv_add;
	private Brand_Activitys_Fragment fragment1;
	private Brand_Activitys_Fragment fragment2;
	List<Fragment> fragmentList = new ArrayList<Fragment>();
	private CustomViewPager my_viewPager;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_yingxiao_lianshi);
		initView();
		// initData runs before initEvent so fragmentList already holds both fragments when the
		// pager adapter is created.
		initData();
		initEvent();
	}
	private void initView() {
		tv_menu = (TextView) findViewById(R.id.tv_menu);
		my_viewPager = (CustomViewPager) findViewById(R.id.my_ViewPager);
		iv_add = (ImageView) findViewById(R.id.iv_add);
		title = (TextView) findViewById(R.id.title);
	}
	private void initData() {
		// 手动传入参数进步Fragment进行加载数据
		fragment1 = new Brand_Activitys_Fragment();
		Bundle bundle1 = new Bundle();
		bundle1.putInt("index", 1);
		bundle1.putInt("way",2);
		fragment1.setArguments(bundle1);
		fragmentList.add(fragment1);
		
		// 手动传入参数进步Fragment进行加载数据
		fragment2 = new Brand_Activitys_Fragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("index", 2);
		bundle2.putInt("way",2);
		fragment2.setArguments(bundle2);
		fragmentList.add(fragment2);
		title.setText("发起团购");
	}
	private void initEvent() {
		findViewById(R.id.back).setOnClickListener(this);
		tv_menu.setOnClickListener(this);
		iv_add.setOnClickListener(this);
		my_viewPager.setAdapter(new TuanGouPagerAdapter(this,getSupportFragmentManager()));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match: 0 is the code used when the add screen is started, and 1 is the
		// result code treated as a created activity.
		if(resultCode==1&&requestCode==0){
			fragment1.refresh();
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_add:
			Intent addintent=new Intent(this,Activity_YingXiao_TuanGou_Add.class);
			startActivityForResult(addintent,0);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.tv_menu:
			// The label is compared as an exact string, so any other text makes the tap do
			// nothing; page 1 shows with the add icon hidden, page 0 with it visible.
			if(tv_menu.getText().toString().equals("历史活动")){
				iv_add.setVisibility(View.GONE);
				// Passing false switches pages without the scroll animation.
				my_viewPager.setCurrentItem(1,false);
				fragment1.refresh();
				tv_menu.setText("团购活动");
			}else if(tv_menu.getText().toString().equals("团购活动")){
				my_viewPager.setCurrentItem(0,false);
				iv_add.setVisibility(View.VISIBLE);
				fragment2.refresh();
				tv_menu.setText("历史活动");
			}
			break;
		}
	}

}
