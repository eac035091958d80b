/*
 * Builds a dialog from any layout resource with the black-background style. The width can be sized
 * from the screen metrics: a fixed 90% in one constructor, and a caller-chosen fraction or full
 * screen in the other. Lookups through findViewById search only the inflated layout. show does
 * nothing once the owning Activity is finishing.
 */
package com.example.mtw.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.example.mtw.R;

/**
 * 根据传入的layoutResId 演示加载任意布局的dialog
 * 传入的布局需要自己处理其中的按钮点击事件
 */
public class CustomLayoutDialog extends Dialog {
	private Context context;
	private View customView;
	public CustomLayoutDialog(Context context,int layoutResId) {
		super(context,R.style.dialog_style_black_bg);
		this.context = context;
		customView = LayoutInflater.from(context).inflate(layoutResId, null);
		setContentView(customView);
		//控件属性设置
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm); 
		
		// For example, a screen 1080 pixels wide gives a width of 972.
		lp.width = (int) (dm.widthPixels * 0.9f); 
		
	}

    public CustomLayoutDialog(Context context,int layoutResId,float percentOfScreen) {
        super(context,R.style.dialog_style_black_bg);
        this.context = context;
        customView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(customView);
        //控件属性设置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // -1 保持默认大小，-2 全屏
        if(percentOfScreen != -1f) {
            if(percentOfScreen == -2) {
                lp.width = dm.widthPixels;
                lp.height = dm.heightPixels;
            }else{
                lp.width = (int) (dm.widthPixels * percentOfScreen);
            }
        }
    }

    @Override
    public View findViewById(int id)
    {
        return customView.findViewById(id);
    }

    @Override
	public void show() {
		// The dialog is not shown once its Activity is finishing.
		if (!((Activity)context).isFinishing()) {
			super.show();
		}
	}
}
