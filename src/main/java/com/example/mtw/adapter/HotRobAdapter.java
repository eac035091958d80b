/*
 * Lists flash-sale products with market price struck through, current price, image, a buy button
 * and a live hour/minute/second countdown. The first time a product is bound it gets a fixed
 * deadline on the elapsed-realtime clock, stored in deadlines. A recycled row that shows it again
 * resumes from the time left instead of restarting. The timers map keeps the running countdown for
 * each holder, so a rebind cancels it before starting another.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ProductItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotRobAdapter extends ViewHolderListAdapter<ProductItem> {

    /**
     * Keyed by holder because rows are recycled across items; the timer belongs to the views it
     * writes to.
     */
    private final Map<HotRobViewHolder, HotRobCountDownTimer> timers = new HashMap<HotRobViewHolder, HotRobCountDownTimer>();
    /**
     * HashMap lookup follows ProductItem's equals and hashCode, so the deadline stays with
     * whichever key matches on later binds.
     */
    private final Map<ProductItem, Long> deadlines = new HashMap<ProductItem, Long>();

    public HotRobAdapter(Context context, List<ProductItem> listData) {
        super(context, listData);
    }

    /**
     * @desc 自定义计时器
     * @see HotRobCountDownTimer
     */
    private void setCountDown(long countDownFinish, HotRobViewHolder holder) {
        // Cancelling first stops the old item's timer from writing into TextViews that now show a
        // different item.
        HotRobCountDownTimer previous = timers.get(holder);
        if (previous != null) {
            previous.cancel();
        }
        // Ticks every 1000 ms, so the seconds field updates once per second.
        HotRobCountDownTimer hotRobCountDownTimer = new HotRobCountDownTimer(this, countDownFinish, 1000, holder);
        timers.put(holder, hotRobCountDownTimer);
        hotRobCountDownTimer.start();
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindViewData(Object holder, ProductItem listItem, int position) {
        ((HotRobViewHolder) holder).tv_yuanjia.setText("¥" + listItem.getMarketPrice());
        ((HotRobViewHolder) holder).tv_xianjia.setText("¥" + listItem.getHotPrice());
        ((HotRobViewHolder) holder).tv_productTitle.setText(listItem.getTitle());
        ((HotRobViewHolder) holder).tv_yuanjia.setPaintFlags(((HotRobViewHolder) holder).tv_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // TextUtils.isEmpty also covers null, so an item without an image path never starts a
        // load and shows the placeholder.
        if (!TextUtils.isEmpty(listItem.getImagePath())) {
            MyApplication.setImage(listItem.getImagePath(), ((HotRobViewHolder) holder).iv_product, R.drawable.hotrob_leibie, R.drawable.hotrob_leibie);
        } else {
            ((HotRobViewHolder) holder).iv_product.setImageResource(R.drawable.hotrob_leibie);
        }
        // Type 2 items hide the buy button and show the time-until-start hint; every other type
        // shows the button and the plain time-left hint.
        if (listItem.getType() == 2) {
            ((HotRobViewHolder) holder).iv_qianggou.setVisibility(View.GONE);
            ((HotRobViewHolder) holder).tv_time_hint.setText("距开始还剩");
        } else {
            ((HotRobViewHolder) holder).iv_qianggou.setVisibility(View.VISIBLE);
            ((HotRobViewHolder) holder).tv_time_hint.setText("还剩");
        }
        // 抢购按钮点击事件
        ((HotRobViewHolder) holder).iv_qianggou.setOnClickListener(new HotRobBuyClickListener(this, listItem));
        // 启动计时器
        // A holder gets at most one timer at a time. Each bind cancels the holder's previous
        // timer and counts down what is left of the current item's time, so no second timer
        // stacks onto the same TextViews.
        Long deadline = deadlines.get(listItem);
        // Only the first bind sets the deadline. For example, at elapsed time 50,000 with a total
        // of 3,600,000, the deadline is 3,650,000.
        if (deadline == null) {
            deadline = SystemClock.elapsedRealtime() + listItem.getTotalMilliseconds();
            deadlines.put(listItem, deadline);
        }
        // Rebinding that item at 60,000 starts a timer for 3,590,000 ms. Once the deadline has
        // passed the value is zero or negative, and CountDownTimer.start then calls onFinish at
        // once.
        setCountDown(deadline - SystemClock.elapsedRealtime(), (HotRobViewHolder) holder);
    }

    /**
     * 加载视图
     */
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflated with no parent, so the list attaches the row itself.
        return inflater.inflate(R.layout.hotrob_leibie_item, null);
    }

    /**
     * 构建holder
     */
    @Override
    public Object buildHolder(View convertView) {
        // This holder takes no adapter reference; the timer and buy listener receive the adapter
        // directly.
        HotRobViewHolder holder = new HotRobViewHolder();
        // 初始化
        holder.iv_product = (ImageView) convertView.findViewById(R.id.iv_hotrob_item);
        // The buy button is looked up as a TextView.
        holder.iv_qianggou = (TextView) convertView.findViewById(R.id.iv_hotrob_qianggou);
        holder.tv_productTitle = (TextView) convertView.findViewById(R.id.tv_hotrob_title);
        holder.tv_xianjia = (TextView) convertView.findViewById(R.id.tv_hotrob_price);
        holder.tv_yuanjia = (TextView) convertView.findViewById(R.id.tv_hotrob_yuanjia);
        holder.tv_hour = (TextView) convertView.findViewById(R.id.tv_hour);
        holder.tv_minute = (TextView) convertView.findViewById(R.id.tv_minute);
        holder.tv_second = (TextView) convertView.findViewById(R.id.tv_second);
        holder.tv_time_hint = (TextView) convertView.findViewById(R.id.tv_time_hint);
        return holder;
    }
}
