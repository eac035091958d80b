/*
 * Pages through the award letter fragments supplied by Shake_Gif_Acitivity in a CustomViewPager,
 * with next and previous arrow buttons. onCreateView takes the list from the activity, wires up
 * the arrows and an AwardPageChangeListener, and sets an AwardPagerAdapter only when the list is
 * non-empty. With more than one page it shows and animates the next arrow. setTips changes arrow
 * visibility for a given position, and getvp returns the current page's fragment while locking the
 * pager and hiding both arrows. The fragment has to be hosted by Shake_Gif_Acitivity, or the cast
 * throws ClassCastException.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.example.mtw.R;
import com.example.mtw.customview.CustomViewPager;
import com.example.mtw.fragment.AwardLetter_Fragment;
import com.example.mtw.util.FastClickGuard;

import java.util.ArrayList;
import java.util.List;

public class AllAwardFragment extends Fragment implements View.OnClickListener{
    CustomViewPager vp;
    private AwardPagerAdapter adapter;
    List<AwardLetter_Fragment> allFragmentList = new ArrayList<>();
    ImageView iv_next;
    ImageView iv_last;
    private int mCurrentItem;
    /**
     * Combines a translate and a fade that restart endlessly (Integer.MAX_VALUE repeats), and the
     * 1800 ms set on the AnimationSet applies to both. For example, animation(iv_next,0,20,0,0)
     * slides the arrow 20 px to the right while it fades from 0.1 to 1 alpha, then starts over.
     */
    final void animation(View v,float fromX,float toX,float fromY,float toY){
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Integer.MAX_VALUE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1800);
        v.setAnimation(animationSet);
        animationSet.startNow();
    }
    /**
     * position is zero-based. With 3 fragments, position 2 counts as last, so the next arrow is
     * hidden and its looping animation is cleared. iv_last is made visible in both branches.
     */
    final void setTips(int position){
        if(allFragmentList.size()==position+1){
            //最后一个
            iv_next.setVisibility(View.GONE);
            iv_last.setVisibility(View.VISIBLE);
            iv_next.clearAnimation();
        }else {
            //不是最后一个
            iv_next.setVisibility(View.VISIBLE);
            iv_last.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With an empty list no adapter is set and the current item is 0, so get(0) throws
     * IndexOutOfBoundsException.
     */
    public AwardLetter_Fragment getvp(){
        //返回数据
        AwardLetter_Fragment fragment = allFragmentList.get(vp.getCurrentItem());
        //禁止滑动
        vp.setScanScroll(false);
        //隐藏箭头
        iv_next.clearAnimation();
        iv_last.clearAnimation();
        iv_next.setVisibility(View.GONE);
        iv_last.setVisibility(View.GONE);
        return fragment;
    }
    @Override
    public void onClick(View v) {
        // The current item is read before the fast-click check, and clicks are dropped whenever
        // FastClickGuard.isFastClick(500) returns true.
        mCurrentItem = vp.getCurrentItem();
        if(!FastClickGuard.isFastClick(500)){
            switch (v.getId()){
                case R.id.iv_next:
                    //下一项
                    mCurrentItem=mCurrentItem+1;
                    vp.setCurrentItem(mCurrentItem);
                    break;
                case R.id.iv_last:
                    mCurrentItem = mCurrentItem -1;
                    vp.setCurrentItem(mCurrentItem);
                    break;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.allaward, null);
        // Replaces the placeholder ArrayList with the activity's list, which may be null.
        allFragmentList = ((Shake_Gif_Acitivity)getActivity()).getAllFragment();
        vp = (CustomViewPager) view.findViewById(R.id.vp_awardfragment);
        iv_last = (ImageView) view.findViewById(R.id.iv_last);
        iv_next = (ImageView) view.findViewById(R.id.iv_next);
        iv_last.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        // Turns scrolling back on each time the view is built, undoing the setScanScroll(false)
        // call in getvp.
        vp.setScanScroll(true);
        vp.setOnPageChangeListener(new AwardPageChangeListener(this));
        // With a null or empty list the pager stays without an adapter and both arrows keep their
        // layout visibility.
        if(allFragmentList!=null&&allFragmentList.size()!=0){
            adapter = new AwardPagerAdapter(this,getChildFragmentManager());
            vp.setAdapter(adapter);
            if(allFragmentList.size()>1){
                iv_next.setVisibility(View.VISIBLE);
                animation(iv_next,0,20,0,0);
            }
        }
        return view;
    }
}
