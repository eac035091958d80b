/*
 * Shows the list of activities exchanged for gold coins and decides what a row tap does. Each row
 * shows an image and a name. It also shows either a validity window or a remaining-use count,
 * depending on the charge mode. A tap goes to ExchangedItemClickListener, which first calls
 * isOverTime with the entry's end time and opens a screen only if that returns false.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.GoldActivityItem;
import com.example.mtw.util.ToastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Class: ExchangedActivityAdapter
 * 描述: 金币兑换的活动列表Adapter
 */
public class ExchangedActivityAdapter extends ViewHolderListAdapter<GoldActivityItem> {

    public ExchangedActivityAdapter(Context context, List<GoldActivityItem> list) {
        super(context, list);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_activitys_duihuan_yiduihuan_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The holder is filled field by field here rather than in its constructor. Note that
        // ll_item maps to the ll_citem view id.
        ExchangedViewHolder holder = new ExchangedViewHolder(this);
        holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tv_status = (TextView) convertView
                .findViewById(R.id.tv_status);
        holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
        holder.tv_to_start = (TextView) convertView.findViewById(R.id.tv_to_start);
        holder.tv_to_view = (TextView) convertView.findViewById(R.id.tv_to_view);
        holder.tv_huodong_deadline_type = (TextView) convertView.findViewById(R.id.tv_huodong_deadline_type);
        holder.ll_item = convertView.findViewById(R.id.ll_citem);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, GoldActivityItem entity, int position) {
        // Charge mode 1 shows the start and end times on two lines, and mode 2 shows the remaining
        // count. Any other mode leaves both text views untouched, so a recycled row keeps what its
        // previous entry displayed.
        if (entity.getChargeMode() == 1) {
            ((ExchangedViewHolder) holder).tv_huodong_deadline_type.setText("活动有效期：");
            ((ExchangedViewHolder) holder).tv_date.setText("开始:" + entity.getStartTime() + "\n" + "结束:" + entity.getEndTime());
        } else if (entity.getChargeMode() == 2) {
            ((ExchangedViewHolder) holder).tv_huodong_deadline_type.setText("剩余次数：");
            ((ExchangedViewHolder) holder).tv_date.setText(entity.getSurplusTimes() + "");
        }
        // The app logo is used both while the image loads and when loading fails.
        MyApplication.setImage(entity.getImagePath(), ((ExchangedViewHolder) holder).iv_logo, R.mipmap.app_logo, R.mipmap.app_logo);
        ((ExchangedViewHolder) holder).tv_title.setText(entity.getGoldActivityName());
        ((ExchangedViewHolder) holder).ll_item.setOnClickListener(new ExchangedItemClickListener(this, entity));
    }

    /**判断当前时间是否超过限制时间
     */
    final boolean isOverTime(String endTime) {
        // Parses endTime with the yyyy-MM-dd HH:mm:ss pattern in the default time zone, using a
        // fresh formatter on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(endTime);
            long currentTime = Calendar.getInstance().getTime().getTime();
            // Only a strictly later current time counts as expired. In that case the user is also
            // shown a toast, so callers need not report the expiry themselves.
            if (currentTime>date.getTime()) {
                ToastManager.showToast("您的活动使用权限已过期\n请重新兑换后再使用");
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
            return false;
    }
}
