/*
 * Menu screen for store marketing: each tile opens another activity, and the back button finishes
 * this one. onCreate must bind the views in initView before initEvent makes this activity their
 * click listener, and onClick then maps each clicked id to the page it starts.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.mtw.R;
import com.example.mtw.customview.OptionalLayout;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 商家活动页面
 * 
 * 
 */
public class Activity_StoreMain_YinXiaoHuoDong extends AutoLayoutActivity
		implements OnClickListener {

	/**
	 * These four tiles are kept as fields so that initEvent can attach listeners to them after
	 * initView has looked them up.
	 */
	private OptionalLayout mIv_messageToMember;
	private OptionalLayout mIv_pinpaihuodong;
	private OptionalLayout mIv_xiaofeiquanfan;
	private OptionalLayout mIv_jinbixiangqiang;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_new_yingxiaohuodong_layout);
		initView();
		// initEvent dereferences the fields set by initView, so swapping these two calls would
		// throw a NullPointerException.
		initEvent();
		initData();
	}

	private void initData()
	{
		
	}
	private void initView() {
      
		mIv_messageToMember =(OptionalLayout) findViewById(R.id.iv_MessageToMember);
		mIv_pinpaihuodong = (OptionalLayout) findViewById(R.id.btn_pinpaihuodong);
		mIv_xiaofeiquanfan =(OptionalLayout) findViewById(R.id.btn_xiaofeiquanfan);
	    mIv_jinbixiangqiang = (OptionalLayout) findViewById(R.id.iv_jinbixiangqiang);
	}
	
	private void initEvent()
	{
		findViewById(R.id.back).setOnClickListener(this);
       // These two rows are looked up by id on the spot rather than kept in fields.
       findViewById(R.id.sendmessageLayout).setOnClickListener(this);
       findViewById(R.id.ll_yingxiaoHuodong).setOnClickListener(this);
		
        mIv_messageToMember.setOnClickListener(this);
        mIv_pinpaihuodong.setOnClickListener(this);
		mIv_xiaofeiquanfan.setOnClickListener(this);
		mIv_jinbixiangqiang.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Every case starts a fresh Intent with no extras, so the target pages receive nothing
		// from this screen.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;  
		case R.id.iv_jinbixiangqiang:
			startActivity(new Intent(this,Activity_YaoTuoTuo.class));

			break;
		/** 消息发送*/
		case R.id.sendmessageLayout://消息群发 
			startActivity(new Intent(this,Activity_Message_Member.class));
			break;	
		/**会员常识*/
		case R.id.iv_MessageToMember:
			startActivity(new Intent(this, Activity_YingXiao_LianShi.class));
			break;	
		    // 团购
		case R.id.btn_pinpaihuodong:
			startActivity(new Intent(this, Activity_YingXiao_TuanGou.class));
			break;		
		// 消费转赠
		case R.id.btn_xiaofeiquanfan://消费转赠
			startActivity(new Intent(this, Activity_LiebianHongbao_List.class));
			break;
		// 金币活动、消费全返
		case R.id.ll_yingxiaoHuodong:
			// Opens Activity_StoreMain_yingxiaoHuodong, a separate class whose name differs from
			// this one only in letter case.
			startActivity(new Intent(this, Activity_StoreMain_yingxiaoHuodong.class));
			break;
	
		}

	}
}
