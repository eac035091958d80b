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
 * Fills one poster template for an activity. All its data comes from the host, which must be an
 * Activity_Huodong_Advertise: the bean, the logo URL and the QR code image. It shows the logo, QR
 * code, store name and date range. Only the first prize is shown, and only when its level is 1.
 */
public class Muban1_Fragment extends Fragment {
    private Activity_Bean bean;
    private String img_url = "";


    /**
     * Needs bean and img_url set first; onCreateView does this before calling it.
     */
    private void setData(View view) {
        MyApplication.setImage(img_url, (ImageView) view.findViewById(R.id.iv_huodong_Logo), R.mipmap.app_logo, R.mipmap.app_logo);
        ((ImageView) view.findViewById(R.id.iv_huodong_erweima)).setImageBitmap(ImageUtils2.compressImage(((Activity_Huodong_Advertise) getActivity()).getQRcodeImg()));
        // If the first entry has level 1 and prizeIsGold 0, its prize name is shown. If
        // prizeIsGold is nonzero and the coin count is 50, "金币 50" is shown. If the list is empty
        // or the level is not 1, the top prize text stays as the layout has it.
        if (bean.getList().size() > 0) {
            if (bean.getList().get(0).getPrizeLv() == 1) {
                if (bean.getList().get(0).getPrizeIsGold() == 0) {
                    ((TextView) view.findViewById(R.id.tv_price_Top)).setText(bean.getList().get(0).getPrizeName());
                } else {
                    ((TextView) view.findViewById(R.id.tv_price_Top)).setText("金币 " + bean.getList().get(0).getPrizeGoldCount());
                }
            }
        }

        ((TextView) view.findViewById(R.id.tv_huodong_StoreName)).setText(bean.getStoreName());
        ((TextView) view.findViewById(R.id.tv_huodong_Time)).setText(bean.getStartDate() + "至" + bean.getEndDate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.huodong_muban1_fragment, null);
        // The cast fails unless the host is an Activity_Huodong_Advertise.
        bean = ((Activity_Huodong_Advertise) getActivity()).getBean();
        img_url = ((Activity_Huodong_Advertise) getActivity()).getLogoUrl();
        setData(view);
        return view;
    }
}
