/*
 * Displays one brand activity passed in the fragment arguments: title, market and sale prices, a
 * reward range, an image banner with indicator dots, and a countdown to the activity's end.
 * onCreateView reads the serialized bean first, because initView and Viwepager both read it.
 * initView also looks up the ViewPager and dot container that Viwepager then fills, so the two
 * must run in that order. The countdown starts only when time remains, and onDestroy cancels it.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.adapter.BannerPagerAdapter;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.example.mtw.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class LianShiTuoKe_Detail_Fragment_0 extends Fragment {

    TextView tv_day, tv_hour, tv_minute, tv_second;
    private TextView tv_reminder;
    private CountDownTimer countDownTimer;
    private StoreBrandActivityById_Bean storeBrandActivityById_bean;
    private List<String> imagePathurl = new ArrayList<>();
    private ViewPager vp_product;
    private String pattern = "yyyy-MM-dd HH:mm:ss";
    LinearLayout ll_container;
    private View view;
    int mPreviousPos;

    /**
     * Copies the product image paths in list order, hands them to BannerPagerAdapter, then adds
     * one indicator dot per path to ll_container.
     */
    private void Viwepager() {
        for (int i = 0; i < storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().size(); i++) {
            String imagePath = storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().get(i).getImagePath();
            imagePathurl.add(imagePath);
        }
        vp_product.setAdapter(new BannerPagerAdapter(imagePathurl, getContext()));
        vp_product.setOnPageChangeListener(new LianShiTuoKePageChangeListener(this));
        for (int i = 0; i < imagePathurl.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.point_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the first dot stays enabled and has no gap, so point_selector can mark the
            // current page by enabled state; with three images the row is enabled, disabled,
            // disabled, with 5px gaps.
            if (i > 0) {
                layoutParams.leftMargin = 5;
                imageView.setEnabled(false);
            }
            imageView.setLayoutParams(layoutParams);
            ll_container.addView(imageView);
        }
    }

    private void initView(View view) {
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_second = (TextView) view.findViewById(R.id.tv_second);
        tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        ((TextView) view.findViewById(R.id.product_detail_title))
                .setText(String.valueOf(storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle()));
        ((TextView) view.findViewById(R.id.tv_marketing))
                .setText(String.valueOf(storeBrandActivityById_bean.getBrandActivity().getMarketPrice()));
        ((TextView) view.findViewById(R.id.tv_saleroom))
                .setText(String.valueOf(storeBrandActivityById_bean.getBrandActivity().getSalePrice()));
        vp_product = (ViewPager) view.findViewById(R.id.product_detail_ViewPager);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        // The int casts drop fractions, so a prize of 12.9 is shown as 12.
        tv_reminder.setText("邀请好友购买获得" + (int) storeBrandActivityById_bean.getBrandActivity().getChain().getPrizeLv1() + "元到" + (int) storeBrandActivityById_bean.getBrandActivity().getChain().getPrizeLv3() + "元的奖励金");
        // Uses the server's current time rather than the device clock, and both time strings are
        // parsed with pattern; the result is passed as the CountDownTimer duration, so it is in
        // milliseconds.
        long setCountTimer = DateUtil.setCountTimer(pattern, storeBrandActivityById_bean.getNowServerTime(),
                storeBrandActivityById_bean.getBrandActivity().getEndTime());
        // When the activity has already ended the result is zero or negative, no timer starts, and
        // countDownTimer stays null, which onDestroy checks.
        if (setCountTimer > 0) {
            // Ticks every 1000 ms; start() returns the timer, so the field keeps it for cancel.
            countDownTimer = new DetailCountDownTimer(this, setCountTimer, 1000).start();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lianshituoke_detail_fragment_0, null);
        // The caller must put the bean under this key; without arguments getArguments returns null
        // and this line throws.
        storeBrandActivityById_bean = (StoreBrandActivityById_Bean) getArguments().getSerializable("brandActivityGrouponLaunch_bean");
        initView(view);
        Viwepager();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks from updating views after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
