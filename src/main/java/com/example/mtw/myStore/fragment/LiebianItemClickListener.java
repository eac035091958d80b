/*
 * Click listener for a list in Activity_Liebian_EndFragment. onItemClick has an empty body, so
 * clicks do nothing.
 */
package com.example.mtw.myStore.fragment;

import android.view.View;
import android.widget.AdapterView;

class LiebianItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Liebian_EndFragment fragment;

    LiebianItemClickListener(Activity_Liebian_EndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
