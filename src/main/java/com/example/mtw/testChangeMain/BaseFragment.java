/*
 * Abstract base for the main screen's tab fragments: init runs the three setup hooks in a fixed
 * order, and toLoginPage opens LoginActivity from the host activity.
 */
package com.example.mtw.testChangeMain;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.mtw.activity.person.LoginActivity;

public abstract class BaseFragment extends Fragment {

    public abstract void initSubView(View view);

    /**
     * 控件事件
     */
    public abstract void initEvent();

    /**
     * 数据处理
     */
    public abstract void initData();

    /**
     * Views are bound first so the event and data hooks can use fields set in initSubView.
     */
    public void init(View parentView) {
        initSubView(parentView);
        initEvent();
        initData();
    }

    /**
     * 跳转到登录界面
     */
    public void toLoginPage() {
        Intent userLoginIntent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(userLoginIntent);
    }
}
