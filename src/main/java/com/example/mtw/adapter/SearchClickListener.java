/*
 * Runs the phone search inside a sub-member dialog: reads the typed text and has the adapter
 * filter testData, the loaded members, into ListData, the list shown by xiaXian_Adapter.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.myStore.bean.SubMemberInfo;

import java.util.List;

class SearchClickListener implements View.OnClickListener{
	final XiaXianAdapter adapter;
	final EditText et_phone;
	final List<SubMemberInfo> testData;
	final List<SubMemberInfo> ListData;
	final XiaXianAdapter xiaXian_Adapter;
	SearchClickListener(XiaXianAdapter adapter, EditText et_phone, List<SubMemberInfo> testData, List<SubMemberInfo> ListData, XiaXianAdapter xiaXian_Adapter) {
		this.adapter = adapter;
		this.et_phone = et_phone;
		this.testData = testData;
		this.ListData = ListData;
		this.xiaXian_Adapter = xiaXian_Adapter;
	}

	@Override
	public void onClick(View v) {
		// An empty field restores the full loaded list.
		String phone = et_phone.getText().toString();
		adapter.toSearch(phone,testData,ListData,xiaXian_Adapter);
	}
}
