/*
 * Filters a StorePhoneAdapter's entries by case-insensitive substring match on getObjtext.
 * performFiltering builds the result from the adapter's saved unfiltered list. publishResults then
 * makes that result the adapter's new mList and refreshes the rows.
 */
package com.example.mtw.adapter;

import android.widget.Filter;

import com.example.mtw.bean.TextPayload;

import java.util.ArrayList;
import java.util.List;

class StorePhoneFilter extends Filter {
    final StorePhoneAdapter adapter;

    @Override
    protected android.widget.Filter.FilterResults performFiltering(CharSequence charsequence) {
        android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
        // keep the full list so the filter can be widened again
        if(adapter.mUnfilteredData == null)
            adapter.mUnfilteredData = new ArrayList<>(adapter.mList);
        // An empty or null query restores every saved entry.
        if(charsequence == null || charsequence.length() == 0) {
            ArrayList arraylist1 = adapter.mUnfilteredData;
            filterresults.values = arraylist1;
            filterresults.count = arraylist1.size();
        } else {
            // The query and each entry's text are both lowercased, so the query "Ab" matches
            // "cab". Null entries and entries with null text are skipped.
            String s = charsequence.toString().toLowerCase();
            ArrayList arraylist = adapter.mUnfilteredData;
            int i = arraylist.size();
            ArrayList arraylist2 = new ArrayList(i);
            int j = 0;
            while(j < i)  {
                TextPayload student1 = (TextPayload)arraylist.get(j);
                if(student1 != null && student1.getObjtext() != null && student1.getObjtext().toLowerCase().contains(s))
                    arraylist2.add(student1);
                j++;
            }
            filterresults.values = arraylist2;
            filterresults.count = arraylist2.size();
        }
        return filterresults;
    }

    @Override
    protected void publishResults(CharSequence charsequence, android.widget.Filter.FilterResults filterresults) {
        adapter.mList = (List)filterresults.values;
        // A non-empty result refreshes the rows, while zero matches marks the data invalid
        // instead.
        if(filterresults.count > 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetInvalidated();
    }

    StorePhoneFilter(StorePhoneAdapter adapter) {
        this.adapter = adapter;
    }
}
