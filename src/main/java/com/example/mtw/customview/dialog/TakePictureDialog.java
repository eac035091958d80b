/*
 * Shows a bottom-anchored dialog, 90% of the screen wide, offering to take a photo, pick one from
 * the gallery or cancel. Every button dismisses the dialog first. The camera path goes through
 * PermissionHelper, and both photo paths hand the original Fragment or Activity to PhotoUtils so
 * results can return to it.
 */
package com.example.mtw.customview.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.mtw.R;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.util.PhotoUtils;

/**
 * 选择从相册还是拍照的dialog
 */
public class TakePictureDialog extends Dialog implements View.OnClickListener {
	private Object object;
	private Activity context;
	public TakePictureDialog(Context context, Object object) {
		super(context, R.style.dialog_style_black_bg);
		this.object = object;
		// The object must be a support Fragment or an Activity, because this.context is read for
		// the display metrics below and would stay null otherwise.
		if(object instanceof Fragment){
			this.context = ((Fragment)object).getActivity();
		}else if(object instanceof Activity){
			this.context = (Activity)object;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_take_picture, null);
		view.findViewById(R.id.btn_take_photo).setOnClickListener(this);
		view.findViewById(R.id.btn_pick_photo).setOnClickListener(this);
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);
		setContentView(view);
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		this.context.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// For example, a screen 1080 pixels wide gives 972.
		lp.width = (int) (dm.widthPixels * 0.9);    

		dialogWindow.setGravity(Gravity.BOTTOM);  

		dialogWindow.setWindowAnimations(R.style.my_dialog_entry_exit_style);  
	}
	 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo: // 拍照
			dismiss();
			//申请相应权限
			if(!PermissionHelper.needPermission(context, 0x101,Manifest.permission.CAMERA))
			{
				// The camera starts only when needPermission returns false.
				PhotoUtils.doTakePhoto(object);
			}

			break;
		case R.id.btn_pick_photo:// 相册选取
			dismiss();
			// The gallery path has no permission check here and passes the same Fragment or
			// Activity through.
			PhotoUtils.doPickPhotoFromGallery(object);
			break;
		case R.id.btn_cancel: //取消
			dismiss();
			break;
		default:
			break;
		}
	}
	
	
}
