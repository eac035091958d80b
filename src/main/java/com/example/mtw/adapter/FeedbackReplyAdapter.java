/*
 * Fills the nested reply list inside each feedback row. Every item shows a trimmed date and a text
 * line whose prefix shows who wrote it: type 1 gets a "回复:" prefix in colorPrimary, and any other
 * type gets a "追问:" prefix in c52c8c4.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.FeedbackReply;
import com.example.mtw.util.SpanUtils;

import java.util.List;

/**
 * 客户意见反馈的回复列表
 */
public class FeedbackReplyAdapter extends ViewHolderListAdapter<FeedbackReply> {

    public FeedbackReplyAdapter(Context context, List<FeedbackReply> data) {
        super(context, data);
    }

    @Override
    public void bindViewData(Object holder, FeedbackReply bean, int position) {

        FeedbackReplyViewHolder questionSecondViewHolder = (FeedbackReplyViewHolder) holder;
        questionSecondViewHolder.tv_complain_second_date.setText(bean.getDate().trim());
        //商家回复
        if (bean.getType() == 1) {
            // One colour and one range {0, 3}, because the prefix is three characters long. For
            // "回复:好的", only the first three characters are coloured and the reply text after them
            // keeps the default colour.
            int[] colors = new int[]{R.color.colorPrimary};
            int[][] positions = new int[][]{{0, "回复:".length()}};
            CharSequence content1 = SpanUtils.getString("回复:" + bean.getContent(), colors, positions);
            questionSecondViewHolder.tv_revert.setText(content1);
        }
        //客户追问
        else {
            // Every type other than 1 takes this branch, including the type 2 replies that
            // FeedbackSendResponseListener adds locally.
            int[] colors1 = new int[]{R.color.c52c8c4};
            int[][] positions1 = new int[][]{{0, "追问:".length()}};
            CharSequence content2 = SpanUtils.getString("追问:" + bean.getContent(), colors1, positions1);
            questionSecondViewHolder.tv_revert.setText(content2);
        }
    }

    /**
     * Inflates with a null parent, so the layout is not attached to the list at this point.
     */
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.complain_second_adapter_question, null);
    }

    /**
     * Runs once per new row view. It caches the date and text views that bindViewData casts back
     * from the holder.
     */
    @Override
    public Object buildHolder(View convertView) {
        FeedbackReplyViewHolder questionSecondViewHolder = new FeedbackReplyViewHolder(this);
        questionSecondViewHolder.tv_complain_second_date = (TextView) convertView.findViewById(R.id.tv_complain_second_date);
        questionSecondViewHolder.tv_revert = (TextView) convertView.findViewById(R.id.tv_revert);
        return questionSecondViewHolder;
    }
}
