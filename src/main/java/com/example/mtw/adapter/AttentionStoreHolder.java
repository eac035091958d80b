/*
 * Caches the three row views that AttentionStoreAdapter.buildHolder looks up for a row.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AttentionStoreHolder {
    ImageView iv_store_QRCode;
    TextView tv_storeName;
    TextView tv_cancel_Attention;
}
