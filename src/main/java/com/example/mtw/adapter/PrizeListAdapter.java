/*
 * Lists activity prize records and shows one prize's details in a dialog. bindViewData fills a
 * PrizeItemHolder with the date, the activity and prize text, and a claim-state label. It also
 * gives the row a PrizeItemClickListener that requests the detail. showAwardDialog builds the
 * dialog from a PrizeInfo, labelling the level with whichLv and the prize with whatPrize. The
 * adapter itself listens to the dialog's close and confirm views, and either click dismisses the
 * dialog held in customDialog.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ActivityPrizeRecord;
import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

import java.util.List;

public class PrizeListAdapter extends ViewHolderListAdapter<ActivityPrizeRecord> implements View.OnClickListener {
    /**
     * Package-visible. While it is non-null, showAwardDialog builds and shows nothing.
     */
    CustomLayoutDialog customDialog;
    /**
     * Scratch result of whichLv, overwritten on every call.
     */
    private String awardLv;

    public PrizeListAdapter(Context context, List<ActivityPrizeRecord> list) {
        super(context, list);
    }


    /**
     * Every view is set only when the dialog is first built, so its content comes from the
     * PrizeInfo passed in that first call.
     */
    final void showAwardDialog(PrizeInfo prizeInfo) {

        if (customDialog == null) {
            customDialog = new CustomLayoutDialog(context, R.layout.zhongjiangdialog);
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
            customDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
            // A listener is set on the call row only when the phone is non-null and non-empty;
            // otherwise no listener is set on it.
            if (prizeInfo.getStorePhone() != null && !prizeInfo.getStorePhone().equals("")) {
                customDialog.findViewById(R.id.ll_callphone).setOnClickListener(new CallStoreClickListener(this, prizeInfo));
            }
            customDialog.show();
            customDialog.setOnDismissListener(new DialogDismissListener(this));
        }

    }

    /**
     * An isGoldPrize value of 1 shows getPrizeGoldCount() followed by a fixed suffix, so 50 gives
     * "50" plus that suffix. Any other value shows the prize name.
     */
    private String whatPrize(PrizeInfo prizeInfo) {
        return prizeInfo.getIsGoldPrize() == 1 ? prizeInfo.getPrizeGoldCount() + "金币" : prizeInfo.getPrizeName();
    }

    /**
     * Maps levels 1 to 5 to their fixed labels. Any other value, such as 0 or 6, returns the empty
     * string that is set first.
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
        }
        return awardLv;
    }


    @Override
    public void bindViewData(Object o, ActivityPrizeRecord prizeRecordBean, int i) {
        // s[0] is the text before the first space, so only the date part is shown. A time with no
        // space in it is used whole.
        String[] s = prizeRecordBean.getPrizeTime().split(" ");
        ((PrizeItemHolder) o).tv_date.setText(s[0]);
        ((PrizeItemHolder) o).tv_getaward.setText(prizeRecordBean.getActivityType() + ":" + prizeRecordBean.getPrizeName());
        ((PrizeItemHolder) o).tv_store_name.setText(prizeRecordBean.getActivityName());
        ((PrizeItemHolder) o).tv_getaward_state.setText(prizeRecordBean.getIsReceive() == 0 ? "未领奖" : "已领奖");
        // The colour is chosen by comparing the label just set. An isReceive of 0 gives the
        // unclaimed label in colorPrimary; any other value gives the claimed label in c333333.
        if (((PrizeItemHolder) o).tv_getaward_state.getText().equals("已领奖")) {
            ((PrizeItemHolder) o).tv_getaward_state.setTextColor(context.getResources().getColor(R.color.c333333));
        } else {
            ((PrizeItemHolder) o).tv_getaward_state.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        ((PrizeItemHolder) o).rl_item.setOnClickListener(new PrizeItemClickListener(this, prizeRecordBean));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.zhongjiangrecordadapter_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        PrizeItemHolder holder = new PrizeItemHolder(this);
        holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
        holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
        holder.tv_store_name = (TextView) convertView.findViewById(R.id.tv_store_name);
        holder.tv_getaward = (TextView) convertView.findViewById(R.id.tv_getaward);
        holder.tv_getaward_state = (TextView) convertView.findViewById(R.id.tv_getaward_state);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // Shared by the close and confirm views. The null check skips the dismiss when no dialog
        // has been built.
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }
}
