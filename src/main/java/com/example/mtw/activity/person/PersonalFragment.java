/*
 * Shows the personal-center screen: a 16-item grid menu plus buttons that open messages, settings,
 * scanning, login and registration. The inflated view is cached in a field, so the menu rows are
 * built and the LoginMenuAdapter attached only on the first onCreateView. onDestroyView detaches
 * that view from its parent so the next onCreateView can return it again. Button taps first pass a
 * 500 ms FastClickGuard check and then start an activity, while grid taps open one of two login
 * screens depending on position.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.mtw.R;
import com.example.mtw.activity.MessageActivity;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.activity.SettingActivity;
import com.example.mtw.adapter.LoginMenuAdapter;
import com.example.mtw.customview.SelfGridView;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.zxing.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener{
    private View view;
    private LoginMenuAdapter adapter;
    private SelfGridView gv_gerencenter;
    //个人中心菜单各项的标题
    private String[] titles = {"账户余额", "我的金币", "我的订单", "商品收藏", "下线统计",
            "我的上线", "我的二维码", "密码管理", "地址管理", "优惠券", "中奖记录", "我的红包", "反馈投诉",
            "乐购帮助", "乐购公益", "我要管理"};
    //个人中心菜单各项的图标
    private int[] img_logina = {R.mipmap.account_balance_before,
            R.mipmap.gold_record_before, R.mipmap.my_order_before,
            R.mipmap.commodity_collection_before,
            R.mipmap.underground_list_before,
            R.mipmap.my_upground_before, R.mipmap.my_zixing_before,
            R.mipmap.password_management_before,
            R.mipmap.address_management_before,
            R.mipmap.coupon_before, R.mipmap.winning_record_before,
            R.mipmap.my_red_packer_before, R.mipmap.feedback_before,
            R.mipmap.help_before, R.mipmap.commonweal_before,
            R.mipmap.store_after};

    /**
     * Menu rows for LoginMenuAdapter, filled once in onCreateView in menu order: one single-entry
     * map per item, keyed by its title, with the icon resource id as the value.
     */
    private List date = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in the field and reused, so the list is filled and the adapter set only
        // on the first call; without this guard each call would add another 16 rows to date.
        if(view==null){
            view=inflater.inflate(R.layout.layout_test,null);
            initView(view);
            // Reads img_logina at the same index as titles, so both arrays must keep the same
            // length and order; a longer titles array would throw ArrayIndexOutOfBoundsException.
            // Both hold 16 entries, so the last item is position 15.
            for (int i = 0; i < titles.length; i++) {
                Map muM = new LinkedHashMap();
                muM.put(titles[i], img_logina[i]);
                date.add(muM);
            }
            // Must run after initView, because that is where gv_gerencenter is assigned.
            refreshUiThread();
        }

        return view;
    }

    /**
     * 控件实例化
     */

    private void initView(View v) {
        gv_gerencenter =(SelfGridView)v.findViewById(R.id.gv_gerencenter);
        v.findViewById(R.id.back).setOnClickListener(this);
        v.findViewById(R.id.iv_scan).setOnClickListener(this);
        v.findViewById(R.id.tv_login).setOnClickListener(this);
        v.findViewById(R.id.lv_setting).setOnClickListener(this);
        v.findViewById(R.id.tv_register).setOnClickListener(this);
        v.findViewById(R.id.cv_choosecpicture).setOnClickListener(this);
        gv_gerencenter.setOnItemClickListener(this);
    }

    /**
     * 画面UI绘制
     */
    private void refreshUiThread() {
        adapter = new LoginMenuAdapter(getActivity(),date);
        gv_gerencenter.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Taps that fall inside the 500 ms window given to FastClickGuard are dropped, so a quick
        // double tap does not start the same screen twice; onItemClick does not call this check.
        if (FastClickGuard.isFastClick(500)) return;
        switch (v.getId()) {
            case R.id.back:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.lv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_scan:
                startActivity(new Intent(getActivity(), MipcaActivityCapture.class));
                break;
            case R.id.cv_choosecpicture:
                // LoginActivity is not imported, so it resolves to the class in this package; it
                // is started with type 2, the same as in the tv_login branch.
                Intent ii = new Intent(getActivity(),LoginActivity.class);
                ii.putExtra("type",2);
                startActivity(ii);
                break;
            case R.id.tv_login:
                Intent i =new Intent(getActivity(),LoginActivity.class);
                i.putExtra("type",2);
                startActivity(i);
                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the cached view from its old container lets onCreateView return the same
        // instance later without it still having a parent.
        if(view!=null){
            ((ViewGroup)view.getParent()).removeView(view);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 15, the last menu item, opens the LoginActivity from the myStore package; every
        // other position opens this package's LoginActivity with type 2.
        if(position==15){
            startActivity(new Intent(getActivity(), com.example.mtw.myStore.LoginActivity.class));
        }else{
            Intent ii = new Intent(getActivity(), LoginActivity.class);
            ii.putExtra("type", 2);
            startActivity(ii);
        }
    }
}
