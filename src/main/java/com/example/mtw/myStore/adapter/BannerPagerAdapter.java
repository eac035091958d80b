/*
 * Supplies the pages of a ViewPager from a list of image paths or URLs. Each page is a new
 * ImageView filled through MyApplication.setImage, with one drawable while loading and another on
 * error. With more than one image, the pager reports a huge page count and instantiateItem wraps
 * positions onto the list, so the banner can be swiped round and round.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

  private final List<String> mImageIds;
  private final Context context;

  public BannerPagerAdapter(List<String> mImageIds, Context context) {
    this.mImageIds = mImageIds;
    this.context = context;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // A single image gets exactly one page, so it cannot be swiped. Any other size reports
    // Integer.MAX_VALUE pages for the modulo below to cycle through.
    return mImageIds.size() != 1 ? Integer.MAX_VALUE : 1;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Maps the pager position onto the list. For example, position 7 with 3 images gives index 1.
    int positionInImageIds = position % mImageIds.size();

    // Java's remainder keeps the sign of the dividend. Adding the size brings a negative result
    // back into range, so -1 becomes 2 for 3 images.
    if (positionInImageIds < 0) {
      positionInImageIds += mImageIds.size();
    }

    ImageView imageView = new ImageView(context);
    MyApplication.setImage(mImageIds.get(positionInImageIds), imageView, R.drawable.empty, android.R.drawable.ic_delete);

    container.addView(imageView);
    return imageView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the ImageView itself as the page key, so an identity check is
    // enough.
    return view == object;
  }
}
