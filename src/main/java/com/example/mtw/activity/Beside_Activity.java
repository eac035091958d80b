/*
 * Nearby screen that swaps two fragments in beside_container. A Weixing_Fragment map is added at
 * start, and a Beside_List_Fragment alternates with it each time the list icon is tapped.
 * changeToCenter recenters the map from the static locationY, locationX and baiduMap fields of
 * Weixing_Fragment. setBeside_tv_location lets other code change the address text.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.BaseActivity;
import com.example.mtw.R;
import com.example.mtw.fragment.Beside_List_Fragment;
import com.example.mtw.fragment.Weixing_Fragment;

/**
 * 附近页面
 *
 */
public class Beside_Activity extends BaseActivity implements View.OnClickListener{
    /**
     * beside_tv_location is only assigned in initView, so calling this before onCreate finishes
     * throws NullPointerException.
     */
    public void setBeside_tv_location(String beside_tv_location_str) {
        this.beside_tv_location.setText(beside_tv_location_str);
    }

    private ImageView beside_ivBack;
    private TextView beside_tv_location;//地址信息
    private ImageView beside_list_iv;//列表图标（用于切换地图和列表）

    private Fragment weixingFragment;//卫星View界面
    private Beside_List_Fragment listFragment;//列表View界面

    /**
     * Number of list-icon taps; its parity decides which fragment is shown.
     */
    private int count;

    /**
     * Only the map fragment is added here, and the list fragment is added the first time the user
     * switches to it.
     */
    private void initView() {

        beside_tv_location = (TextView) findViewById(R.id.beside_tv_location);

        beside_list_iv = (ImageView) findViewById(R.id.beside_list_iv);
        beside_list_iv.setOnClickListener(this);

        weixingFragment = new Weixing_Fragment();
        listFragment = new Beside_List_Fragment();
        getSupportFragmentManager().beginTransaction().add(R.id.beside_container, weixingFragment)
                .commit();
        findViewById(R.id.back).setOnClickListener(this);


    }

    /**
     * 切换Fragment
     * @param v
     */
    private void switchFragment(View v) {
        // For example, the first tap makes count 1, so the list fragment is added (it is not added
        // yet), the map is hidden and the icon becomes beside_list_logo. The second tap makes
        // count 2, so the map is shown again and the list hidden. Each show, add or hide is
        // committed as its own transaction.
        count++;
        if (count % 2 == 1) {
            if (listFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().show(listFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.beside_container, listFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(weixingFragment).commit();
            v.setBackgroundResource(R.drawable.beside_list_logo);
        } else {
            if (weixingFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().show(weixingFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.beside_container, weixingFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(listFragment).commit();
            v.setBackgroundResource(R.mipmap.beside_weixing);
        }
    }

    /**
     * 改变为中心位置,即设置地图中心为定位坐标
     */
    private void changeToCenter() {
        // Baidu's LatLng takes latitude first, so locationY is used as latitude and locationX as
        // longitude.
        LatLng target = new LatLng(Weixing_Fragment.locationY,Weixing_Fragment.locationX);
        MapStatusUpdate msu= MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).build());
        // Only the target is set in the new status. The static baiduMap has to be non-null by this
        // point, or this throws.
        Weixing_Fragment.baiduMap.setMapStatus(msu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.beside_iv_location:
                changeToCenter();
                break;
            case R.id.beside_list_iv:
                switchFragment(v);
                break;
            case R.id.beside_tv_location:
                changeToCenter();
                break;
            case R.id.back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beside_activity);
        getSupportActionBar().hide();
        initView();
    }
}
