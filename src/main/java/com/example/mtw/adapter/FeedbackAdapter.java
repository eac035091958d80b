/*
 * List adapter for feedback entries. Each row shows the question, date and status, a nested list
 * of replies, and an inline editor for sending a follow-up question. The field statue records
 * which single row has its editor open. bindViewData opens or closes each row's editor from
 * statue, and the listener classes change statue and call the helper methods here. Deleting and
 * sending go to the server through Volley requests. Their response listeners change listData or
 * the row's reply list, show toasts through Toast, and tell deleteRefreshUi after a successful
 * delete.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.Feedback;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public class FeedbackAdapter extends ViewHolderListAdapter<Feedback> {

    /**
     * Position of the row whose reply editor is open, or -1 when none is open. Because only one
     * value is kept, opening an editor on one row closes it on every other row at the next bind.
     */
    int statue = -1;
    /**
     * Used by FeedbackSendResponseListener to hide the soft keyboard after a reply is sent.
     */
    InputMethodManager manager;

    public FeedbackAdapter(Context context, List<Feedback> datas, InputMethodManager inputMethodManager) {
        super(context, datas);
        this.manager = inputMethodManager;
    }

    /**
     * Posts the token, tokenType 1 and the entry id to FeedbackDelete, and adds the request
     * straight to the app's request queue. FeedbackDeleteResponseListener keeps the Feedback
     * object, so it can remove that exact entry from listData when the server confirms.
     */
    final void FeedbackDelete(int id, Feedback feedback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getToken(context));
        map.put("tokenType", 1);
        map.put("id", id);
        JsonObjectRequest feedbackDeleteResponseListener = new JsonObjectRequest(Request.Method.POST, ServerUrls.FeedbackDelete, new JSONObject(map), new FeedbackDeleteResponseListener(this, feedback), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(feedbackDeleteResponseListener);
    }

    /**
     * Shared toast helper that the package's listener classes use for their messages.
     */
    final void Toast(String msg) {
        ToastManager.showToast(msg);
    }

    /**
     * Posts FeedbackID and Content to CreateReply. On success, the response listener appends a
     * local reply to bean's reply list and refreshes questionSecondAdapter. On failure,
     * FeedbackSendErrorListener only shows a toast.
     */
    final void sendFeedBack(int id, String content, FeedbackReplyAdapter questionSecondAdapter, Feedback bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getToken(context));
        map.put("tokenType", 1);
        map.put("FeedbackID", id);
        map.put("Content", content);
        JsonObjectRequest createOrderRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.CreateReply, new JSONObject(map), new FeedbackSendResponseListener(this, bean, content, questionSecondAdapter), new FeedbackSendErrorListener(this));
        MyApplication.getmQueue().add(createOrderRequest);
    }

    /**
     * Puts a row back in read mode and clears any typed text. The label "删除" set here is the exact
     * text FeedbackDeleteClickListener compares against to decide on a delete, so the two strings
     * must stay identical.
     */
    final void setEditextGone(FeedbackViewHolder holder) {
        holder.et_complain_freeback.setVisibility(View.GONE);
        holder.tv_complain_delete.setText("删除");
        holder.tv_complain_send.setVisibility(View.GONE);
        holder.tv_complain_answer.setVisibility(View.VISIBLE);
        holder.et_complain_freeback.setText("");
    }

    /**
     * Puts a row in edit mode. The delete button is relabelled "取消", and
     * FeedbackDeleteClickListener reads that label as a request to close the editor instead of
     * deleting.
     */
    final void setEditextViewVisible(FeedbackViewHolder holder) {
        holder.et_complain_freeback.setVisibility(View.VISIBLE);
        holder.tv_complain_delete.setText("取消");
        holder.tv_complain_send.setVisibility(View.VISIBLE);
        holder.tv_complain_answer.setVisibility(View.GONE);
    }

    @Override
    public void bindViewData(Object holder, Feedback bean, int position) {

        FeedbackViewHolder complainViewHolder = (FeedbackViewHolder) holder;
        complainViewHolder.tv_complain_question.setText(bean.getContent());
        complainViewHolder.tv_complain_date.setText(bean.getDate());
        complainViewHolder.tv_complain_status.setText(bean.getState());

        // A new reply adapter is made on every bind. It is built over bean.getReplyList(), so a
        // reply later added to that list appears once this adapter is refreshed.
        FeedbackReplyAdapter replyAdapter = new FeedbackReplyAdapter(context, bean.getReplyList());
        complainViewHolder.lv_complain_answer.setAdapter(replyAdapter);

        // Each bind sets the editor state explicitly, so a recycled row view never keeps an editor
        // that was open for a different position. For example, with statue 2, only position 2
        // shows the editor.
        if (position == statue) {
            setEditextViewVisible(complainViewHolder);
        } else {
            setEditextGone(complainViewHolder);
        }

        // The listeners are recreated on every bind, so each one holds the holder, bean and reply
        // adapter for the position currently shown.
        complainViewHolder.tv_complain_delete.setOnClickListener(new FeedbackDeleteClickListener(this, holder, bean));

        complainViewHolder.tv_complain_answer.setOnClickListener(new FeedbackAnswerClickListener(this, position, holder));

        complainViewHolder.tv_complain_send.setOnClickListener(new FeedbackSendClickListener(this, holder, bean, replyAdapter));

        complainViewHolder.et_complain_freeback.setOnEditorActionListener(new FeedbackEditorActionListener(this, holder, bean, replyAdapter));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.complain_adapter_question, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        FeedbackViewHolder complainViewHolder = new FeedbackViewHolder(this);

        complainViewHolder.tv_complain_date = (TextView) convertView.findViewById(R.id.tv_complain_date);
        complainViewHolder.tv_complain_status = (TextView) convertView.findViewById(R.id.tv_complain_status);
        complainViewHolder.tv_complain_question = (TextView) convertView.findViewById(R.id.tv_complain_question);

        complainViewHolder.lv_complain_answer = (SelfListView) convertView.findViewById(R.id.lv_complain_answer);
        complainViewHolder.et_complain_freeback = (EditText) convertView.findViewById(R.id.et_complain_freeback);

        complainViewHolder.tv_complain_delete = (TextView) convertView.findViewById(R.id.tv_complain_delete);
        complainViewHolder.tv_complain_answer = (TextView) convertView.findViewById(R.id.tv_complain_answer);
        complainViewHolder.tv_complain_send = (TextView) convertView.findViewById(R.id.tv_complain_send);
        return complainViewHolder;
    }

    /**
     * Optional callback, told only after a delete the server has confirmed. It stays null unless
     * setDeleteRefreshUi is called.
     */
    OnDeleteRefreshListener deleteRefreshUi;

    public void setDeleteRefreshUi(OnDeleteRefreshListener deleteRefreshUi) {
        this.deleteRefreshUi = deleteRefreshUi;
    }
}
