/*
 * Feeds a list of followed stores into rows of R.layout.attention_store_item through the three
 * ViewHolderListAdapter hooks: buildConvertView inflates a row, buildHolder caches its three views
 * in an AttentionStoreHolder, and bindViewData fills them from one FollowedStoreItem. Cancel taps
 * are not handled here. Each bind attaches a CancelStoreClickListener that forwards the item id
 * and row position to the CancelStoreListener set with setOnCacelStoreListener, or drops the tap
 * when none is set. A separate helper runs a ZXing QR decode over a bitmap.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.FollowedStoreItem;
import com.example.mtw.zxing.decoding.BitmapLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;
import java.util.List;

public class AttentionStoreAdapter extends ViewHolderListAdapter<FollowedStoreItem> {

    /**
     * CancelStoreClickListener reads this field at click time, so setting or replacing it later
     * also affects rows already bound.
     */
    CancelStoreListener onCacelStoreListener = null;

    public AttentionStoreAdapter(Context paramContext,
                                 List<FollowedStoreItem> paramList) {
        super(paramContext, paramList);
    }

    /**
     * The holder is cast from the object buildHolder returned. A fresh cancel listener is made on
     * each bind, so a recycled row reports the item and position it currently shows.
     */
    @Override
    public void bindViewData(Object paramObject,
                             FollowedStoreItem paramFollowedStoreItem, int paramInt) {
        ((AttentionStoreHolder) paramObject).tv_storeName
                .setText(paramFollowedStoreItem.getTitle());
        MyApplication.setCircleImage(paramFollowedStoreItem.getImg(),
                ((AttentionStoreHolder) paramObject).iv_store_QRCode,
                R.mipmap.app_logo);

        ((AttentionStoreHolder) paramObject).tv_cancel_Attention
                .setOnClickListener(new CancelStoreClickListener(this,
                        paramFollowedStoreItem, paramInt));
    }

    @Override
    public View buildConvertView(LayoutInflater paramLayoutInflater) {
        // The row is inflated with a null parent, so layout params on the XML root are not
        // resolved against the list.
        return paramLayoutInflater.inflate(R.layout.attention_store_item, null);
    }

    @Override
    public Object buildHolder(View paramView) {
        AttentionStoreHolder localAttentionStoreHolder = new AttentionStoreHolder();
        localAttentionStoreHolder.iv_store_QRCode = ((ImageView) paramView
                .findViewById(R.id.iv_store_QRCode));
        localAttentionStoreHolder.tv_storeName = ((TextView) paramView
                .findViewById(R.id.tv_store_Name));
        localAttentionStoreHolder.tv_cancel_Attention = ((TextView) paramView
                .findViewById(R.id.tv_cancel_Attention));
        return localAttentionStoreHolder;
    }

    /**
     * Wraps the bitmap in BitmapLuminanceSource and then HybridBinarizer to get the BinaryBitmap
     * that QRCodeReader.decode takes. When no code is found, or it fails checksum or format
     * checks, the exception is printed and the method returns normally.
     */
    public void handleQRCodeFormPhoto(Bitmap paramBitmap) {
        try {
            Hashtable localHashtable = new Hashtable();
            localHashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BinaryBitmap localBinaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new BitmapLuminanceSource(paramBitmap)));
            new QRCodeReader().decode(localBinaryBitmap);
        } catch (NotFoundException localNotFoundException) {
            localNotFoundException.printStackTrace();
        } catch (ChecksumException localChecksumException) {
            localChecksumException.printStackTrace();
        } catch (FormatException localFormatException) {
            localFormatException.printStackTrace();
        }
    }

    public void setOnCacelStoreListener(CancelStoreListener paramCancelStoreListener) {
        this.onCacelStoreListener = paramCancelStoreListener;
    }
}
