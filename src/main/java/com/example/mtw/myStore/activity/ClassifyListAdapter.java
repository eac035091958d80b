/*
 * Feeds a list view from a list of CategoryNode items, one row per node. Each row is built from
 * the classifygroupview layout. A node whose isType() is true shows its name in the first-level
 * block, and any other node shows it in the second-level text. Both text views on a row get their
 * own click listener, which carries the row position and the view holder.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.bean.CategoryNode;

import java.util.List;

class ClassifyListAdapter extends BaseAdapter {
    final Activity_AddClassify activity;
    List<CategoryNode> mlistdate;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list reference as is, so later changes to that list appear once
     * notifyDataSetChanged is called. The context is only used to get the inflater.
     */
    public ClassifyListAdapter(Activity_AddClassify activity, Context context, List listDate) {
        this.activity = activity;
        this.mlistdate = listDate;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.mlistdate.size();
    }

    @Override
    public Object getItem(int i) {
        return this.mlistdate.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift when nodes are inserted or removed.
        return (long) i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup shenji) {
        LevelViewHolder viewHolder = null;
        int level = 0;
        // level is always 0, so every row is inflated anew and convertView is never reused
        if (level == 0) {
            viewHolder = new LevelViewHolder(this);
            convertView = this.inflater.inflate(R.layout.classifygroupview, null);
            viewHolder.rl_first = (RelativeLayout) convertView.findViewById(R.id.rl_first);
            viewHolder.tv_firstlv = (TextView) convertView.findViewById(R.id.tv_firstlv);
            viewHolder.tv_seclv = (TextView) convertView.findViewById(R.id.tv_seclv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LevelViewHolder) convertView.getTag();
        }
        // Visibility 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the two blocks
        // shows on each row.
        if (this.mlistdate.get(position).isType()) {
            viewHolder.tv_seclv.setVisibility(8);
            viewHolder.rl_first.setVisibility(0);
            viewHolder.tv_firstlv.setText(((CategoryNode) this.mlistdate.get(position)).getName());
        } else {
            viewHolder.tv_seclv.setVisibility(0);
            viewHolder.rl_first.setVisibility(8);
            viewHolder.tv_seclv.setText(((CategoryNode) this.mlistdate.get(position)).getName());
        }

        // Both listeners are attached on every row, including to the text view that is hidden.
        viewHolder.tv_firstlv.setOnClickListener(new PopupItemClickListener(this, position, viewHolder));
        viewHolder.tv_seclv.setOnClickListener(new PopupItemClickListener2(this, position, viewHolder));
        return convertView;
    }
}
