/*
 * Binds message rows to a list that can switch into an edit mode with selection checkboxes.
 * Selected rows are tracked as string ids in check_list: MessageCheckListener updates it per row,
 * setSelectAllOrNull rebuilds it, and callers read it through getCheckList. Ids of unread messages
 * are loaded from preferences when the adapter is created, and MessageItemClickListener prunes
 * them when a message is opened.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.MessageEntity;
import com.example.mtw.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends ViewHolderListAdapter<MessageEntity> {
    boolean isEdit = false;
    List<String> check_list = new ArrayList<>();
    /**
     * This list is read once when the adapter is built; MessageItemClickListener removes opened
     * ids from it and saves it back.
     */
    List new_msgs = AppPrefs.getNewMsgIds();

    public MessageAdapter(Context context, List<MessageEntity> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(final Object holder, MessageEntity listEntity, int position) {
        ((MessageViewHolder) holder).message_logo.setImageResource(R.mipmap.app_logo);
        ((MessageViewHolder) holder).message_title.setText(listEntity.getTitle());
        ((MessageViewHolder) holder).message_content.setText(listEntity.getContent());
        ((MessageViewHolder) holder).message_time.setText(listEntity.getTime());

        ((MessageViewHolder) holder).my_checkbox.setOnCheckedChangeListener(new MessageCheckListener(this, listEntity));

        // The row's own listener is attached before setChecked below. A recycled checkbox still
        // carries the previous row's listener, which would otherwise add or remove the wrong id.
        // Outside edit mode the checkbox is hidden, but its checked state is left as is.
        if (isEdit) {
            ((MessageViewHolder) holder).my_checkbox.setVisibility(View.VISIBLE);
            if (check_list.contains(String.valueOf(listEntity.getId()))) {
                ((MessageViewHolder) holder).my_checkbox.setChecked(true);
            } else {
                ((MessageViewHolder) holder).my_checkbox.setChecked(false);
            }
        } else {
            ((MessageViewHolder) holder).my_checkbox.setVisibility(View.GONE);
        }

        ((MessageViewHolder) holder).ll_item.setOnClickListener(new MessageItemClickListener(this, holder, listEntity));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.message_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        MessageViewHolder holder = new MessageViewHolder(this);
        holder.message_logo = (ImageView) convertView.findViewById(R.id.message_logo);
        holder.message_title = (TextView) convertView.findViewById(R.id.message_title);
        holder.message_content = (TextView) convertView.findViewById(R.id.message_content);
        holder.message_time = (TextView) convertView.findViewById(R.id.message_time);
        holder.my_checkbox = (CheckBox) convertView.findViewById(R.id.my_checkbox);
        holder.ll_item = convertView.findViewById(R.id.ll_citem);
        return holder;
    }

    /**
     * Returns the live list itself, not a copy, so a caller's changes show up in the adapter's
     * selection.
     */
    public List getCheckList() {
        return check_list;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setSelectAllOrNull(boolean isSelectAll) {
        check_list.clear();
        // Select all rebuilds the list with every row's id as a string; otherwise the list stays
        // empty, which clears the selection. Rebinding then sets each visible checkbox from the
        // list.
        if (isSelectAll) {
            for (int i = 0; i < getCount(); i++) {
                check_list.add(String.valueOf(listData.get(i).getId()));
            }
        }
        notifyDataSetChanged();
    }
}
