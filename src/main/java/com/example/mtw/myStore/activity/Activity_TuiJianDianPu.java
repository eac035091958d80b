/*
 * Shows a QR code built from the current store name and shop id, with a back view that closes the
 * screen.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ImageUtils;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 推荐店铺二维码界面
 */
public class Activity_TuiJianDianPu extends AutoLayoutActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_dianpuyunying_tuijiandianpu_layout);
		initView();
	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("推荐店铺");
		findViewById(R.id.back).setOnClickListener(
				Activity_TuiJianDianPu.this);

		ImageView iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
		// The QR text joins the prefix, store name and shop id with commas; a name X and shop id
		// 12 gives "TaddMember:,X,12". The second createQRImage argument is null.
		iv_qr_code.setImageBitmap(ImageUtils.createQRImage("TaddMember:," + UserAccount.getInstance().getStoreName() + "," + UserAccount.getInstance().getShopid(), null));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back is the only view with a listener, so it is the only id handled here.
		case R.id.back:
			finish();
			break;
		}
	}

}
