/*
 * Fills the gift recipient from the subordinate store popup. The field shows "mobile(store name)",
 * with empty values shown as blanks. It sets the activity's name to the store name, or to the
 * mobile when the name is empty, stores the store ID as a string and closes the popup.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class StoreListItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Jinbiyewu activity;

    StoreListItemClickListener(Activity_Jinbiyewu activity) {
        this.activity=activity;
    }

    @Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // A null or empty name or mobile becomes "", so the field never shows "null". With
                // no name it reads, for example, "13800000000()".
                String hinngfa=TextUtils.isEmpty(activity.storeXiaXian_list.get(position).getStoreName())?"":activity.storeXiaXian_list.get(position).getStoreName();
                String result=TextUtils.isEmpty(activity.storeXiaXian_list.get(position).getMobile())?"":activity.storeXiaXian_list.get(position).getMobile();

                // 显示为：手机号(店铺名)
                activity.et_zengsongduixiang.setText(result+"("+hinngfa+")");
                activity. et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());
				// The same emptiness test decides the fallback, so name is the mobile only when
				// the store name is null or empty.
				if(TextUtils.isEmpty(activity.storeXiaXian_list.get(position).getStoreName())){
					activity.name= activity.storeXiaXian_list.get(position).getMobile();

				}else {
					activity.name = activity.storeXiaXian_list.get(position).getStoreName();
				}
                activity.storeId= activity.storeXiaXian_list.get(position).getStoreId()+"";
                activity.mPopup.dismiss();


			}
		}
