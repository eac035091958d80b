/*
 * Caches one message row's views, which MessageAdapter.buildHolder looks up once and every bind
 * reuses; ll_item is the tap target for the whole row.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    final MessageAdapter adapter;
    ImageView message_logo;
    TextView message_title;
    TextView message_content;
    TextView message_time;
    CheckBox my_checkbox;
    View ll_item;

    MessageViewHolder(MessageAdapter messageAdapter) {
        adapter = messageAdapter;
    }
}
