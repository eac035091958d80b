/*
 * Shows coupons in a list, one row per Coupon, in one of two looks chosen once per adapter.
 * buildHolder wraps each inflated row in a CouponHolder that looks up its views. bindViewData then
 * fills that holder with the amount, shop name, threshold and validity range, and colours it by
 * the adapter's type. All rows of one adapter therefore share the same look.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.Coupon;

import java.util.List;

public class CouponAdapter extends ViewHolderListAdapter<Coupon> {
    /**
     * Set only by the constructor. 0 selects the active look; any other value, not only 1, selects
     * the greyed look.
     */
    private int type = 0;

    public CouponAdapter(Context context, List<Coupon> list, int type) {
        super(context, list);
        this.type = type;
    }

    /**
     * Expects o to be the CouponHolder returned by buildHolder. With type 0 the top image is
     * enabled and the texts use several colours. Otherwise the image is disabled and all six texts
     * turn the same grey, cc9c9c9.
     */
    @Override
    public void bindViewData(Object o, Coupon couponBean, int i) {
        ((CouponHolder) o).tvMoney.setText("¥" + couponBean.getMoney());
        ((CouponHolder) o).tvShopname.setText(couponBean.getShopName());
        ((CouponHolder) o).tvTiaojian.setText("满" + couponBean.getManKeyong() + "元可用");
        ((CouponHolder) o).tvDate.setText(couponBean.getBegin_periodofvalidity() + "至" + couponBean.getEnd_periodofvalidity());
        //0有效的1无效的
        if (type == 0) {
            ((CouponHolder) o).ivItemTop.setEnabled(true);
            ((CouponHolder) o).tvMoney.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ((CouponHolder) o).tvDijiaquan.setTextColor(context.getResources().getColor(R.color.c5d5d5d));
            ((CouponHolder) o).tvShopname.setTextColor(context.getResources().getColor(R.color.c333333));
            ((CouponHolder) o).tvTiaojian.setTextColor(context.getResources().getColor(R.color.c333333));
            ((CouponHolder) o).tvDate.setTextColor(context.getResources().getColor(R.color.c8e8e8e));
            ((CouponHolder) o).tvUse.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            ((CouponHolder) o).ivItemTop.setEnabled(false);
            ((CouponHolder) o).tvMoney.setTextColor(context.getResources().getColor(R.color.cc9c9c9));
            ((CouponHolder) o).tvDijiaquan.setTextColor(context.getResources().getColor(R.color.cc9c9c9));
            ((CouponHolder) o).tvShopname.setTextColor(context.getResources().getColor(R.color.cc9c9c9));
            ((CouponHolder) o).tvTiaojian.setTextColor(context.getResources().getColor(R.color.cc9c9c9));
            ((CouponHolder) o).tvDate.setTextColor(context.getResources().getColor(R.color.cc9c9c9));
            ((CouponHolder) o).tvUse.setTextColor(context.getResources().getColor(R.color.cc9c9c9));
        }

    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.youhuiquan_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {

        return new CouponHolder(this, convertView);
    }
}
