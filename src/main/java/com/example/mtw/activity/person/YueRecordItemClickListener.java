/*
 * Opens Yue_List_Detail_Activity for a tapped row. The matching Yue_Detail_Bean.ListBean from
 * YueDetail_Activity's data list is passed as the serializable extra "info".
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.bean.Yue_Detail_Bean;

class YueRecordItemClickListener implements AdapterView.OnItemClickListener {

    final YueDetail_Activity activity;

    YueRecordItemClickListener(YueDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到详细
        Yue_Detail_Bean.ListBean listbean = activity.data.get(position);
        Bundle bundle = new Bundle();
        // putSerializable needs ListBean to be Serializable, and the receiving activity must read
        // the bean back under the same "info" key.
        bundle.putSerializable("info", listbean);
        activity.startActivity(new Intent(activity, Yue_List_Detail_Activity.class).putExtras(bundle));
    }
}
