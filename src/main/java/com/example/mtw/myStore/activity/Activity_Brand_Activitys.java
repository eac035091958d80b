/*
 * Shows the store's brand activities as two pages of Brand_Activitys_Fragment, told apart by an
 * "index" argument of 1 and 2, with a radio group wired to TabCheckedChangeListener2. The add icon
 * opens either the gold or the regular brand-action editor with request code 0. When that editor
 * returns result code 1, the first page is refreshed. isGoldActivity is read from the launching
 * intent in onCreate before the views are built.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.activity.gbaction.brandaction.Activity_Brand_ActionGB;
import com.example.mtw.myStore.fragment.Brand_Activitys_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌活动
 *
 */

public class Activity_Brand_Activitys extends AutoLayoutActivity implements
        View.OnClickListener {

    ViewPager my_ViewPager;
    List<Fragment> list_fragment;
    Brand_Activitys_Fragment fragment1, fragment2;
    ImageView iv_add;
    /**
     * Static, so every instance shares it and it is overwritten each time this screen is created;
     * a value of 1 selects the gold editor.
     */
    public static int isGoldActivity;

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("品牌活动");
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);
        my_ViewPager = (ViewPager) findViewById(R.id.my_ViewPager);
        list_fragment = new ArrayList<>();
        fragment1 = new Brand_Activitys_Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index", 1);
        fragment1.setArguments(bundle1);
        list_fragment.add(fragment1);
        fragment2 = new Brand_Activitys_Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("index", 2);
        fragment2.setArguments(bundle2);
        list_fragment.add(fragment2);
        // The pager adapter receives this activity and the support fragment manager; list_fragment
        // is fully filled before it is attached.
        my_ViewPager.setAdapter(new ActivitysPagerAdapter(this,
                getSupportFragmentManager()));
        RadioGroup my_radiogroup = (RadioGroup) findViewById(R.id.my_radiogroup);
        my_radiogroup.setOnCheckedChangeListener(new TabCheckedChangeListener2(
                this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in onClick; only result code 1
        // triggers a refresh, and only of the first page.
        if (resultCode == 1 && requestCode == 0) {
            fragment1.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.iv_add:
                if (isGoldActivity == 1)
                    intent = new Intent(this, Activity_Brand_ActionGB.class);
                else
                    intent = new Intent(this, Activity_Brand_Action.class);
                startActivityForResult(intent, 0);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.brand_activitys_layout);
        // A missing extra defaults to 0, which selects Activity_Brand_Action.
        isGoldActivity = getIntent().getIntExtra("isGoldActivity", 0);
        initView();

    }

}
