/*
 * Cart tab whose only behavior is a toast naming the class when initSubView runs.
 */
package com.example.mtw.testChangeMain;

import android.view.View;

import com.example.mtw.util.ToastManager;

public class ShopCartFragment extends BaseFragment {
    @Override
    public void initSubView(View view) {
        ToastManager.showToast("ShopCartFragment");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
