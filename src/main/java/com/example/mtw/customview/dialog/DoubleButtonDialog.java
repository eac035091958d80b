/*
 * Builds a hint dialog with positive and negative buttons from a fixed layout. Setters change the
 * hint, button texts and listeners and return the dialog, so calls can be chained. One shared
 * DoubleButtonClickListener dismisses the dialog and then calls the listener for the button that
 * was pressed. Listeners are read at click time, so they can be set at any point before the click.
 */
package com.example.mtw.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * 有两个按钮提示框（可以直接使用的dialog）
 */
public class DoubleButtonDialog extends Dialog{
	
	int defaultContentLayout = R.layout.dialog_layout_double_buttons;
	
	
	OnNegativeClickListener mOnNegativeClickListener;
	OnPositiveClickListener mOnPositiveClickListener;
	
	TextView hintTextView;
	Button positiveButton;
	Button negativeButton;
	
	/**
	 * Uses the default dialog theme, while the two-argument constructor applies the
	 * black-background style.
	 */
	public DoubleButtonDialog(Context context) {
		super(context);
		
		View contentView = LayoutInflater.from(context)
				.inflate(defaultContentLayout, null);
		
		hintTextView = (TextView)contentView.findViewById(R.id.hint_txt);
		positiveButton = (Button) contentView.findViewById(R.id.positive_btn);
		negativeButton = (Button)contentView.findViewById(R.id.negative_btn);
		positiveButton.setOnClickListener(btnClickListener);
		negativeButton.setOnClickListener(btnClickListener);
		
		setContentView(contentView);
	}
	
	/**
	 * The int argument is never read and serves only to select the styled constructor.
	 */
	public DoubleButtonDialog(Context context, final int thisTypeWorkNothing) {
		super(context,R.style.dialog_style_black_bg);
		
		View contentView = LayoutInflater.from(context)
				.inflate(defaultContentLayout, null);
		
		hintTextView = (TextView)contentView.findViewById(R.id.hint_txt);
		positiveButton = (Button) contentView.findViewById(R.id.positive_btn);
		negativeButton = (Button)contentView.findViewById(R.id.negative_btn);
		positiveButton.setOnClickListener(btnClickListener);
		negativeButton.setOnClickListener(btnClickListener);
		
		setContentView(contentView);
		
	}
	
	/**
	 * Like the other setters, this writes straight to the inflated view and returns this for
	 * chaining.
	 */
	public DoubleButtonDialog setHint(String hint){
		hintTextView.setText(hint);
		return this;
	}
	
	/**
	 * Does the same as setPositiveBtnText.
	 */
	public DoubleButtonDialog setPostext(String text){
		positiveButton.setText(text);
		return this;
	}
	
	/**
	 * Does the same as setNegativeBtnText.
	 */
	public DoubleButtonDialog setNegtext(String text){
		negativeButton.setText(text);
		return this;
	}

	/**
	 * 设置positive按钮文字
	 * @param text 文字
	 */
	public DoubleButtonDialog setPositiveBtnText(String text){
		positiveButton.setText(text);
		return this;
	}
	
	
	/**
	 * 设置negative按钮文字
	 * @param text 文字
	 */
	public DoubleButtonDialog setNegativeBtnText(String text){
		negativeButton.setText(text);
		return this;
	}
	
	
	/**
	 * 监听negative按钮点击事件
	 * @param listener
	 */
	public DoubleButtonDialog setOnNegativeClickListener(OnNegativeClickListener listener){
		mOnNegativeClickListener = listener;
		return this;
	}
	
	
	/**
	 * 监听positive按钮点击事件
	 * @param listener
	 */
	public DoubleButtonDialog setOnPositiveClickListener(OnPositiveClickListener listener){
		mOnPositiveClickListener = listener;
		return this;
	}
	
	
	/**
	 * Initialized before either constructor body runs, so the buttons receive a non-null listener.
	 */
	private android.view.View.OnClickListener btnClickListener = new DoubleButtonClickListener(this); 
	
	
}
