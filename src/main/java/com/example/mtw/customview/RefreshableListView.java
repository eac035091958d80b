/*
 * A ListView that pulls down a refresh header, keeps a load-more footer last and shows an empty
 * page when there are no data rows. The constructors add these three views and count them as
 * functional headers and footers, each helper receiving this list. Touch moves drive the header
 * through notifyMotionMove, and lifting the finger calls notifyMotionEventUp. The caller reports
 * results with notifyRefreshSuccess, notifyLoadMoreSuccess or notifyDataGetError, which close the
 * header or footer and pick the empty page from the adapter count.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class RefreshableListView extends ListView {

	private Context mContext = null;
	LayoutInflater mLayoutInflater = null;
	RefreshHeader mRefreshHeader = null;
	LoadMoreFooter mLoadMoreFooter = null;
	private EmptyPagerView mEmptyPager = null;

    /**
     * Counts only the refresh header and empty page added here (2), and the load-more footer (1);
     * the notify methods use these to tell real rows from the list's own views.
     */
    private int functionalHeaderViewCount = 0;
    private int functionalFooterViewCount = 0;

    /**
     * Raw Y of the last touch, reset on each press and each move, so every move sees only the
     * distance since the previous event.
     */
    private float lastY = 0;
    /**
     * Halves finger travel before it reaches the header, so the header moves at half the finger's
     * speed.
     */
    private final float mFactor = 0.5f;

    /**
     * Checked on an upward move once the header can no longer collapse; it is cleared after one
     * setSelection(0).
     */
    boolean mRefreshHeaderHide = false;
    OnDataCallListener mOnDataCallListener = null;

    private AbsListView.OnScrollListener mOnScrollListener = new LoadMoreScrollListener(this);

    // 自动刷新列表
    boolean autoRefreshing = false;
    TranslateAnimation translateAnimation ;
    public Handler mHandler = new AnimationHandler(this);

    public RefreshableListView(Context context) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

        addRefreshHeader();
        addLoadMoreFooterView();
        addEmptyPager();

        setOnScrollListener(mOnScrollListener);
    }

    public RefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

        addRefreshHeader();
        addEmptyPager();
        addLoadMoreFooterView();
        setOnScrollListener(mOnScrollListener);
    }
    
    /**
     * 添加空视图
     */
    private void addEmptyPager() {
    	mEmptyPager = new EmptyPagerView(this, mContext);
    	addHeaderView(mEmptyPager);
    	functionalHeaderViewCount ++;
    }
    
    /**
     * 添加加载更多控件
     */
    private void addLoadMoreFooterView() {
    	mLoadMoreFooter = new LoadMoreFooter(this, mContext);
    	addFooterView(mLoadMoreFooter);
    	functionalFooterViewCount ++;
    }
    
    /**
     * 添加刷新头部
     */
    private void addRefreshHeader() {
    	mRefreshHeader = new RefreshHeader(this,mContext);
    	addHeaderView(mRefreshHeader);
    	functionalHeaderViewCount ++;
    }

    /**
     * 判断头部是否可以向上收回
     * @return
     */
    private boolean headerHideEnable() {
        // Example with an initial height of 100: padding -100 means fully hidden and gives false,
        // while padding -40 gives true.
        return mRefreshHeader.getPaddingTop() > mRefreshHeader.getInitialHeight() * -1;
    }

    /**
     * 判断头部是否可以下拉显示，头部须是第一个子控件且位于顶部
     * @return
     */
    private boolean headerShowEnable() {
        // Requires the header to be the first visible child, not scrolled above the top, and its
        // padding not below fully hidden.
        return mRefreshHeader == getChildAt(0) && mRefreshHeader.getTop() >= 0
                && mRefreshHeader.getPaddingTop() >= mRefreshHeader.getInitialHeight() * -1;
    }

    /**
     * Plays the animation last built in notifyRefreshSuccess; before that call the field is still
     * null.
     */
    final void startAnimation() {
        this.startAnimation(this.translateAnimation);
    }

	/**
	 * 设置空视图要显示的数据
	 * @param message
	 */
    public void addEmptyPager(Object message) {
    	mEmptyPager.setEmpty_no_data_view(message);
	}
	
	//添加尾部
    @Override
    public void addFooterView(View v) {
    	// The footer itself is added directly; any other footer is inserted before it by removing
    	// and re-adding the load-more footer.
    	if (v == mLoadMoreFooter) {
    		super.addFooterView(v);
    	} else {
    	    if (mLoadMoreFooter != null) {
                //保证加载更多控件一直显示在最下面
                removeFooterView(mLoadMoreFooter);
    	    }
            super.addFooterView(v);
            super.addFooterView(mLoadMoreFooter);
	   }
	}

	/**
	 * 按下时记录位置，并停止头部未完成的滚动
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			// Stopping an unfinished header scroll on press keeps it from moving while the finger
			// takes control.
			if (!mRefreshHeader.mScroller.isFinished()) {
				mRefreshHeader.mScroller.abortAnimation();
			}
			break;
		}

		return super.dispatchTouchEvent(ev);
	}
	
	/** 
	 * 是否可以加载更多
	 * @return
	 */
	public boolean getCanLoadMore() {
	    return mLoadMoreFooter.canLoadMore();
	}
	
	public int getFuntionFooterViewCount() {
        return functionalFooterViewCount;
    }

    public int getFuntionHeaderViewCount() {
        return functionalHeaderViewCount;
    }

    /**
     * 是否正在刷新
     * @return
     */
    public boolean getIsRefreshing(){
        // True only when the header's state value equals 1.
        return mRefreshHeader.getRefreshSate() == 1;
    }
    
    public void notifyDataGetError() {
    	mRefreshHeader.notifyRefreshFinished(false);
    	mLoadMoreFooter.notifyLoadMoreFinished(false);

        // With headers added, the adapter from getAdapter also counts them, so a count of 3 or
        // less here means no data rows.
        int headerAndFooterCount = functionalHeaderViewCount + functionalFooterViewCount;
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            int adapterCount = adapter.getCount();
            if (adapterCount > headerAndFooterCount) {
                // 有数据，隐藏空控件
                mEmptyPager.hide();
            }else {
                // 数据数量为0，显示空控件
                mEmptyPager.show(0);
            }
        }
    }

    public void notifyLoadMoreSuccess() {
        mLoadMoreFooter.notifyLoadMoreFinished(true);
    }

    public void notifyRefreshSuccess() {
        // Slides the list down from one full height above its position to rest, over 600 ms with
        // an overshoot, and keeps the end state.
        translateAnimation = new TranslateAnimation(0, 0, -getHeight(), 0);
        translateAnimation.setDuration(600);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setFillAfter(true);

    	mRefreshHeader.notifyRefreshFinished(true);

        int headerAndFooterCount = functionalHeaderViewCount + functionalFooterViewCount;
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            int adapterCount = adapter.getCount();
            if (adapterCount > headerAndFooterCount) {
                // 有数据，隐藏空控件
                mEmptyPager.hide();
            }else {
                // 数据数量为0，显示空控件
                mEmptyPager.show(1);
            }
        }
    }

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Passes the measured list height on so the empty page can be sized to it.
		mEmptyPager.resetRootChildSize(getMeasuredHeight());
	}
	
	//true消费该事件，false不消费
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During an automatic refresh the header ignores the finger and the list handles touches
        // normally.
        if (autoRefreshing) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP :
                mRefreshHeader.notifyMotionEventUp();
                break;
            case MotionEvent.ACTION_MOVE :
                mRefreshHeader.isLoaded = false;
                float newY = ev.getRawY();
                // Example: a finger moving 41 px down gives 20.5, cast to an offset of 20; moving
                // up gives a negative offset.
                int offset = (int)((newY - lastY) * mFactor);
                lastY = newY;
                if (offset > 0) {
                    if (headerShowEnable()) {
                        // 下拉头部
                        mRefreshHeader.notifyMotionMove(offset);
                        // Returning true consumes the move so the list does not also scroll.
                        return true;
                    }
                } else {
                    if (headerHideEnable()) {
                        // 收回头部
                        mRefreshHeader.notifyMotionMove(offset);
                        return true;
                    } else if (mRefreshHeaderHide) {
                        // 将第一个元素滚动到顶部
                        mRefreshHeaderHide = false;
                        setSelection(0);
                    }

                }
                break;
        }

        return super.onTouchEvent(ev);
    }
	
	/**
	 * @param canLoadMore true:可以加载更多，false:不可以加载更多
	 */
	public void setLoadMoreEnable(boolean canLoadMore) {
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.setLoadMoreEnable(canLoadMore);
        }
    }
	
	
	public void setOnDataCallListener(OnDataCallListener onDataCallListener)
	{
		mOnDataCallListener = onDataCallListener;
	}

    /**
     * 自动触发下拉刷新
     */
    public void startAutoRefresh() {
        // The first call opens the header by its full initial height; later calls while still
        // auto-refreshing move it by 0 but still trigger the release.
        int offset = autoRefreshing ? 0 : mRefreshHeader.getInitialHeight();
        autoRefreshing = true;
        mRefreshHeader.notifyMotionMove(offset);
        mRefreshHeader.notifyMotionEventUp();
    }

    public void startRefreshWithAnimation() {
        autoRefreshing = true;
        mEmptyPager.show(2);
        mRefreshHeader.callRefresh();
    }
}
