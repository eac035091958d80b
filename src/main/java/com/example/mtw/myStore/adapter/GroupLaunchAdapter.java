/*
 * Binds group-buying launch steps to rows that show the product title, a state label, the
 * sponsor's name and mobile number, and a step head-count line. Each bind attaches four click
 * listeners. The state label fetches the launch by id and opens its detail screen, and the row
 * opens its order list. The agree and disagree buttons report to the registered
 * OnItemButtonClickListener with state 3 or 4.
 */
package com.example.mtw.myStore.adapter;

import com.android.volley.Request;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.ActivityStep;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupLaunchAdapter extends ViewHolderListAdapter<ActivityStep> {
    /**
     * Set through setonItemButtonClickListener; AgreeClickListener and DisagreeClickListener check
     * it for null before calling it.
     */
    OnItemButtonClickListener onItemButtonClickListener;

    public GroupLaunchAdapter(Context c, List data) {
        super(c, data);
    }

    @Override
    public void bindViewData(Object object, ActivityStep activityStep, int position) {
        GroupLaunchViewHolder holder = (GroupLaunchViewHolder) object;
        holder.tv_title.setText(activityStep.getActivity().getProduct().getTitle());
        String status = null;

        // Only state 2 shows the ll_opera agree/disagree row; every other listed state hides it.
        switch (activityStep.getState()) {
            case 1:
                holder.ll_opera.setVisibility(View.GONE);
                status = "未达成 >> ";
                break;

            case 2:
                holder.ll_opera.setVisibility(View.VISIBLE);
                status = "未达成已到期 >> ";
                break;

            case 3:
                holder.ll_opera.setVisibility(View.GONE);
                status = "已达成 >> ";
                break;

            case 4:
                holder.ll_opera.setVisibility(View.GONE);
                status = "已取消 >>";
                break;
        }

        // status stays null for a state outside 1 to 4, and in that case the label text is left as
        // it was.
        if (status != null) {
            holder.tv_status.setText(status);
        }
        // Listeners are recreated on every bind so that a recycled row acts on its current
        // ActivityStep.
        holder.tv_status.setOnClickListener(new GroupLaunchClickListener(this, activityStep));
        holder.tv_faqiren.setText(activityStep.getSponsor().getName());
        holder.tv_phone.setText(activityStep.getSponsor().getMobile());
        String peopleStr = "";
        // A step outside 1 to 3 gets no prefix. For example, step 2 with stepPcu 30 gives
        // 第二阶梯:30人, while step 5 with stepPcu 30 gives just 30人.
        switch (activityStep.getStep()) {
            case 1:
                peopleStr += "第一阶梯:";
                break;

            case 2:
                peopleStr += "第二阶梯:";
                break;

            case 3:
                peopleStr += "第三阶梯:";
                break;
        }
        peopleStr += activityStep.getStepPcu() + "人";
        holder.tv_people_count.setText(peopleStr);


        holder.ll_item.setOnClickListener(new OpenOrderClickListener(this, activityStep));
        holder.tv_agree.setOnClickListener(new AgreeClickListener(this, activityStep));
        holder.tv_disagree.setOnClickListener(new DisagreeClickListener(this, activityStep));
    }


    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_tuangouzhongchou_item, null);
    }

    @Override
    public Object buildHolder(View v) {
        return new GroupLaunchViewHolder(this,v);
    }

    public void setonItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    final void downBrandGrouponLauch(int launchId) {
        // The request body holds the AppPrefs token with tokenType 1 and the launch id. Success
        // goes to LaunchResponseListener, which receives the same id for the intent, and errors go
        // to VolleyErrorListener.
        Map<String, Object> pramsMap = new HashMap<>();
        pramsMap.put("token", AppPrefs.getToken(context));
        pramsMap.put("tokenType", 1);
        pramsMap.put("launchId", launchId);
        JSONObject jsonObject = new JSONObject(pramsMap);
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ApiEndpoints.BrandActivityGrouponLaunchGetById,
                jsonObject, new LaunchResponseListener(this, launchId), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(jsonRequest);
    }
}
