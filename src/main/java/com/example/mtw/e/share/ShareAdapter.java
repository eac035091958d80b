/*
 * Grid adapter for the share panel, where each item is a share platform shown as an icon and a
 * label. The constructor turns ShareDialog's three parallel static lists into platform-to-icon and
 * platform-to-label maps. The item list is the one ShareDialog owns; ShareDialog refills it and
 * calls notifyDataSetChanged, and getCount and getView read its current contents.
 */
package com.example.mtw.e.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Keyed by platform; every platform that can appear in the item list needs an entry here, or
     * the lookup in getView gets null.
     */
    private Map<Object, Integer> shareicons = new HashMap();
    private Map<Object, String> strs = new HashMap();

    //定义集合，存放数据
    private List list;


    public ShareAdapter(Context mContext, List list) {
        // Index i of share_content, shareicons and strs describes the same platform, so the three
        // lists must keep the same length and order.
        for (int i = 0; i < ShareDialog.share_content.size(); i++) {
            shareicons.put(ShareDialog.share_content.get(i), ShareDialog.shareicons.get(i));
            strs.put(ShareDialog.share_content.get(i), ShareDialog.strs.get(i));
        }
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder vh;
        if (convertView == null) {
            vh = new ShareViewHolder(this);
            //加载一个布局文件，必须用infalter哦哦哦哦哦哦/哦哦哦
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridviewitem, null);
            vh.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            vh.textView = (TextView) convertView.findViewById(R.id.tv_shareDetail);
            // Stores the holder in the row's tag so a recycled row skips the findViewById calls.
            convertView.setTag(vh);
        } else {
            vh = (ShareViewHolder) convertView.getTag();
        }

        for (int i = 0; i < list.size(); i++) {
            // The platform at this position is the key for both its icon and its label.
            vh.imageView.setImageResource(shareicons.get(list.get(position)));
            vh.textView.setText(strs.get(list.get(position)));
        }

        return convertView;
    }
}
