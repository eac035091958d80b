/*
 * Reacts to the WeChat binding switch being turned on. With binding status -1 it queries the
 * status via checkIsBindingWX(false), and with 0 it shows the binding hint dialog.
 */
package com.example.mtw.myStore.activity;

import android.widget.CompoundButton;

class WxBindingCheckedListener implements CompoundButton.OnCheckedChangeListener {final Activity_LieBianHongBaoAdd activity;

	WxBindingCheckedListener(Activity_LieBianHongBaoAdd activity) {
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// Turning the switch off does nothing, as does any isBinding value other than -1 or 0.
		if(arg1){
			if(activity.isBinding==-1){
				// 绑定状态未知，先查询
				activity.checkIsBindingWX(false);
			} else if(activity.isBinding==0){
				activity.showWXBindingHintDialog();
			}
		}
	}
}
