/*
 * Shows member reward statistics of Activity_LieBianHongBao_K_Activity as one group whose children
 * are the rows of the activity's listdate. It reads live from that list, so notifyDataSetChanged
 * is needed after each change. The group header is a fixed layout with no bound data. Each child
 * row shows the member name, the developed count, and either gold or money depending on the
 * scission way.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.mtw.R;

class RewardExpandableAdapter extends BaseExpandableListAdapter {

    final Activity_LieBianHongBao_K_Activity activity;

    private LayoutInflater inflater;
    private Context context;

    public RewardExpandableAdapter(final Activity_LieBianHongBao_K_Activity activity1,Context context) {
        super();
        activity = activity1;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, so groupPosition is 0 in every call and only the
        // child methods vary.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Read from listdate on every call, so the count follows the list as soon as it changes.
        return activity.listdate.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        {
            return activity.groupList.get(groupPosition);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return activity.listdate.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Ids are plain positions and hasStableIds is false, so the list view does not use them to
        // keep rows across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A new header is inflated on each call and convertView is not reused; the header layout
        // has no data to bind.
        convertView=inflater.inflate(R.layout.grouptittle,null);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder child_holder;
        if(convertView==null){
            child_holder=new ChildViewHolder(activity);
            convertView = inflater.inflate(R.layout.lianbianhongbaochild,null);
            child_holder.tv_menber = (TextView) convertView.findViewById(R.id.tv_menber);
            child_holder.tv_lingqu = (TextView) convertView.findViewById(R.id.tv_lingqu);
            child_holder.tv_canyu = (TextView) convertView.findViewById(R.id.tv_canyu);

            convertView.setTag(child_holder);
        }else{
            child_holder = (ChildViewHolder) convertView.getTag();
        }
        // A ScissionWay of 1 shows getGetGold with the gold unit; any other value shows
        // getGetMoney with the money unit. For example, a GetMoney of 5 is shown as 5 followed by
        // the money suffix.
        if (activity.listdate.get(childPosition).getScissionWay() == 1) {
            child_holder.tv_lingqu.setText(activity.listdate.get(childPosition).getGetGold() + "金币");
        } else {
            child_holder.tv_lingqu.setText(activity.listdate.get(childPosition).getGetMoney() + "元");
        }
        child_holder.tv_menber.setText(activity.listdate.get(childPosition).getMemberName());
        child_holder.tv_canyu.setText(activity.listdate.get(childPosition).getDevelopCount() + "");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

}
