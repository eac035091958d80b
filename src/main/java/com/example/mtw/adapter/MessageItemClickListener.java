/*
 * Handles a tap on a message row. In edit mode it flips the row's checkbox, which in turn updates
 * the selection through MessageCheckListener. Otherwise it opens the detail screen with the
 * message and marks the message read.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Message_Detail_Activity;
import com.example.mtw.bean.MessageEntity;
import com.example.mtw.util.AppPrefs;

class MessageItemClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Object holder;
    final MessageEntity listEntity;

    MessageItemClickListener(MessageAdapter messageAdapter, Object viewHolder, MessageEntity bean) {
        adapter = messageAdapter;
        holder = viewHolder;
        listEntity = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isEdit) {
            ((MessageViewHolder) holder).my_checkbox.setChecked(!((MessageViewHolder) holder).my_checkbox.isChecked());
        } else {
            adapter.context.startActivity(new Intent(adapter.context, Message_Detail_Activity.class).putExtra("msg", listEntity));
            String id = String.valueOf(listEntity.getId());
            // Preferences are rewritten only when the id was still in the unread list, so
            // reopening a read message saves nothing.
            if (adapter.new_msgs.contains(id)) {
                adapter.new_msgs.remove(id);
                AppPrefs.savaNewMsgIds(adapter.new_msgs);
            }
        }
    }
}
