/*
 * Pull-to-refresh header whose visible height is its top padding: -initialHeight hides it, zero or
 * more shows it fully. The list feeds finger moves into notifyMotionMove and the release into
 * notifyMotionEventUp, which springs back or settles at zero and calls callRefresh;
 * notifyRefreshFinished later scrolls it hidden. Every padding change, by finger or by mScroller
 * through computeScroll, passes through setPaddingToChangeHeight, which recomputes motionState and
 * the label and icon. refreshSate and listView.autoRefreshing decide whether a new refresh
 * callback may fire.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.example.mtw.R;

import java.text.SimpleDateFormat;

/***
 * 1、刷新头用于下拉刷新
 * 2、关于header.getPaddingTop的解释：负数表示被遮挡的高度，为-initialHeight时完全隐藏，大于等于0时完全露出
 */
class RefreshHeader extends LinearLayout {

    public static final int MOTIONSTATE_PULL_TO_REFRESH = 0;
    public static final int MOTIONSTATE_RELAX_TO_REFRESH = 1;
    final RefreshableListView listView;
    public static final int REFRESHSTATE_REFRESHED = 0;
    public static final int REFRESHSTATE_REFRESHING = 1;
    private int motionState = MOTIONSTATE_PULL_TO_REFRESH;
    private int refreshSate = REFRESHSTATE_REFRESHED;
    public Scroller mScroller = null;

    private View img = null;
    private TextView text1 = null;
    private TextView text2 = null;

    private int initialHeight = 0;
    private final int duration;
    /**
     * Set by dispalyRefreshingUI; while true, the refreshed state shows the finished label instead
     * of pull hints, and nothing in this class clears it.
     */
    boolean isLoaded = false;

    public RefreshHeader(RefreshableListView listView, Context context) {
        super(context);
        this.duration = 650;
        this.listView = listView;
        mScroller = new Scroller(context);
        setOrientation(LinearLayout.VERTICAL);
        View header = listView.mLayoutInflater.inflate(R.layout.refresh_header, null);
        img = header.findViewById(R.id.img);
        text1 = (TextView) header.findViewById(R.id.text1);
        text2 = (TextView) header.findViewById(R.id.text2);
        addView(header);
        LinearLayout.LayoutParams headerChildLayoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        headerChildLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        header.setLayoutParams(headerChildLayoutParams);
        // Measured before the padding turns negative, so initialHeight is the content's full
        // height and the padding then hides exactly that much.
        measureSelf();
        initialHeight = getMeasuredHeight();
        setPaddingToChangeHeight(-1 * initialHeight);
    }

    final void callRefresh() {
        // A refresh already running is started again only while the list is auto-refreshing.
        if (refreshSate != REFRESHSTATE_REFRESHING || listView.autoRefreshing) {
            refreshSate = REFRESHSTATE_REFRESHING;
            dispalyRefreshingUI();
            if (listView.mOnDataCallListener != null)
                listView.mOnDataCallListener.onRefreshCall();
        }
    }

    private String getLastUpdateTime() {
        // Formatted with the device's default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
    }

    private void measureSelf() {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        // Before attachment layout params may be absent, so match-parent width and wrap-content
        // height are assumed.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int w = lp.width;
        int h = lp.height;
        int childWidthSpec = getChildMeasureSpec(0, listView.getPaddingLeft() + listView.getPaddingRight(), w);
        int lpHeight = h;
        int childHeightSpec;
        // A fixed positive height is measured exactly; otherwise unspecified lets the content
        // report its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        measure(childWidthSpec, childHeightSpec);
    }

    private void showPullDown() {
        text1.setText("下拉刷新");
        img.setBackgroundResource(R.drawable.refreshheader_pull_down);
    }

    private void showPullUp() {
        text1.setText("释放更新");
        img.setBackgroundResource(R.drawable.refreshheader_pull_up);
    }

    private void showRefreshFinished() {
        text1.setText("加载完成");
        img.setBackgroundResource(R.drawable.refreshheader_pull_up);
    }

    private void transformMyChildren(int currentPaddingTop, int diff) {
        // Any nonnegative padding, meaning fully shown, arms release-to-refresh.
        if (currentPaddingTop >= 0)
            motionState = MOTIONSTATE_RELAX_TO_REFRESH;
        else
            motionState = MOTIONSTATE_PULL_TO_REFRESH;
        // While refreshing, the labels are left to the refreshing UI.
        if (refreshSate == REFRESHSTATE_REFRESHED) {
            if (!isLoaded) {
                if (motionState == MOTIONSTATE_PULL_TO_REFRESH) {
                    showPullDown();
                } else {
                    showPullUp();
                }
            } else {
                showRefreshFinished();
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {

            // Going through setPaddingToChangeHeight keeps the labels in step with the animation.
            setPaddingToChangeHeight(mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    public void dismissRefreshingUI() {
        text2.setVisibility(View.VISIBLE);
        text2.setText("上次刷新：" + getLastUpdateTime());
        // Stops the endless rotation from dispalyRefreshingUI.
        img.clearAnimation();
    }

    public void dispalyRefreshingUI() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(400);
        // One turn every 400 ms, linear and endless, until dismissRefreshingUI clears it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        img.setBackgroundResource(R.drawable.refreshheader_loading);
        img.startAnimation(rotateAnimation);
        text1.setText("加载中");
        isLoaded = true;
    }

    public int getInitialHeight() {
        return initialHeight;
    }

    public int getRefreshSate() {
        return refreshSate;
    }

    /**
     * 手指抬起：未拉到刷新位置则回弹隐藏，否则回到完全露出的位置并触发刷新
     */
    public void notifyMotionEventUp() {
        int paddingTop = getPaddingTop();
        int offsetY = 0;
        // Example with initialHeight 120: released at -50 it scrolls by -70 back to -120; released
        // at 40 it calls callRefresh and scrolls by -40 to 0, both over 650 ms.
        if (motionState == MOTIONSTATE_PULL_TO_REFRESH) {
            offsetY = -1 * initialHeight;
        } else {
            offsetY = 0;
            if (motionState == MOTIONSTATE_RELAX_TO_REFRESH)
                callRefresh();
        }
        mScroller.startScroll(0, paddingTop, 0, offsetY - paddingTop, duration);
        invalidate();
    }

    /**
     * 按手指的Y位移移动刷新头，最多隐藏到-initialHeight
     *
     * @param moveY_diff 手指一个动作的Y位移
     */
    public void notifyMotionMove(int moveY_diff) {
        int paddingTop = listView.mRefreshHeader.getPaddingTop();
        paddingTop += moveY_diff;
        // Example: initialHeight 120, padding -100, move -30 gives -130, clamped to -120, and the
        // list is told the header is hidden; downward moves have no upper limit.
        if (paddingTop <= -1 * initialHeight) {
            paddingTop = -1 * initialHeight;
            listView.mRefreshHeaderHide = true;
        }
        listView.mRefreshHeader.setPaddingToChangeHeight(paddingTop);
    }

    public void notifyRefreshFinished(boolean canLoadMore) {
        refreshSate = REFRESHSTATE_REFRESHED;
        if (listView.autoRefreshing) {
            listView.autoRefreshing = false;
        }
        // Shows the last refresh time and stops the spinner before collapsing.
        dismissRefreshingUI();
        int paddingTop = listView.mRefreshHeader.getPaddingTop();
        int offsetY = -1 * initialHeight;
        mScroller.startScroll(0, paddingTop, 0, offsetY - paddingTop, duration);
        invalidate();
    }

    /**
     * 通过paddingTop改变刷新头露出的高度
     *
     * @param paddingTop :setPadding函数的paddingTop参数
     */
    public void setPaddingToChangeHeight(int paddingTop) {
        int diff = paddingTop - getPaddingTop();
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
        transformMyChildren(paddingTop, diff);
    }
}
