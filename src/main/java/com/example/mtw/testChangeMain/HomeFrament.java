/*
 * Home tab fragment whose setup hooks are empty; its content comes only from onCreateView.
 */
package com.example.mtw.testChangeMain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;

public class HomeFrament extends BaseFragment {

    @Override
    public void initSubView(View view) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates R.layout.complain_activity without attaching it; the fragment manager adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.complain_activity, null, false);
        return view;
    }
}
