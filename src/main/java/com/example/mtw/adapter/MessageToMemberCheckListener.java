/*
 * Mirrors one member message row's checkbox into the adapter's check_list, adding the entity id on
 * check and removing it on uncheck.
 */
package com.example.mtw.adapter;

import android.widget.CompoundButton;

import com.example.mtw.bean.MessageEntity;

class MessageToMemberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MessageToMemberAdapter adapter;
    final MessageEntity listEntity;

    MessageToMemberCheckListener(MessageToMemberAdapter messageToMemberAdapter, MessageEntity entity) {
        adapter = messageToMemberAdapter;
        listEntity = entity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            // The guard stops a rebind of an already selected row from inserting the same id
            // twice; removal likewise runs only when the id is present.
            if (!adapter.check_list.contains(listEntity.getId())) {
                adapter.check_list.add(listEntity.getId());
            }

        } else {
            if (adapter.check_list.contains(listEntity.getId())) {
                adapter.check_list.remove(listEntity.getId());
            }
        }
    }
}
