/*
 * Keeps the adapter's check_list in step with one message row's checkbox: checking adds the row's
 * id as a string, and unchecking removes it.
 */
package com.example.mtw.adapter;

import android.widget.CompoundButton;

import com.example.mtw.bean.MessageEntity;

class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MessageAdapter adapter;
    final MessageEntity listEntity;

    MessageCheckListener(MessageAdapter messageAdapter, MessageEntity bean) {
        adapter = messageAdapter;
        listEntity = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            // The contains guard keeps each id at most once, so a row that is checked again during
            // rebinding adds no duplicate.
            if (!adapter.check_list.contains(String.valueOf(listEntity.getId()))) {
                adapter.check_list.add(String.valueOf(listEntity.getId()));
            }

        } else {
            if (adapter.check_list.contains(String.valueOf(listEntity.getId()))) {
                adapter.check_list.remove(String.valueOf(listEntity.getId()));
            }
        }
    }
}
