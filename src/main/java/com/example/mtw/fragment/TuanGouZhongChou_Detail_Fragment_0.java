/*
 * Shows the detail page of a group-buy activity whose data arrives as a Serializable fragment
 * argument. onCreateView inflates the layout, binds views in initView and checks the argument's
 * runtime type. A StoreBrandActivityById_Bean is shown with all three price tiers by NormalShow,
 * and a BrandActivityGrouponLaunch_Bean is shown with a single tier by showLook. Either path may
 * start a countdown to the activity's end time, and Viwepager then fills the image pager and its
 * dot indicators. The timer is the one piece of state that outlives the view, and onDestroy
 * cancels it.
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
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.example.mtw.util.DateUtil;
import com.example.mtw.util.FastClickGuard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TuanGouZhongChou_Detail_Fragment_0 extends Fragment implements View.OnClickListener {

    /**
     * Labels for the three price tiers: the lf, ls and lt prefixes pair a money label with a
     * person-count label for tiers 1, 2 and 3.
     */
    private TextView tv_lf_money, tv_lf_person;
    private TextView tv_ls_money;
    private TextView tv_lt_money;
    private TextView tv_marketing;
    private TextView tv_lt_person;
    private TextView tv_ls_person;
    private TextView tv_salePrice;
    private TextView tv_product_detail_title;

    private TextView tv_look_person;
    TextView tv_day, tv_hour, tv_minute, tv_second;
    private View view;
    private StoreBrandActivityById_Bean storeBrandActivityById_bean;
    /**
     * Image URLs for the banner pager. Viwepager appends to this list and hands it to
     * BannerPagerAdapter.
     */
    private List<String> imagePathurl = new ArrayList<>();

    /**
     * Pattern passed to DateUtil.setCountTimer, used to read the server's current time and the
     * activity end time.
     */
    private final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    private LinearLayout ll_first, ll_second, ll_third, ll_look, ll_start;
    LinearLayout ll_container;
    private TextView tv_ladder;
    private ViewPager vp_product;
    int mPreviousPos;

    /**
     * Read from the "JoinCount" argument in onCreateView; it is only shown on the launch-bean path
     * in showLook.
     */
    private int joinCount;
    private BrandActivityGrouponLaunch_Bean GrouponLaunch_Bean;
    /**
     * Set only when the computed remaining time is positive, so it can still be null when
     * onDestroy runs.
     */
    private CountDownTimer countDownTimer;


    /**
     * Needs storeBrandActivityById_bean to be set and initView to have run, because it writes
     * straight into the bound views. Tier prices get a "¥" prefix and "元" suffix, and tier counts
     * get "人".
     */
    private void NormalShow() {
        tv_lf_money.setText("¥" + storeBrandActivityById_bean.getBrandActivity().getGroupon().getPriceStep1() + "元");
        tv_ls_money.setText("¥" + storeBrandActivityById_bean.getBrandActivity().getGroupon().getPriceStep2() + "元");
        tv_lt_money.setText("¥" + storeBrandActivityById_bean.getBrandActivity().getGroupon().getPriceStep3() + "元");
        tv_lf_person.setText(storeBrandActivityById_bean.getBrandActivity().getGroupon().getPcuStep1() + "人");
        tv_ls_person.setText(storeBrandActivityById_bean.getBrandActivity().getGroupon().getPcuStep2() + "人");
        tv_lt_person.setText(storeBrandActivityById_bean.getBrandActivity().getGroupon().getPcuStep3() + "人");
        tv_marketing.setText(storeBrandActivityById_bean.getBrandActivity().getMarketPrice() + "元");
        tv_salePrice.setText(storeBrandActivityById_bean.getBrandActivity().getSalePrice() + "元");
        tv_product_detail_title.setText(storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle());
        // The time left until the end time, measured from the server's clock rather than the
        // device clock. A zero or negative value starts no timer, so the countdown views keep
        // their layout values.
        long tm = DateUtil.setCountTimer(dateFormat, storeBrandActivityById_bean.getNowServerTime(), storeBrandActivityById_bean.getBrandActivity().getEndTime());
        if ((tm > 0)) {
            // The timer gets this fragment, the remaining time and a 1000 ms interval, so it can
            // update the day, hour, minute and second labels.
            countDownTimer = new TuanGouCountDownTimer(this, tm, 1000);
            countDownTimer.start();
        }


    }

    /**
     * The argument only picks a branch. The images are read from the matching field, so
     * onCreateView must assign that field first. If the argument is neither bean type, no URLs are
     * added.
     */
    private void Viwepager(Object aabean) {

        if (aabean instanceof StoreBrandActivityById_Bean) {
            for (int i = 0; i < storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().size(); i++) {
                String imagepath = storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().get(i).getImagePath();
                imagePathurl.add(imagepath);
            }
        } else if (aabean instanceof BrandActivityGrouponLaunch_Bean) {

            for (int i = 0; i < GrouponLaunch_Bean.getActivity().getProduct().getProductImageList().size(); i++) {
                String imagepath = GrouponLaunch_Bean.getActivity().getProduct().getProductImageList().get(i).getImagePath();
                imagePathurl.add(imagepath);
            }
        }



        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(imagePathurl, getContext());
        vp_product.setAdapter(bannerPagerAdapter);
        // The listener gets this fragment, which gives it access to the dot container and the
        // fragment's fields.
        vp_product.setOnPageChangeListener(new TuanGouPageChangeListener(this));
        // One dot per image. Only the first dot stays enabled, and the rest are disabled and
        // spaced 5 px apart. With three images, the result is one enabled dot followed by two
        // disabled ones.
        for (int i = 0; i < imagePathurl.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setImageResource(R.drawable.point_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                layoutParams.leftMargin = 5;
                point.setEnabled(false);
            }

            point.setLayoutParams(layoutParams);
            ll_container.addView(point);
        }

    }


    /**
     * Must run before NormalShow or showLook, which write into these views. The tv_start_setting
     * view is never stored; its clicks are routed to onClick.
     */
    private void initView(View view) {

        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_second = (TextView) view.findViewById(R.id.tv_second);
        tv_product_detail_title = (TextView) view.findViewById(R.id.product_detail_title);
        tv_ladder = (TextView) view.findViewById(R.id.tv_ladder);

        tv_lf_money = (TextView) view.findViewById(R.id.tv_lf_money);
        tv_ls_money = (TextView) view.findViewById(R.id.tv_ls_money);
        tv_lt_money = (TextView) view.findViewById(R.id.tv_lt_money);
        tv_look_person = (TextView) view.findViewById(R.id.tv_look_person);
        tv_marketing = (TextView) view.findViewById(R.id.tv_marketing);
        tv_salePrice = (TextView) view.findViewById(R.id.tv_saleroom);
        tv_lf_person = (TextView) view.findViewById(R.id.tv_lf_person);
        tv_ls_person = (TextView) view.findViewById(R.id.tv_ls_person);
        tv_lt_person = (TextView) view.findViewById(R.id.tv_lt_person);
        view.findViewById(R.id.tv_start_setting).setOnClickListener(this);

        ll_first = (LinearLayout) view.findViewById(R.id.ll_ladder_first);
        ll_second = (LinearLayout) view.findViewById(R.id.ll_ladder_second);
        ll_third = (LinearLayout) view.findViewById(R.id.ll_ladder_third);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        ll_look = (LinearLayout) view.findViewById(R.id.ll_looknow);
        ll_start = (LinearLayout) view.findViewById(R.id.ll_start);
        vp_product = (ViewPager) view.findViewById(R.id.product_detail_ViewPager);

    }

    /**
     * Launch-bean path: it shows the "look" block in place of the "start" block and collapses the
     * ladder to the first row. That row then shows the bean's single step price and participant
     * count.
     */
    private void showLook() {
        ll_look.setVisibility(View.VISIBLE);
        ll_start.setVisibility(View.GONE);
        //设置地方阶梯团不显示
        ll_second.setVisibility(View.GONE);
        ll_third.setVisibility(View.GONE);
        tv_product_detail_title.setText(GrouponLaunch_Bean.getActivity().getProduct().getTitle());
        tv_marketing.setText(GrouponLaunch_Bean.getActivity().getMarketPrice() + "元");
        tv_salePrice.setText(GrouponLaunch_Bean.getActivity().getSalePrice() + "元");
        long tm = DateUtil.setCountTimer(dateFormat, GrouponLaunch_Bean.getNowServerTime(), GrouponLaunch_Bean.getActivity().getEndTime());
        if ((tm > 0)) {
            countDownTimer = new TuanGouCountDownTimer(this, tm, 1000);
            countDownTimer.start();
        }

        tv_look_person.setText(joinCount + "人");
        // showladder maps the step number to a label; a step outside 1 to 3 leaves the label
        // empty.
        tv_ladder.setText(showladder(GrouponLaunch_Bean.getStep()));
        tv_lf_money.setText("¥" + GrouponLaunch_Bean.getStepPrice());
        tv_lf_person.setText(GrouponLaunch_Bean.getStepPcu() + "");

    }

    /**
     * Returns "" for any step other than 1, 2 or 3.
     */
    private String showladder(int step) {
        String s = "";
        switch (step) {
            case 1:
                s = "第一阶梯";
                break;
            case 2:
                s = "第二阶梯";
                break;
            case 3:
                s = "第三阶梯";
                break;

        }
        return s;
    }

    @Override
    public void onClick(View v) {
        // Clicks that come within 500 ms of the last accepted one are dropped.
        if (FastClickGuard.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        view = inflater.inflate(R.layout.tuangouzhongchou_detail_fragment_0, null, false);
        // getArguments() must be non-null here; the fragment assumes the host always supplies
        // arguments.
        joinCount = getArguments().getInt("JoinCount");
        initView(view);
        // The runtime type of this one argument decides which display path runs.
        Serializable aabean = getArguments().getSerializable("storeBrandActivityById_bean");
        if (aabean instanceof StoreBrandActivityById_Bean) {
            storeBrandActivityById_bean = (StoreBrandActivityById_Bean) aabean;
            NormalShow();

        } else if (aabean instanceof BrandActivityGrouponLaunch_Bean) {
            GrouponLaunch_Bean = (BrandActivityGrouponLaunch_Bean) aabean;
            showLook();
        }

        // Runs after the bean field is assigned, because Viwepager reads the field and not its
        // parameter.
        Viwepager(aabean);//轮播图

        return view;
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks that would otherwise keep updating views of a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }
}
