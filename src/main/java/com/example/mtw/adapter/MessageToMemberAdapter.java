/*
 * Binds member message rows with an edit mode that shows delete checkboxes, tracking the selected
 * entity ids in check_list. MessageToMemberCheckListener updates the list per row,
 * setSelectAllOrNull fills or clears it, and callers read it through getCheckList. Unlike
 * MessageAdapter, ids are stored exactly as getId returns them, and a row tap outside edit mode
 * does nothing.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageToMemberAdapter extends ViewHolderListAdapter<MessageEntity> {
    boolean isEdit = false;
    List<String> check_list = new ArrayList<>();

    public MessageToMemberAdapter(Context context, List<MessageEntity> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(final Object holder, MessageEntity listEntity, int position) {
        ((MessageToMemberViewHolder) holder).tv_tomembertittle.setText(listEntity.getTitle());
        ((MessageToMemberViewHolder) holder).tv_tomembertime.setText(listEntity.getTime());
        ((MessageToMemberViewHolder) holder).tv_tomessageneirong.setText(listEntity.getContent());

        ((MessageToMemberViewHolder) holder).cb_delete.setOnCheckedChangeListener(new MessageToMemberCheckListener(this, listEntity));

        // The row's own listener is set before setChecked here, because a recycled checkbox would
        // otherwise fire the previous row's listener and change the wrong id. In non-edit mode the
        // checkbox is only hidden; its checked state is kept.
        if (isEdit) {
            ((MessageToMemberViewHolder) holder).cb_delete.setVisibility(View.VISIBLE);
            if (check_list.contains(listEntity.getId())) {
                ((MessageToMemberViewHolder) holder).cb_delete.setChecked(true);
            } else {
                ((MessageToMemberViewHolder) holder).cb_delete.setChecked(false);
            }
        } else {
            ((MessageToMemberViewHolder) holder).cb_delete.setVisibility(View.GONE);
        }

        ((MessageToMemberViewHolder) holder).ll_item.setOnClickListener(new MessageToMemberItemClickListener(this, holder));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.messagetomember_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        MessageToMemberViewHolder holder = new MessageToMemberViewHolder(this);
        holder.tv_tomembertittle = (TextView) convertView.findViewById(R.id.tv_messagetittle);
        holder.tv_tomembertime = (TextView) convertView.findViewById(R.id.tv_messagetime);
        holder.tv_tomessageneirong = (TextView) convertView.findViewById(R.id.tv_messageneirong);
        holder.cb_delete = (CheckBox) convertView.findViewById(R.id.cb_delete);
        holder.ll_item = convertView.findViewById(R.id.ll_citem);
        return holder;
    }

    /**
     * Hands out the live list, so callers see and change the current selection directly.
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
        // Select all adds the id of each row up to getCount(); false leaves the list cleared.
        // notifyDataSetChanged then rebinds the rows so the checkboxes match.
        if (isSelectAll) {
            for (int i = 0; i < getCount(); i++) {
                check_list.add(listData.get(i).getId());
            }
        }
        notifyDataSetChanged();
    }
}
