/*
 * Lists brand activity entries and routes taps on them. Binding chooses the type icon, label and
 * listeners from the entry's way value: 2 gets the group-buy variant, and any other value gets the
 * share variant. The detail listeners call back into the two request methods here. Each method
 * POSTs the entry id with the user's token to the activity-detail endpoint and hands the JSON
 * reply to a type-specific response listener, which opens the matching detail screen. A tap on the
 * whole row opens an order list instead.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.BrandProductEntry;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BrandActivityAdapter extends ViewHolderListAdapter<BrandProductEntry> {
    private static final int FromTuangouList = 1;
    public BrandActivityAdapter(Context context, List<BrandProductEntry> list) {
        super(context, list);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.brand_activitys_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        BrandActivityViewHolder holder = new BrandActivityViewHolder(this, convertView);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, BrandProductEntry entity, int position) {
        Drawable left;
        // Only way 2 selects the group-buy icon, label and listeners. Every other value, including
        // unknown ones, falls through to the share variant.
        if (entity.getWay() == 2) {
            left = context.getResources().getDrawable(R.mipmap.ico_zhongchou);
            ((BrandActivityViewHolder) holder).tv_type.setText("发起团购");
            ((BrandActivityViewHolder) holder).tv_to_detail.setOnClickListener(new TuanGouDetailClickListener(this, entity));
            ((BrandActivityViewHolder) holder).my_item.setOnClickListener(new TuanGouOrderClickListener(this, entity));
        } else {
            left = context.getResources().getDrawable(R.mipmap.ico_tuoke);
            ((BrandActivityViewHolder) holder).tv_type.setText("发起分享");
            ((BrandActivityViewHolder) holder).tv_to_detail.setOnClickListener(new LianShiDetailClickListener(this, entity));
            ((BrandActivityViewHolder) holder).my_item.setOnClickListener(new LianShiOrderClickListener(this, entity));
        }
        // setCompoundDrawables draws nothing unless bounds are set. The drawable is therefore
        // sized to its minimum dimensions before it is placed left of the label.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        ((BrandActivityViewHolder) holder).tv_type.setCompoundDrawables(left, null, null, null);
        ((BrandActivityViewHolder) holder).tv_title.setText(entity.getProduct().getTitle());
        ((BrandActivityViewHolder) holder).tv_store_name.setText(entity.getBrandName());
    }

    /**
     * Fetches one activity's details for the share flow. The request is only queued, so the reply
     * arrives later at LianShiResponseListener, and errors go to VolleyErrorListener.
     */
    final void lianshidownStoreBrandActivity(int id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("tokenType", 2);
        params.put("id", id);
        // The map becomes the JSON request body, holding the session token, a fixed tokenType of 2
        // and the entry id passed in by the click listener.
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.getByIdStoreActivityDetial, jsonObject,
                new LianShiResponseListener(this), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(jr);
    }

    /**
     * Sends the same request to the same endpoint as lianshidownStoreBrandActivity. The only
     * difference is the response listener, which also gets the id so it can forward it to the
     * group-buy detail screen.
     */
    final void tuangoudownStoreBrandActivity(int id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("tokenType", 2);
        params.put("id", id);
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.getByIdStoreActivityDetial, jsonObject,
                new TuanGouResponseListener(this, id), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(jr);
    }
}
