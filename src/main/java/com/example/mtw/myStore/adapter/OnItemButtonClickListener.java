/*
 * AgreeClickListener passes state 3 and DisagreeClickListener passes state 4.
 */
package com.example.mtw.myStore.adapter;

/**
 * Description: 品牌活动的达成列表ItemButton点击监听
 */
public interface OnItemButtonClickListener {
    void onAgree(int launchId, int state);

    void ondisAgree(int launchId, int state);
}
