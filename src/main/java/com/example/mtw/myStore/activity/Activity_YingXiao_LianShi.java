/*
 * Hosts two pages of the same fragment type in a pager: the first is built with index 1 and the
 * second with index 2, and both use way 1. A text toggle switches pages by reading its own label,
 * hides the add button on the second page, and refreshes one fragment on each switch. The add
 * button opens the creation screen for a result, and a result code of 1 refreshes the first page.
 * onCreate runs initView, initData and initEvent in that order, because each later step uses the
 * views or fragments set by the earlier ones.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.CustomViewPager;
import com.example.mtw.myStore.fragment.Brand_Activitys_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_YingXiao_LianShi extends AutoLayoutActivity implements View.OnClickListener {

    private Brand_Activitys_Fragment fragment1;             // 分享
    private Brand_Activitys_Fragment fragment2;             // 历史活动
    private TextView tv_menu;                   // 切换文字
    private ImageView iv_add;
    // viewPager
    private CustomViewPager my_viewPager;

    private TextView title;

    /**
     * Filled in initData with the two fragments in page order.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    /* 初始化控件 */
    private void initView() {

        this.tv_menu = (TextView) this.findViewById(R.id.tv_menu);
        this.my_viewPager = (CustomViewPager) this
                .findViewById(R.id.my_ViewPager);
        this.iv_add = (ImageView) this.findViewById(R.id.iv_add);
        this.title = (TextView) this.findViewById(R.id.title);

    }

    private void initData() {


        fragment1 = new Brand_Activitys_Fragment();
        Bundle bundle = new Bundle();
        // The two fragments differ only in the index argument, 1 here and 2 for the second page.
        bundle.putInt("index", 1);
        bundle.putInt("way", 1);
        fragment1.setArguments(bundle);
        fragmentList.add(fragment1);
        fragment2 = new Brand_Activitys_Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index", 2);
        bundle1.putInt("way", 1);
        fragment2.setArguments(bundle1);
        fragmentList.add(fragment2);

        title.setText("发起分享");
    }

    /* 初始化数据展示 */
    private void initEvent() {

        // 添加监听
        this.findViewById(R.id.back).setOnClickListener(this);

        tv_menu.setOnClickListener(this);
        iv_add.setOnClickListener(this);

        my_viewPager.setAdapter(new LianShiPagerAdapter(
                this, this.getSupportFragmentManager()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a return from the add screen (request 0) with result code 1 triggers a refresh;
        // every other result is ignored.
        if(resultCode == 1 && requestCode == 0)
            fragment1.refresh();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_add: {

                // Request code 0 is the value that onActivityResult checks for.
                this.startActivityForResult(new Intent(this, Activity_YingXiao_LianShi_Add.class), 0);

            }
            break;
            case R.id.back: { // 返回

                this.finish();
            }
            break;

            case R.id.tv_menu: {

                // Which page is showing is tracked only through this label, so a label matching
                // neither string does nothing. Moving to page 1 refreshes fragment1, and moving to
                // page 0 refreshes fragment2.
                if (tv_menu.getText().toString().equals("历史活动")) {
                    iv_add.setVisibility(View.GONE);
                    my_viewPager.setCurrentItem(1, false);
                    fragment1.refresh();
                    tv_menu.setText("分享活动");
                } else if (tv_menu.getText().toString().equals("分享活动")) {
                    my_viewPager.setCurrentItem(0, false);
                    iv_add.setVisibility(View.VISIBLE);
                    fragment2.refresh();
                    tv_menu.setText("历史活动");
                }

            }
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 隐藏标题
        getSupportActionBar().hide();
        // 加载显示内容
        setContentView(R.layout.activity_yingxiao_lianshi);
        // initData writes to the title view, so the views must be found first.
        this.initView();
        this.initData();
        this.initEvent();
    }


}
