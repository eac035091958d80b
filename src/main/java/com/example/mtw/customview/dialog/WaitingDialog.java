/*
 * Shows a modal waiting indicator, a spinning image with hint text, that can be tied to a Volley
 * request. setRequest stores the request and adds it to the application's queue right away. When
 * the dialog is dismissed, whether by dismiss or by a back-key cancel, onDismiss cancels that
 * request. show starts the spin only while the owning Activity is not finishing, and dismiss stops
 * it before closing.
 */
package com.example.mtw.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.mtw.MyApplication;
import com.example.mtw.R;

public class WaitingDialog extends Dialog implements DialogInterface.OnDismissListener {
	
	private Context mContext;
	static final int defaultThemeStyle = R.style.dialog_style_black_bg ; 	
	int defaultContentLayout = R.layout.dialog_layout_wating ;
	ImageView waitingImageView ;
	TextView hintTextView ;
	/**
	 * Stays null unless setRequest is called. onDismiss checks for this.
	 */
	private Request request;
	
	public WaitingDialog( Context context  ) {
		super(context , defaultThemeStyle);
		mContext = context;
		LayoutInflater factory = LayoutInflater.from( mContext );//获取布局
		View loginView = factory.inflate(defaultContentLayout, null);//获得布局对象
		waitingImageView = (ImageView) loginView.findViewById(R.id.waiting_img);
		hintTextView = (TextView) loginView.findViewById(R.id.hint_txt) ;
		setContentView(loginView);
		this.setOnDismissListener(this);
		// Only outside touches are blocked here. The back key can still cancel the dialog, and
		// that also reaches onDismiss.
		setCanceledOnTouchOutside(false);//外部无法取消
	}
	
	/**
	 * 获得等待的旋转动画。
	 * @return
	 */
	private Animation getWaitingAnim(){
		// Turns 3600 degrees in 12000 ms, which is ten turns every 12 seconds (300 degrees per
		// second), around the image's centre. It repeats without end until dismiss clears it.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 3600, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount( Animation.INFINITE );//设置重复次数		
		rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
		rotateAnimation.setDuration(12000);
		return rotateAnimation;
	}

	
	/**隐藏隐藏对话框时,清除相关内容*/
    public void dismiss(){
    	// The animation is cleared before super.dismiss so the infinite rotation does not keep
    	// running on the image.
    	waitingImageView.clearAnimation();//删除动画
    	super.dismiss();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		if( request!=null )
			request.cancel();		
	}
	
	public WaitingDialog setHint( String hintText ){
		hintTextView.setText(hintText);
		return this ;
	}
	
	public WaitingDialog setRequest(Request objectRequest) {
		request = objectRequest ;
		// The request is queued here, not in show, so it runs even if show is never called or
		// skips showing.
		MyApplication.getmQueue().add(objectRequest);
		return this;
	}
	
	public void show(){
		// The context passed to the constructor must be an Activity, or this cast throws. When the
		// Activity is finishing, nothing is shown and the animation never starts.
		if( !((Activity)mContext).isFinishing()) {
			waitingImageView.startAnimation(getWaitingAnim());//启动图标动画
			super.show();
		}
	}
	
	
	
}
