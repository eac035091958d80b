/*
 * While in edit mode, a tap anywhere on a member message row toggles its delete checkbox, and the
 * checkbox listener then updates the selection. Outside edit mode taps are ignored.
 */
package com.example.mtw.adapter;

import android.view.View;

class MessageToMemberItemClickListener implements View.OnClickListener {
    final MessageToMemberAdapter adapter;
    final Object holder;

    MessageToMemberItemClickListener(MessageToMemberAdapter messageToMemberAdapter, Object viewHolder) {
        adapter = messageToMemberAdapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isEdit) {
            ((MessageToMemberViewHolder) holder).cb_delete.setChecked(!((MessageToMemberViewHolder) holder).cb_delete.isChecked());
        }
    }
}
