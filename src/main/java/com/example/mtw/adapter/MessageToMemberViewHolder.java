/*
 * Caches the views of one member message row. MessageToMemberAdapter.buildHolder fills it once, so
 * binding reuses the views instead of looking them up again.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class MessageToMemberViewHolder {
    final MessageToMemberAdapter adapter;
    TextView tv_tomembertittle;
    TextView tv_tomembertime;
    TextView tv_tomessageneirong;
    CheckBox cb_delete;
    View ll_item;

    MessageToMemberViewHolder(MessageToMemberAdapter messageToMemberAdapter) {
        adapter = messageToMemberAdapter;
    }
}
