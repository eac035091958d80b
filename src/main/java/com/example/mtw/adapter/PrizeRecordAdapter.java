/*
 * Lists prize records as a timeline grouped by date and shows a prize's details on demand.
 * bindViewData shows the date header, dot and upper line only on the first position seen for a
 * date, tracking this in the dates and timeShow lists, and gives each row a
 * PrizeRecordClickListener. That listener calls getDate, which posts a detail request.
 * PrizeDetailResponseListener takes the reply and calls showAwardDialog, whose close icon carries
 * its dialog as a tag so onClick can dismiss it.
 */
package com.example.mtw.adapter;

import com.android.volley.Request;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ActivityPrizeRecord;
import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PrizeRecordAdapter extends ViewHolderListAdapter<ActivityPrizeRecord> implements View.OnClickListener {
    /**
     * Holds only the most recently built dialog. Dismissing goes through the close icon's tag, not
     * through this field.
     */
    private CustomLayoutDialog customDialog;
    private String awardLv;
    /**
     * Every date bindViewData has seen, in the order first seen. Entries are only ever added, so a
     * date stays known for the adapter's whole life.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Positions, stored as strings such as "0", that were bound as the first row of their date.
     * Binding such a position again shows its header again.
     */
    private List<String> timeShow = new ArrayList<>();

    public PrizeRecordAdapter(Context context, List<ActivityPrizeRecord> list) {
        super(context, list);
    }


    /**
     * Rounds dp times the screen density by adding 0.5 and truncating. For example, 8 dp at
     * density 2.0 gives 16.5, then 16; at density 1.5 it gives 12.5, then 12.
     */
    private static int dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    /**
     * Posts the same body that PrizeItemClickListener builds: the stored token, tokenType "1", the
     * record id and its activity type. It goes to ServerUrls.GetPrizeDetail on the shared queue,
     * and PrizeDetailResponseListener handles the reply.
     */
    final void getDate(int id, String str) {
        Map<Object, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getToken(context));
        params.put("tokenType", "1");
        params.put("id", id);
        params.put("activityType", str);
        JSONObject jsonObject = new JSONObject(params);
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ServerUrls.GetPrizeDetail, jsonObject, new PrizeDetailResponseListener(this), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(jsonRequest);
    }

    /**
     * A new dialog is built on every call and replaces the field; each close icon carries its own
     * dialog as tag and dismisses that one.
     */
    final void showAwardDialog(PrizeInfo prizeInfo) {
        customDialog = new CustomLayoutDialog(context, R.layout.zhongjiangdialog);
        customDialog.findViewById(R.id.iv_close).setTag(customDialog);
        customDialog.findViewById(R.id.iv_close).setOnClickListener(this);
        MyApplication.setImage(prizeInfo.getStoreLogo(), (ImageView) customDialog.findViewById(R.id.iv_logo), R.mipmap.app_logo, R.mipmap.app_logo);
        ((TextView) customDialog.findViewById(R.id.tv_store_name)).setText(prizeInfo.getStoreName());
        ((TextView) customDialog.findViewById(R.id.tv_phonenumber)).setText(prizeInfo.getStorePhone());
        ((TextView) customDialog.findViewById(R.id.tv_activity_enddate)).setText("本活动结束日期：" + prizeInfo.getActivityEndTime());
        ((TextView) customDialog.findViewById(R.id.tv_binggo_date)).setText("中奖日期：" + prizeInfo.getPrizeTime());
        ((TextView) customDialog.findViewById(R.id.tv_state)).setText(prizeInfo.getIsReceive() == 1 ? "已领奖" : "未领奖");
        ((TextView) customDialog.findViewById(R.id.tv_whichactivity)).setText(prizeInfo.getActivityType());
        ((TextView) customDialog.findViewById(R.id.tv_awardwhich)).setText(whichLv(prizeInfo.getPrizeLv()));
        ((TextView) customDialog.findViewById(R.id.tv_jinbi)).setText(whatPrize(prizeInfo));
        if (prizeInfo.getStorePhone() != null && !prizeInfo.getStorePhone().equals("")) {
            customDialog.findViewById(R.id.ll_callphone).setOnClickListener(new CallPhoneListener(this, prizeInfo));
        }
        customDialog.show();

    }

    /**
     * Header layout for the first row of a date: shows the upper line, the dot and the date block,
     * and sets the left margin of ll_line to 8 dp.
     */
    private void showdifferent(Object o) {
        ((PrizeRecordHolder) o).line_up.setVisibility(View.VISIBLE);
        ((PrizeRecordHolder) o).iv_point.setVisibility(View.VISIBLE);
        ((PrizeRecordHolder) o).ll_date.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((PrizeRecordHolder) o).ll_line.getLayoutParams();
        lp.leftMargin = dp2Px(context, 8);
        ((PrizeRecordHolder) o).ll_line.setLayoutParams(lp);
    }

    /**
     * Layout for later rows of a date: hides the upper line, the dot and the date block as GONE,
     * so they take no space, and sets the left margin of ll_line to 12 dp. Each layout method sets
     * all three visibilities and the margin, so a row view laid out the other way before is fully
     * switched over.
     */
    private void showsamedate(Object o) {
        ((PrizeRecordHolder) o).line_up.setVisibility(View.GONE);
        ((PrizeRecordHolder) o).iv_point.setVisibility(View.GONE);
        ((PrizeRecordHolder) o).ll_date.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((PrizeRecordHolder) o).ll_line.getLayoutParams();
        lp.leftMargin = dp2Px(context, 12);
        ((PrizeRecordHolder) o).ll_line.setLayoutParams(lp);
    }

    private String whatPrize(PrizeInfo prizeInfo) {
        return prizeInfo.getIsGoldPrize() == 1 ? prizeInfo.getPrizeGoldCount() + "金币" : prizeInfo.getPrizeName();
    }

    /**
     * Same mapping as in PrizeListAdapter: 1 to 5 give fixed labels, and anything else gives the
     * empty string.
     */
    private String whichLv(int prizeLv) {
        awardLv = "";
        switch (prizeLv) {
            case 1:
                awardLv = "一等奖";
                break;
            case 2:
                awardLv = "二等奖";
                break;
            case 3:
                awardLv = "三等奖";
                break;
            case 4:
                awardLv = "四等奖";
                break;
            case 5:
                awardLv = "五等奖";
                break;
            default:
                break;
        }
        return awardLv;
    }

    @Override
    public void bindViewData(Object o, ActivityPrizeRecord prizeRecordBean, int i) {
        // s[0], the text before the first space, serves both as the grouping key and as the date
        // shown. Trace with positions 0 and 1 both on date D. Position 0 finds D unknown, records
        // D and "0", and shows the header with the upper line INVISIBLE. Position 1 finds D known
        // and "1" unrecorded, so it gets the compact layout. Binding position 0 again finds "0"
        // recorded and shows the header again.
        String[] s = prizeRecordBean.getPrizeTime().split(" ");
        // The date header is shown only on the first position recorded for each date
        if (dates.contains(s[0]) && !timeShow.contains("" + i)) {
            showsamedate(o);
        } else {
            // A recorded position passes through here again each time it is bound, so both lists
            // can hold duplicate entries.
            dates.add(s[0]);
            timeShow.add("" + i);
            showdifferent(o);
            // Position 0 hides the upper line as INVISIBLE rather than GONE, so the line still
            // takes its space.
            if (i == 0) {
                ((PrizeRecordHolder) o).line_up.setVisibility(View.INVISIBLE);
            }
        }
        ((PrizeRecordHolder) o).tv_date.setText(s[0]);
        ((PrizeRecordHolder) o).tv_store_name.setText(prizeRecordBean.getActivityName());
        ((PrizeRecordHolder) o).tv_getwhat.setText(prizeRecordBean.getActivityType() + ":" + prizeRecordBean.getPrizeName());
        ((PrizeRecordHolder) o).tv_state.setText(prizeRecordBean.getIsReceive() == 0 ? "未领奖" : "已领奖");
        ((PrizeRecordHolder) o).ll_whataward.setOnClickListener(new PrizeRecordClickListener(this, prizeRecordBean));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.zhongjiang_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        PrizeRecordHolder holder = new PrizeRecordHolder(this);
        holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
        holder.iv_point = (ImageView) convertView.findViewById(R.id.iv_point);
        holder.ll_date = (LinearLayout) convertView.findViewById(R.id.ll_date);
        holder.tv_store_name = (TextView) convertView.findViewById(R.id.tv_store_name);
        holder.tv_getwhat = (TextView) convertView.findViewById(R.id.tv_getwhat);
        holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
        holder.line_down = convertView.findViewById(R.id.line_down);
        holder.line_up = convertView.findViewById(R.id.line_up);
        holder.ll_line = (LinearLayout) convertView.findViewById(R.id.ll_line);
        holder.ll_callphone = (LinearLayout) convertView.findViewById(R.id.ll_callphone);
        holder.ll_whataward = (LinearLayout) convertView.findViewById(R.id.ll_whataward);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // Any other view id reaches the default branch and does nothing. The cast relies on the
        // tag set in showAwardDialog.
        switch (v.getId()) {
            case R.id.iv_close:
                ((CustomLayoutDialog) v.getTag()).dismiss();
                break;
            default:
                break;
        }
    }

}
