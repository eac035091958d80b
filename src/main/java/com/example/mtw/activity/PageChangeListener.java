package com.example.mtw.activity;

/**
 * Banner page listener of ProductDetailHotrobActivity: the dot of the selected page turns red.
 */
class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ProductDetailHotrobActivity activity;

    PageChangeListener(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setLlDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
