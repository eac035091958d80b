/*
 * Binds group-buy orders into rows. Each row shows the product from the first order detail, a
 * join-count progress bar, the days left before the activity ends, and a status label chosen by
 * launch state. Tapping a row goes through GrouponLaunchClickListener to downBrandGrouponLauch,
 * which posts the launch id with the stored token. GrouponLaunchResponseListener then opens the
 * detail screen with the row's state, join count and order number.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.UrlUtil;
import com.example.mtw.util.VolleyErrorListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GrouponOrderAdapter extends ViewHolderListAdapter<N_Order_Bean.ListEntity> {


    public GrouponOrderAdapter(Context context, List<N_Order_Bean.ListEntity> data) {
        super(context, data);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.zhongchou_order_item, null);
    }

    @Override
    public Object buildHolder(View view) {
        // The holder finds all of its child views in its own constructor.
        GrouponOrderHolder grouponOrderHolder = new GrouponOrderHolder(this, view);
        return grouponOrderHolder;
    }

    /**
     * The progress bar's max is the launch's step count and its progress is the join count, so 3
     * of 5 joined fills three fifths of the bar.
     */
    @Override
    public void bindViewData(Object viewholder, final N_Order_Bean.ListEntity listBean, int position) {
        ((GrouponOrderHolder) viewholder).progress.setMax(listBean.getGroupon().getStepCount());
        ((GrouponOrderHolder) viewholder).progress.setProgress(listBean.getGroupon().getJoinCount());
        ((GrouponOrderHolder) viewholder).iv_pic.setDefaultImageResId(R.drawable.img_default);
        ((GrouponOrderHolder) viewholder).iv_pic.setErrorImageResId(R.drawable.img_default);

        // Image and title come only from the first order detail. With no details, or with an image
        // path that is not a URL, this bind does not set them, so a recycled row keeps what it
        // last showed.
        if (listBean.getOrderDetailList() != null && listBean.getOrderDetailList().size() > 0) {
            if (UrlUtil.isUrl(listBean.getOrderDetailList().get(0).getProductImagePath())) {
                ((GrouponOrderHolder) viewholder).iv_pic.setImageUrl(
                        listBean.getOrderDetailList().get(0).getProductImagePath(), MyApplication.getmImageLoader());
            }
            if (listBean.getOrderDetailList().get(0).getProductTitle() != null) {
                ((GrouponOrderHolder) viewholder).tv_title.setText(listBean.getOrderDetailList().get(0).getProductTitle());
            }
        }
        // Holds the milliseconds from now until the activity's end time. It stays 0, and the
        // countdown stays hidden, when there is no activity or the end time does not parse as
        // yyyy-MM-dd HH:mm:ss.
        long differenceValue = 0;
        if (listBean.getActivity() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = null;
            try {
                endDate = sdf.parse(listBean.getActivity().getEndTime());
                differenceValue = endDate.getTime() - Calendar.getInstance().getTime().getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Whole days left are rounded down and then one is added: 36 hours left (129,600,000 ms)
        // shows 2, and 10 minutes left shows 1.
        if (differenceValue > 0) {
            ((GrouponOrderHolder) viewholder).tv_day.setText(String.valueOf(differenceValue / 1000 / 60 / 60 / 24 + 1));
            ((GrouponOrderHolder) viewholder).ll_1.setVisibility(View.VISIBLE);
            ((GrouponOrderHolder) viewholder).tv_xiexie.setVisibility(View.GONE);
        } else {
            ((GrouponOrderHolder) viewholder).ll_1.setVisibility(View.GONE);
            ((GrouponOrderHolder) viewholder).tv_xiexie.setVisibility(View.VISIBLE);
        }


        ((GrouponOrderHolder) viewholder).tv_people_count.setText(String.valueOf(listBean.getGroupon().getJoinCount()));

        ((GrouponOrderHolder) viewholder).ll_item.setOnClickListener(new GrouponLaunchClickListener(this, listBean));

        ((GrouponOrderHolder) viewholder).tv_status.setEnabled(false);
        ((GrouponOrderHolder) viewholder).tv_xiexie.setVisibility(View.VISIBLE);
        ((GrouponOrderHolder) viewholder).ll_1.setVisibility(View.GONE);
        // The countdown visibility set above is overridden here, so days left only show in launch
        // state 1 while the activity has time left, where tv_status is also enabled. Unlisted states set no status text.
        switch (listBean.getGroupon().getLaunchState()) {
            case 3:
                ((GrouponOrderHolder) viewholder).tv_status.setText("已达成");
                break;
            case 4:
                ((GrouponOrderHolder) viewholder).tv_status.setText("已取消");
                break;
            case 2:
                ((GrouponOrderHolder) viewholder).tv_status.setText("未达成已到期");
                break;
            case 1:
                if (differenceValue > 0) {
                    ((GrouponOrderHolder) viewholder).ll_1.setVisibility(View.VISIBLE);
                    ((GrouponOrderHolder) viewholder).tv_xiexie.setVisibility(View.GONE);
                }
                ((GrouponOrderHolder) viewholder).tv_status.setEnabled(true);
                ((GrouponOrderHolder) viewholder).tv_status.setText("未达成");
                break;

        }
    }

    /**
     * Builds the body by hand from the stored token, tokenType 1 and the launch id, then adds the
     * request straight to the shared Volley queue with no waiting dialog. State, join count and
     * order number are not sent; they are kept in the response listener for the intent.
     */
    final void downBrandGrouponLauch(int launchId, final int state, final int JoinCount, final String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getToken(context));
        map.put("tokenType", 1);
        map.put("launchId", launchId);
        JsonObjectRequest groupLaunhcJsonRequest = new JsonObjectRequest(Request.Method.POST
                , ApiEndpoints.BrandActivityGrouponLaunchGetById, new JSONObject(map), new GrouponLaunchResponseListener(this,JoinCount,state,orderNum,launchId)
                , new VolleyErrorListener(context));

        MyApplication.getmQueue().add(groupLaunhcJsonRequest);
    }
}
