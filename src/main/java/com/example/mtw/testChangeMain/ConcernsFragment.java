/*
 * Concerns tab fragment; all three setup hooks are empty and it supplies no view.
 */
package com.example.mtw.testChangeMain;

import android.view.View;

public class ConcernsFragment extends BaseFragment {



    @Override
    public void initSubView(View view) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
