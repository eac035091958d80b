/*
 * Builds a one-button hint dialog that can also show extra views in a container below the hint.
 * The container and its bottom line start hidden and appear once a view is added. They are hidden
 * again when the children are cleared. Setters return the dialog for chaining, and the button
 * dismisses the dialog before calling the listener.
 */
package com.example.mtw.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * 有 一个按钮提示框（可以直接使用的dialog）
 */
public class SingleButtonDialog extends Dialog{
	
	
	int defaultContentLayout = R.layout.dialog_layout_single_button;
	
	
	OnSinglePositiveClickListener mOnPositiveClickListener;
	
	TextView hintTextView;
	Button positiveButton;

	private LinearLayout addView;
	private View addViewBtmLine;
	public SingleButtonDialog(Context context) {
		super(context,R.style.dialog_style_black_bg);
		
		View contentView = LayoutInflater.from(context)
				.inflate(defaultContentLayout, null);
		
		hintTextView = (TextView)contentView.findViewById(R.id.hint_txt);
		addView = (LinearLayout) contentView.findViewById(R.id.add_view);
		addViewBtmLine = contentView.findViewById(R.id.add_view_btm_line);
		// The container and its divider stay hidden until addMessagerView supplies content.
		addView.setVisibility(View.GONE);
		addViewBtmLine.setVisibility(View.GONE);
		positiveButton = (Button) contentView.findViewById(R.id.positive_btn);
		positiveButton.setOnClickListener( new SingleButtonClickListener(this));
		setContentView(contentView);
		
	}
	/**
	 * A null view is ignored, and each non-null call appends another child rather than replacing
	 * earlier ones.
	 */
	public SingleButtonDialog addMessagerView(View view){
		if(null!=view){
			addView.addView(view);
			addView.setVisibility(View.VISIBLE);
			addViewBtmLine.setVisibility(View.VISIBLE);
		}
		return this;
	}
	/**
	 * Returns the dialog to its initial state with an empty, hidden container and divider.
	 */
	public SingleButtonDialog clearAllChildren(){
		addView.removeAllViews();
		addView.setVisibility(View.GONE);
		addViewBtmLine.setVisibility(View.GONE);
		return this;
	}
	public SingleButtonDialog setHint(String hint){
		hintTextView.setText(hint);
		return this;
	}
	
	public SingleButtonDialog setBtnText(String text){
		positiveButton.setText(text);
		return this;
	}
	
	
	/**
	 * 监听按钮点击事件
	 * @param listener
	 */
	public SingleButtonDialog setOnPositiveClickListener(OnSinglePositiveClickListener listener){
		mOnPositiveClickListener = listener;
		return this;
	}	
}
