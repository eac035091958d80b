package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.activity.Activity_Huodong_Advertise;
import com.example.mtw.myStore.bean.Activity_Bean;
import com.example.mtw.util.ImageUtils2;

/**
 * Fills a second poster template from the same host data as the first: logo, store name, date
 * range, QR code, and up to three prize rows. Row k, for k from 0 to 2, is filled only when the
 * list has more than k entries and entry k has level k + 1. The list is therefore read in level
 * order, and a row that fails the test keeps its layout text. Each row shows either the prize name
 * and count, or "金币" and the coin count.
 */
public class Muban2_Fragment extends Fragment {
    private Activity_Bean bean;
    private String img_url = "";

    private void setData(View view) {
        MyApplication.setImage(img_url, (ImageView) view.findViewById(R.id.iv_huodong_Logo), R.mipmap.app_logo, R.mipmap.app_logo);
        ((TextView) view.findViewById(R.id.tv_huodong_StoreName)).setText(bean.getStoreName());
        ((TextView) view.findViewById(R.id.tv_huodong_Time)).setText(bean.getStartDate() + "至" + bean.getEndDate());
        ((ImageView) view.findViewById(R.id.iv_huodong_erweima)).setImageBitmap(ImageUtils2.compressImage(((Activity_Huodong_Advertise) getActivity()).getQRcodeImg()));

        // For a list [level 1, name X, count 3, not gold; level 2, gold, 100 coins], the top row
        // shows X and 3, row two shows 金币 and 100, and row three is skipped because the size is 2.
        if (bean.getList().size() > 0 && bean.getList().get(0).getPrizeLv() == 1) {
            if (bean.getList().get(0).getPrizeIsGold() == 0) {
                ((TextView) view.findViewById(R.id.tv_price_Top)).setText(bean.getList().get(0).getPrizeName());
                ((TextView) view.findViewById(R.id.tv_price_topCount)).setText("" + bean.getList().get(0).getPrizeCount());
            } else {
                ((TextView) view.findViewById(R.id.tv_price_Top)).setText("金币");
                ((TextView) view.findViewById(R.id.tv_price_topCount)).setText("" + bean.getList().get(0).getPrizeGoldCount());
            }
        }
        // A level mismatch skips only its own row. For levels [1, 3], row two is skipped because
        // entry 1 has level 3, and row three is skipped because the size is 2.
        if (bean.getList().size() >= 2 && bean.getList().get(1).getPrizeLv() == 2) {
            if (bean.getList().get(1).getPrizeIsGold() == 0) {
                ((TextView) view.findViewById(R.id.tv_prize_TwoTitle)).setText(bean.getList().get(1).getPrizeName());
                ((TextView) view.findViewById(R.id.tv_prize_TwoCount)).setText("" + bean.getList().get(1).getPrizeCount());
            } else {
                ((TextView) view.findViewById(R.id.tv_prize_TwoTitle)).setText("金币");
                ((TextView) view.findViewById(R.id.tv_prize_TwoCount)).setText("" + bean.getList().get(1).getPrizeGoldCount());
            }
        }
        if (bean.getList().size() >= 3 && bean.getList().get(2).getPrizeLv() == 3) {
            if (bean.getList().get(2).getPrizeIsGold() == 0) {
                ((TextView) view.findViewById(R.id.tv_prize_threeTitle)).setText(bean.getList().get(2).getPrizeName());
                ((TextView) view.findViewById(R.id.tv_prize_threeCount)).setText("" + bean.getList().get(2).getPrizeCount());
            } else {
                ((TextView) view.findViewById(R.id.tv_prize_threeTitle)).setText("金币");
                ((TextView) view.findViewById(R.id.tv_prize_threeCount)).setText("" + bean.getList().get(2).getPrizeGoldCount());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huodong_muban2_fragment, null);

        // The bean and logo URL are read before setData, which uses both.
        bean = ((Activity_Huodong_Advertise) getActivity()).getBean();
        img_url = ((Activity_Huodong_Advertise) getActivity()).getLogoUrl();
        setData(view);
        return view;
    }
}
