/*
 * Handles a tap on an exchanged gold activity. It stops if the adapter reports that the activity's
 * end time has passed. Otherwise it opens the screen chosen by the activity's code string: shake,
 * red packet or brand activity. Any other code does nothing.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_Brand_Activitys;
import com.example.mtw.myStore.activity.Activity_LiebianHongbao_List;
import com.example.mtw.myStore.activity.Activity_YaoTuoTuo;
import com.example.mtw.myStore.bean.GoldActivityItem;

class ExchangedItemClickListener implements View.OnClickListener {
    final ExchangedActivityAdapter adapter;
    final GoldActivityItem resEntity;

    ExchangedItemClickListener(ExchangedActivityAdapter adapter, GoldActivityItem entity) {
        this.adapter = adapter;
        resEntity = entity;
    }

    @Override
    public void onClick(View v) {
        if(adapter.isOverTime(resEntity.getEndTime()))return;
        if ("shake_to_to".equals(resEntity.getCode())) {
            adapter.context.startActivity(new Intent(adapter.context, Activity_YaoTuoTuo.class));
        } else if ("red_packet".equals(resEntity.getCode())) {
            adapter.context.startActivity(new Intent(adapter.context, Activity_LiebianHongbao_List.class));
        }else if ("brand_activity".equals(resEntity.getCode())){
            // Of the three screens, only the brand activity screen receives an extra,
            // isGoldActivity set to 1.
            adapter.context.startActivity(new Intent(adapter.context, Activity_Brand_Activitys.class).putExtra("isGoldActivity",1));
        }
    }
}
