/*
 * Shows nearby stores in R.layout.beside_list_item rows, and a long press on a row's QR image
 * follows that store over the network. bindViewData writes the name, distance and two ad titles,
 * loads three images through MyApplication.setImage and the logo through the shared image loader,
 * then attaches a BesideStoreLongClickListener. That listener calls guanzhuStore with the store
 * ID. guanzhuStore needs a saved login token, builds the URL from the token and the ID, and queues
 * a Volley StringRequest. Replies go to GuanzhuResponseListener and errors to VolleyErrorListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.NearbyStore;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.List;

public class BesideStoreAdapter extends ViewHolderListAdapter<NearbyStore> {

    /**
     * GuanzhuResponseListener creates this on the first successful follow and keeps it for later
     * replies.
     */
    Vibrator vibrator = null;

    public BesideStoreAdapter(Context paramContext, List<NearbyStore> paramList) {
        super(paramContext, paramList);
    }

    final void guanzhuStore(String paramString) {
        // An empty token means no login, so a toast is shown and no request is sent. The token is
        // read again below for the URL.
        if ("".equals(AppPrefs.getToken(this.context))) {
            ToastManager.showToast("要先登录才能关注店铺呢！");
            return;
        }
        // The token and the store ID are passed to the format string in that order.
        String url = String.format(ServerUrls.Guanzhu_Store_Url,
                new Object[]{AppPrefs.getToken(this.context), paramString});

        com.android.volley.toolbox.StringRequest localStringUpTextRequest = new com.android.volley.toolbox.StringRequest(
                url, new GuanzhuResponseListener(this),
                new VolleyErrorListener(this.context));

        MyApplication.getmQueue().add(localStringUpTextRequest);
    }

    /**
     * Distance is shown as 距离 + value + 米, so a distance of 120 yields 距离120米. The value is
     * concatenated as returned, with no rounding.
     */
    @Override
    public void bindViewData(Object paramObject,
                             NearbyStore paramNearbyStore, int paramInt) {
        ((BesideStoreHolder) paramObject).beside_item_title
                .setText(paramNearbyStore.getName());
        ((BesideStoreHolder) paramObject).beside_item_iphone
                .setText("距离" + paramNearbyStore.getDistance() + "米");

        ((BesideStoreHolder) paramObject).tv_beside_item_xiangmuName
                .setText(paramNearbyStore.getAd_title_s());
        ((BesideStoreHolder) paramObject).beside_item_xiangmu
                .setText(paramNearbyStore.getAd_title());

        // Each setImage call passes the same drawable id for both of its fallback arguments.
        MyApplication.setImage(paramNearbyStore.getAD_da(),
                ((BesideStoreHolder) paramObject).iv_store_datu, R.drawable.beside_item_bg, R.drawable.beside_item_bg);
        MyApplication.setImage(paramNearbyStore.getAD_xiao(),
                ((BesideStoreHolder) paramObject).iv_store_xiaotu,
                R.drawable.beside_item_special_logo ,R.drawable.beside_item_special_logo );
        MyApplication.setImage(paramNearbyStore.getErweima(),
                ((BesideStoreHolder) paramObject).iv_store_QRCode,
                R.drawable.beside_item_erweicode ,R.drawable.beside_item_erweicode );

        // The logo skips setImage and goes straight to the shared image loader.
        // ImageUtils.getCircleImageListener targets beside_item_logo, with the beside_item_logo
        // drawable as fallback.
        MyApplication.getmImageLoader().get(paramNearbyStore.getLogo(),
                ImageUtils.getCircleImageListener(this.context, ((BesideStoreHolder) paramObject).beside_item_logo, R.drawable.beside_item_logo));

        ((BesideStoreHolder) paramObject).iv_store_QRCode
                .setOnLongClickListener(new BesideStoreLongClickListener(this,
                        paramNearbyStore));
    }

    @Override
    public View buildConvertView(LayoutInflater paramLayoutInflater) {
        return paramLayoutInflater.inflate(R.layout.beside_list_item, null);
    }

    @Override
    public Object buildHolder(View paramView) {
        BesideStoreHolder localBesideStoreHolder = new BesideStoreHolder(this);
        localBesideStoreHolder.beside_item_iphone = ((TextView) paramView
                .findViewById(R.id.beside_item_iphone));
        localBesideStoreHolder.beside_item_title = ((TextView) paramView
                .findViewById(R.id.beside_item_title));

        localBesideStoreHolder.iv_store_xiaotu = ((ImageView) paramView
                .findViewById(R.id.iv_store_xiaotu));
        localBesideStoreHolder.iv_store_QRCode = ((ImageView) paramView
                .findViewById(R.id.iv_store_QRCode));
        localBesideStoreHolder.iv_store_datu = ((ImageView) paramView
                .findViewById(R.id.iv_store_datu));
        localBesideStoreHolder.beside_item_logo = ((ImageView) paramView
                .findViewById(R.id.beside_item_logo));

        localBesideStoreHolder.tv_beside_item_xiangmuName = ((TextView) paramView
                .findViewById(R.id.tv_beside_item_xiangmuName));
        localBesideStoreHolder.beside_item_xiangmu = ((TextView) paramView
                .findViewById(R.id.beside_item_xiangmu));
        return localBesideStoreHolder;
    }
}
