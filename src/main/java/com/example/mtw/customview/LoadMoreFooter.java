/*
 * List footer offering a load-more button that is swapped for a progress view while loading.
 * loadState blocks a second onGetMoreCall until notifyLoadMoreFinished, whether loading starts
 * from a button click or from the list reaching bottom; reaching bottom only counts while loading
 * is enabled.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.example.mtw.R;

class LoadMoreFooter extends FrameLayout implements View.OnClickListener {

    public static final int LOADSTATE_LOADING = 0;
    public static final int LOADSTATE_LOADED = 1;
    final RefreshableListView listView;

    private View rootChild = null;
    private int loadState = LOADSTATE_LOADED;
    private boolean loadMoreAble = false;
    private Button loadMoreBtn = null;
    private View loadMoreStateShowView = null;

    public LoadMoreFooter(RefreshableListView listView, Context context) {
        super(context);
        this.listView = listView;
        rootChild = listView.mLayoutInflater.inflate(R.layout.listview_footer, null);
        loadMoreBtn = (Button) rootChild.findViewById(R.id.getmore_btn);
        loadMoreBtn.setOnClickListener(this);
        loadMoreStateShowView = rootChild.findViewById(R.id.getmore_state_show);
        // Hidden with INVISIBLE, as in the swap methods, so the footer keeps its size while the
        // two views alternate.
        loadMoreStateShowView.setVisibility(View.INVISIBLE);
        addView(rootChild);
        // Loading starts disabled, so the footer is GONE until setLoadMoreEnable(true).
        setLoadMoreEnable(loadMoreAble);
    }

    private void dismissLoadingUI() {
        loadMoreBtn.setVisibility(View.VISIBLE);
        loadMoreStateShowView.setVisibility(View.INVISIBLE);
    }

    private void displayLoadingUI() {
        loadMoreBtn.setVisibility(View.INVISIBLE);
        loadMoreStateShowView.setVisibility(View.VISIBLE);
    }

    protected void callLoadMore() {
        if (loadState != LOADSTATE_LOADING) {
            // State turns to loading even with no listener, so nothing loads again until
            // notifyLoadMoreFinished is called.
            loadState = LOADSTATE_LOADING;
            displayLoadingUI();
            if (listView.mOnDataCallListener != null)
                listView.mOnDataCallListener.onGetMoreCall();
        }
    }

    public boolean canLoadMore() {
        return loadMoreAble;
    }

    public void notifyLoadMoreFinished(boolean canLoadMore_arg) {
        loadState = LOADSTATE_LOADED;
        dismissLoadingUI();
    }

    public void notifyParentReachBottom() {
        // Button clicks skip this check; only reaching bottom needs loading to be enabled.
        if (canLoadMore()) {
            callLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        callLoadMore();
    }

    public void setLoadMoreEnable(boolean loadMoreAble) {
        this.loadMoreAble = loadMoreAble;
        if (loadMoreAble)
            rootChild.setVisibility(View.VISIBLE);
        else
            rootChild.setVisibility(View.GONE);
        invalidate();
    }
}
