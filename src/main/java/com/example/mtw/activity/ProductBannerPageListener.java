/*
 * Keeps the banner's indicator dots in step with the pager by enabling the dot for the selected
 * page and disabling the previous one.
 */
package com.example.mtw.activity;

class ProductBannerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final Product_Detail_verynew_Activity activity;

    ProductBannerPageListener(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are taken modulo the image count, so the image list must not be empty. With 3
        // images, moving from position 3 to 4 enables dot 1 and disables dot 0.
        activity.llDot.getChildAt(position % (activity.product_detail_bean.getImagePathList().size())).setEnabled(true);
        // 把之前的变为false
        activity.llDot.getChildAt(activity.prePosition % (activity.product_detail_bean.getImagePathList().size())).setEnabled(false);
        // Stored so the next selection knows which dot to turn off.
        activity.prePosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
