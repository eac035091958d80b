/*
 * Fills each help-video row with title, producer, play count, summary and cover image, and
 * attaches a share handler and a play handler. The base ViewHolderListAdapter calls
 * buildConvertView to inflate a row and buildHolder to cache its views in a HelperViewHolder. It
 * then calls bindViewData to write one VideoInfo into that holder. The share handler receives a
 * link cut out of the video string, and the play handler receives the whole item.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.VideoInfo;
import com.example.mtw.customview.AutoMoreTextView;

import java.util.List;

/**
 * 描述 :app说明视频item
 */
public class HelperPlayerAdapter extends ViewHolderListAdapter<VideoInfo> {

    /**
     * 构造器
     */
    public HelperPlayerAdapter(Context context, List<VideoInfo> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, VideoInfo videoInfo, int position) {
        ((HelperViewHolder) holder).tv_question.setText(videoInfo.getTitle());
        ((HelperViewHolder) holder).tv_editor.setText("制作人:"+videoInfo.getProducer());
        ((HelperViewHolder) holder).tv_playtimes.setText("播放:"+videoInfo.getPlayTimes()+"次");
        // Splitting on double quotes and taking the second-to-last piece picks the last quoted
        // value. For example a "x" b splits into "a ", "x", " b", so share[1] is x. The string
        // needs at least one quote, otherwise share.length-2 is -1 and the index throws.
        String []share=videoInfo.getVideo().split("\"");
        String shareUrl=share[share.length-2];
        ((HelperViewHolder) holder).iv_share.setOnClickListener(new HelperShareClickListener(this,shareUrl,videoInfo));
        ((HelperViewHolder) holder).tv_detail.setText(videoInfo.getSummary());
        // The same row-background drawable is passed for both fallback arguments of
        // MyApplication.setImage.
        MyApplication.setImage(videoInfo.getVideoCover(),((HelperViewHolder) holder).iv_background,R.drawable.beside_item_bg,R.drawable.beside_item_bg);
        ((HelperViewHolder) holder).fl_playing.setOnClickListener(new HelperPlayClickListener(this,videoInfo));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflated with no parent, so the list attaches the row itself.
        return inflater.inflate(R.layout.helperplayeritem, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The holder keeps a reference back to this adapter.
        HelperViewHolder holder = new HelperViewHolder(this);
        holder.tv_question = (TextView) convertView.findViewById(R.id.tv_question);
        holder.tv_editor = (TextView) convertView.findViewById(R.id.tv_editor);
        holder.tv_playtimes = (TextView) convertView.findViewById(R.id.tv_playtimes);
        holder.fl_playing = (FrameLayout) convertView.findViewById(R.id.fl_playing);
        holder.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
        holder.iv_background = (ImageView) convertView.findViewById(R.id.iv_background);
        holder.tv_detail = (AutoMoreTextView) convertView.findViewById(R.id.tv_detail);
        return holder;
    }
}
