/*
 * Shows a themed dialog with two buttons, one to take a picture and one to choose a picture. Both
 * buttons share one AvatarChooseClickListener, which dismisses the dialog and reports the choice
 * to whatever OnChooseWayClickListener was set last. The listener may be set after construction,
 * because it is read only when a button is clicked.
 */
package com.example.mtw.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.mtw.R;

/**
 * 点击头像弹出的选择框
 */
public class AvatarChooseDialog extends Dialog{
	
	
	static final int defaultThemeStyle = R.style.dialog_style_black_bg;
	
	int defaultContentLayout = R.layout.dialog_layout_avatarchoose;
	
	OnChooseWayClickListener mOnChooseWayClickListener;
	Button takePicBtn;
	Button choosePicBtn;
	
	public AvatarChooseDialog(Context context) {
		super(context,defaultThemeStyle);
		
		View contentView = LayoutInflater.from(context)
				.inflate(defaultContentLayout, null);
		
		takePicBtn = (Button)contentView.findViewById(R.id.take_pic);
		takePicBtn.setOnClickListener(btnClickListener);
		choosePicBtn = (Button)contentView.findViewById(R.id.choose_pic);
		choosePicBtn.setOnClickListener(btnClickListener);
		
		setContentView(contentView);
		
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor attaches it to the buttons.
	 */
	private View.OnClickListener btnClickListener = new AvatarChooseClickListener(this); 
	
	public void setOnChooseWayClickListener(OnChooseWayClickListener listener){
		mOnChooseWayClickListener = listener;
	}

	
}
