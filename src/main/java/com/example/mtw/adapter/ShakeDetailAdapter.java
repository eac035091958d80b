/*
 * Builds the rows of a prize winner list. Each row shows the winner's name, draw count, date and
 * phone, then one of three panels chosen by the winner's state, along with prize-level labels and
 * remind and present actions. A bind goes from bindViewData to whichState, which stores a display
 * mode in the static HOWTOSHOWDETAIL, and then to ToShowResult, which applies that mode and resets
 * it. Row actions are small listener classes that call back through onShakeListRefreshListener,
 * which setOnRefreshListener sets, usually after a fast-click check.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.PrizeWinner;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ToastManager;

import java.util.List;

public class ShakeDetailAdapter extends ViewHolderListAdapter<PrizeWinner> {
    /**
     * These display modes are passed from whichState to ToShowResult through HOWTOSHOWDETAIL.
     */
    private static final int NOTHINGTODO = 0;
    private static final int PRESENTJINBI = 1;
    private static final int GETAWARDAFTER = 2;
    private static final int NOTHINGGET = 3;
    private static final int HAVANTGET = 4;
    /**
     * This field is package-visible so the row listeners can reach it. It stays null until
     * setOnRefreshListener is called, and each listener that calls it checks for null first.
     */
    ShakeListActionListener onShakeListRefreshListener;
    /**
     * The field is static, so every instance of this adapter shares it. It only carries a mode
     * from whichState to ToShowResult within one bind and is reset to NOTHINGTODO afterwards.
     */
    private static int HOWTOSHOWDETAIL = NOTHINGTODO;
    private String awardLv;

    public ShakeDetailAdapter(Context context, List<PrizeWinner> data) {
        super(context, data);
    }


    /**
     * New touch and click listeners are attached on every bind because a holder is reused for
     * different winners. The date, phone and name views are made visible again first, since the
     * HAVANTGET mode hides them and a recycled row may still carry that.
     */
    @Override
    public void bindViewData(Object holder, PrizeWinner data, int position) {
        ((ShakeDetailViewHolder) holder).ll_phonetorb.setOnTouchListener(new PhoneTouchListener(this, holder));
        ((ShakeDetailViewHolder) holder).ll_phonetorb.setOnClickListener(new PhoneClickListener(this, holder));
        ((ShakeDetailViewHolder) holder).tv_awardername.setText(data.getName());
        ((ShakeDetailViewHolder) holder).tv_shaketimes.setText(data.getDrawTimes() + "次");
        ((ShakeDetailViewHolder) holder).tv_awardday.setText(data.getDrawDate());
        ((ShakeDetailViewHolder) holder).tv_phone.setText(data.getMobile());
        ((ShakeDetailViewHolder) holder).tv_awardday.setVisibility(View.VISIBLE);
        ((ShakeDetailViewHolder) holder).ll_phonetorb.setVisibility(View.VISIBLE);
        ((ShakeDetailViewHolder) holder).ll_name.setVisibility(View.VISIBLE);
        // whichState picks the panel for this winner's state and applies it.
        whichState((ShakeDetailViewHolder) holder, data, position);

    }

    /**
     * Applies the mode held in HOWTOSHOWDETAIL and toggles the three panels so at most one shows.
     * The present and remind wiring happens only for PRESENTJINBI and GETAWARDAFTER. HAVANTGET
     * hides all panels plus the date, phone and name. Both prize-level labels are then set from
     * whichLv in every mode.
     */
    private void ToShowResult(ShakeDetailViewHolder holder, int position, PrizeWinner prize) {
        switch (HOWTOSHOWDETAIL) {
            case NOTHINGTODO:
                break;
            case PRESENTJINBI:
                holder.ll_presentjinbi.setVisibility(View.VISIBLE);
                holder.rl_getawardafter.setVisibility(View.GONE);
                holder.ll_nothingget.setVisibility(View.GONE);
                showHustler(holder, position, prize);
                break;
            case GETAWARDAFTER:
                holder.ll_presentjinbi.setVisibility(View.GONE);
                holder.rl_getawardafter.setVisibility(View.VISIBLE);
                holder.ll_nothingget.setVisibility(View.GONE);
                showHustler(holder, position, prize);
                break;
            case NOTHINGGET:
                holder.ll_presentjinbi.setVisibility(View.GONE);
                holder.rl_getawardafter.setVisibility(View.GONE);
                holder.ll_nothingget.setVisibility(View.VISIBLE);
                break;
            case HAVANTGET:
                holder.ll_presentjinbi.setVisibility(View.GONE);
                holder.rl_getawardafter.setVisibility(View.GONE);
                holder.ll_nothingget.setVisibility(View.GONE);
                holder.tv_awardday.setVisibility(View.GONE);
                holder.ll_phonetorb.setVisibility(View.GONE);
                holder.ll_name.setVisibility(View.GONE);
                break;
        }
        holder.tv_jidengjiang.setText(whichLv(prize.getPrizeLv()));
        holder.tv_getaward.setText(whichLv(prize.getPrizeLv()));
        // The reset means a mode set for one row never leaks into a later call.
        HOWTOSHOWDETAIL = NOTHINGTODO;
    }

    private void Toast(String s) {
        ToastManager.showToast(s);
    }

    /**
     * Shared by the row listeners, which drop the tap when this returns true. It returns whatever
     * FastClickGuard.isFastClick(500) reports.
     */
    final boolean fastClickContorl() {
        return FastClickGuard.isFastClick(500);
    }

    /**
     * Shows how many reminders remain, which is 3 minus getNotifyTimes. A value of 0 shows (3), 1
     * shows (2), 2 shows (1), and 3 shows the label with no count. Any other value leaves the text
     * as the view last had it.
     */
    private void hustlerTimes(ShakeDetailViewHolder holder, PrizeWinner prize) {
        switch (prize.getNotifyTimes()) {
            case 0:
                holder.tv_hustler.setText("催促领奖（3）");
                break;
            case 1:
                holder.tv_hustler.setText("催促领奖（2）");
                break;
            case 2:
                holder.tv_hustler.setText("催促领奖（1）");
                break;
            case 3:
                holder.tv_hustler.setText("催促领奖");
                break;
        }
    }

    /**
     * Wires the present button by prize type. Type 0 shows the prize name in black and opens the
     * code dialog on tap, while type 1 shows the gold label in white and asks to present gold. The
     * remind button is then enabled with HustlerClickListener when getCantNotify is 0, or disabled
     * with HustlerRetryClickListener when it is 1.
     */
    private void showHustler(ShakeDetailViewHolder holder, int position, PrizeWinner prize) {
        if (prize.getIsGoldPrize() == 0) {
            holder.tv_present.setText(prize.getPrizeName());
            holder.tv_present.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_selectoraward.setText(prize.getPrizeName());
            holder.tv_present.setOnClickListener(new PickupCodeClickListener(this, prize));
        } else if (prize.getIsGoldPrize() == 1) {
            holder.tv_selectoraward.setText("赠送金币");
            holder.tv_present.setText("赠送金币");
            holder.tv_present.setOnClickListener(new PresentJinbiClickListener(this, prize));
            holder.tv_present.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
        }
        hustlerTimes(holder, prize);
        switch (prize.getCantNotify()) {
            case 0:
                holder.tv_hustler.setEnabled(true);
                holder.tv_hustler.setOnClickListener(new HustlerClickListener(this, prize));
                break;
            case 1:
                holder.tv_hustler.setEnabled(false);
                holder.tv_hustler.setOnClickListener(new HustlerRetryClickListener(this, prize));
                break;
        }
    }

    /**
     * Maps levels 1 to 5 to their prize-level labels, and any other level gives an empty string.
     * The result is also stored in the awardLv field.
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

    /**
     * Maps the server state to a display mode: 3 to PRESENTJINBI, 4 to GETAWARDAFTER, 1 to
     * NOTHINGGET and 2 to HAVANTGET. For any other state ToShowResult is not called, so the panels
     * and prize-level labels keep what the recycled row last showed.
     */
    private void whichState(ShakeDetailViewHolder holder, PrizeWinner prize, int position) {
        switch (prize.getState()) {
            case 3:
                HOWTOSHOWDETAIL = PRESENTJINBI;
                ToShowResult(holder, position, prize);
                break;
            case 1:
                HOWTOSHOWDETAIL = NOTHINGGET;
                ToShowResult(holder, position, prize);
                break;
            case 4:
                HOWTOSHOWDETAIL = GETAWARDAFTER;
                ToShowResult(holder, position, prize);
                break;
            case 2:
                HOWTOSHOWDETAIL = HAVANTGET;
                ToShowResult(holder, position, prize);
                break;
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // The row layout is inflated with no parent view.
        return inflater.inflate(R.layout.shake_detail_list, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // Each view is looked up once per row here, and every id must exist in shake_detail_list
        // for binding to work.
        ShakeDetailViewHolder holder = new ShakeDetailViewHolder(this);
        holder.tv_awardername = (TextView) convertView.findViewById(R.id.tv_awardername);
        holder.tv_shaketimes = (TextView) convertView.findViewById(R.id.tv_shaketimes);
        holder.tv_awardday = (TextView) convertView.findViewById(R.id.tv_awardday);
        holder.iv_redphone = (ImageView) convertView.findViewById(R.id.iv_redphone);
        holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
        holder.tv_present = (TextView) convertView.findViewById(R.id.tv_present);
        holder.tv_hustler = (TextView) convertView.findViewById(R.id.tv_hustler);
        holder.ll_phonetorb = (LinearLayout) convertView.findViewById(R.id.ll_phonetorb);
        holder.ll_presentjinbi = (LinearLayout) convertView.findViewById(R.id.ll_presentjinbi);
        holder.rl_getawardafter = (RelativeLayout) convertView.findViewById(R.id.rl_getawardafter);
        holder.ll_nothingget = (LinearLayout) convertView.findViewById(R.id.ll_nothingget);
        holder.tv_selectoraward = (TextView) convertView.findViewById(R.id.tv_selectoraward);
        holder.tv_jidengjiang = (TextView) convertView.findViewById(R.id.tv_jidengjiang);
        holder.tv_getaward = (TextView) convertView.findViewById(R.id.tv_getaward);
        holder.ll_name = (LinearLayout) convertView.findViewById(R.id.ll_name);
        return holder;
    }

    /**
     * Until this is called, the call, remind and present-gold taps do nothing. The code dialog
     * still opens, but its confirm button sends nothing.
     */
    public void setOnRefreshListener(ShakeListActionListener onShakeListRefreshListener) {
        this.onShakeListRefreshListener = onShakeListRefreshListener;
    }

}
