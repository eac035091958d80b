/*
 * Keeps the banner's dot indicator and its auto-scroll handler in step with the pager. Drag and
 * idle states pause and resume the timer, and each selected page recolours the dots and is passed
 * on to the handler.
 */
package com.example.mtw.fragment;

import android.os.Message;
import android.support.v4.view.ViewPager;

import com.example.mtw.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final Main_Fragment fragment;

    BannerPageChangeListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // 0 and 1 are the ViewPager idle and dragging states; messages 1 and 2 are the handler's
        // MSG_UPDATE_IMAGE and MSG_KEEP_SILENT.
        switch (arg0) {
            case 0:
                // 持续3秒不操作切换图片
                fragment.handler.sendEmptyMessageDelayed(1, 3000);
                break;
            case 1:
                fragment.handler.sendEmptyMessage(2);

                break;

            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        fragment.ll_dot.getChildAt(arg0 % fragment.mainBean.getListCarouselAd().size()).setBackgroundResource(R.drawable.shape_red_point);
        // 把上一个bg置灰
        fragment.ll_dot.getChildAt(fragment.prePosition % fragment.mainBean.getListCarouselAd().size()).setBackgroundResource(R.drawable.shape_gray_point);
        fragment.prePosition = arg0;
        // Message 4 is MSG_PAGE_CHANGED, with the selected page in arg1.
        fragment.handler.sendMessage(Message.obtain(fragment.handler, 4, arg0, 0));
    }
}
