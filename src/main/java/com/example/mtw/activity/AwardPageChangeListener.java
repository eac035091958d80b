/*
 * Shows or hides the previous and next arrows of the award ViewPager as paging settles. State 0
 * (idle) restarts both arrow animations and then sets arrows by page. State 1 (dragging) stops and
 * hides both arrows.
 */
package com.example.mtw.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class AwardPageChangeListener implements ViewPager.OnPageChangeListener {
    final AllAwardFragment fragment;

    AwardPageChangeListener(AllAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            // Both arrows get the same call with opposite 20-unit values, one for next and one for
            // last.
            fragment.animation(fragment.iv_next, 0f, 20f, 0f, 0f);
            fragment.animation(fragment.iv_last, 0f, -20f, 0f, 0f);

            int i = fragment.vp.getCurrentItem();
            // With a single page, the switch is skipped and the arrows keep whatever visibility
            // they had.
            if (fragment.allFragmentList.size() > 1) {
                switch (i) {
                    case 0:
                        // On the first page there is nothing before it, so only the next arrow
                        // shows.
                        fragment.iv_last.setVisibility(View.GONE);
                        fragment.iv_next.setVisibility(View.VISIBLE);
                        fragment.iv_last.clearAnimation();
                        break;
                    case 1:
                        // Pages 1 to 3 leave arrow handling to the fragment's setTips.
                        fragment.setTips(i);
                        break;
                    case 2:
                        fragment.setTips(i);
                        break;
                    case 3:
                        fragment.setTips(i);
                        break;
                    case 4:
                        // The last-page arrows are set only when exactly five pages exist;
                        // otherwise page 4 changes nothing.
                        if (fragment.allFragmentList.size() == 5) {
                            fragment.iv_next.setVisibility(View.GONE);
                            fragment.iv_last.setVisibility(View.VISIBLE);
                            fragment.iv_next.clearAnimation();
                        }
                        break;

                    default:
                        break;
                }
            }

        } else if (state == 1) {
            // Arrows stay hidden while the user drags, until the next idle state.
            fragment.iv_next.clearAnimation();
            fragment.iv_last.clearAnimation();
            fragment.iv_next.setVisibility(View.GONE);
            fragment.iv_last.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
