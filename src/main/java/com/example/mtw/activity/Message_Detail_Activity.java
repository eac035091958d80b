/*
 * Shows one message passed in the "msg" intent extra, filling in its title, time and content, and
 * offers sharing from the title bar. Sharing needs a stored token: without one it opens
 * LoginActivity with type 3; otherwise it opens ShareDialog with text naming the user, a link
 * carrying the user id, the message title and the app logo. Activity results are passed on to
 * UMShareAPI.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.MessageEntity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ToastManager;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

public class Message_Detail_Activity extends AutoLayoutActivity implements
		View.OnClickListener {

	private MessageEntity msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.message_detail_layout);
		// The "msg" extra must hold a MessageEntity. A missing extra makes initView throw
		// NullPointerException, and another type fails this cast.
		msg = (MessageEntity) getIntent().getSerializableExtra("msg");
		initView();
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title);
		// The header shows a fixed label, while the message title goes into both tv_cname and
		// tv_title.
		title.setText("消息标题");
		ImageView share = (ImageView) findViewById(R.id.title_more);
		share.setImageResource(R.mipmap.ico_share);
		findViewById(R.id.title_more).setVisibility(View.VISIBLE);
		findViewById(R.id.share).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_cname)).setText(msg.getTitle());
		((TextView) findViewById(R.id.tv_title)).setText(msg.getTitle());
		((TextView) findViewById(R.id.tv_time)).setText(msg.getTime());
		((TextView) findViewById(R.id.tv_content)).setText(msg.getContent());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding results lets the share SDK finish flows that return through another activity.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			// TextUtils.isEmpty treats both a null token and an empty one as logged out.
			if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
				startActivity(new Intent(this, LoginActivity.class).putExtra("type", 3));
				ToastManager.showToast("请先登陆");
			} else {
				ShareDialog.toShare(this,
						"我是" + AppPrefs.getUserName(this) + "，消费全返就用乐购坊",
						"http://mob.shopapp.example/UserCenter/CheckMobile?parentMemberId="
								+ AppPrefs.getUID(this), msg.getTitle(),
						new UMImage(this, R.mipmap.app_logo));
			}
			break;
		}
	}

}
