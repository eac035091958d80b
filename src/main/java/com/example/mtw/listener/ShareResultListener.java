/*
 * Shows a short toast for each share outcome the UMeng share SDK reports: success, failure or
 * cancel. The platform and the error are not shown to the user, and the same three messages are
 * used for every platform.
 */
package com.example.mtw.listener;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果提示
 */
public class ShareResultListener implements UMShareListener {

	private final Context context;

	public ShareResultListener(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
	}
}
