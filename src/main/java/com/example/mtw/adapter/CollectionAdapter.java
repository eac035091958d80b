/*
 * Binds saved products, each wrapped in a ProductWrapper, to rows of
 * R.layout.adapter_collection_list. bindViewData fills the title, thumbnail, a struck-through
 * market price and an exchange price, then attaches click listeners to three views. Cancel and
 * add-to-cart taps go to the CollectionActionListener set with setClickListener, which is looked
 * up at click time. Taps on the whole row go to an OpenProductDetailListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ProductWrapper;

import java.util.List;

public class CollectionAdapter extends ViewHolderListAdapter<ProductWrapper> {

    /**
     * Stays null until setClickListener is called. The cancel and cart listeners check for null
     * and then ignore the tap.
     */
    CollectionActionListener clickListener = null;

    public CollectionAdapter(Context paramContext,
                             List<ProductWrapper> paramList) {
        super(paramContext, paramList);
    }

    /**
     * Every value comes from getPlatformProduct(), so each wrapper must carry a non-null product.
     */
    @Override
    public void bindViewData(Object paramObject,
                             ProductWrapper paramProductWrapper, int paramInt) {
        ((CollectionViewHolder) paramObject).collection_title
                .setText(paramProductWrapper.getPlatformProduct().getTitle());
        String str = paramProductWrapper.getPlatformProduct()
                .getThumbnailImage();
        // With an empty thumbnail URL, the placeholder image is shown.
        if (!TextUtils.isEmpty(str))
            MyApplication.setImage(str,
                    ((CollectionViewHolder) paramObject).collection_img,
                    R.drawable.empty, R.drawable.empty);
        else
            ((CollectionViewHolder) paramObject).collection_img
                    .setImageResource(R.drawable.empty);

        ((CollectionViewHolder) paramObject).tv_collection_Yuan
                .setText("￥" + paramProductWrapper.getPlatformProduct()
                        .getMarketPrice());
        ((CollectionViewHolder) paramObject).tv_collection_Yuan.getPaint()
                .setFlags(((CollectionViewHolder) paramObject).tv_collection_Yuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Exchange type 1 shows only the total gold count, for example 300 gives 300金币. Any other
        // type shows gold plus cash, for example 100 and 9.9 give 100金币+9.9元. The market price
        // above is struck through by OR-ing STRIKE_THRU_TEXT_FLAG into the paint's existing flags,
        // which keeps any flags already set.
        if (paramProductWrapper.getPlatformProduct().getExchangeType() == 1)
            ((CollectionViewHolder) paramObject).collection_price
                    .setText(paramProductWrapper.getPlatformProduct()
                            .getAllExchangeGoldCount() + "金币");
        else {
            ((CollectionViewHolder) paramObject).collection_price
                    .setText(paramProductWrapper.getPlatformProduct()
                            .getExchangeGoldCount()
                            + "金币"
                            + "+"
                            + paramProductWrapper.getPlatformProduct()
                            .getMemberPrice() + "元");
        }

        ((CollectionViewHolder) paramObject).tv_collection_cancel
                .setOnClickListener(new CollectionCancelClickListener(this,
                        paramProductWrapper, paramInt));
        ((CollectionViewHolder) paramObject).tv_collection_ToCart
                .setOnClickListener(new CollectionCartClickListener(this,
                        paramProductWrapper));
        ((CollectionViewHolder) paramObject).ll_collection
                .setOnClickListener(new OpenProductDetailListener(this,
                        paramProductWrapper));
    }

    @Override
    public View buildConvertView(LayoutInflater paramLayoutInflater) {
        // The row is inflated with a null parent, so the layout params on the XML root are not
        // resolved against the list.
        return paramLayoutInflater.inflate(R.layout.adapter_collection_list,
                null);
    }

    /**
     * Looks up the seven views that bindViewData writes to. An id missing from
     * adapter_collection_list leaves that field null.
     */
    @Override
    public Object buildHolder(View paramView) {
        CollectionViewHolder localCollectionViewHolder = new CollectionViewHolder(this);
        localCollectionViewHolder.collection_img = ((ImageView) paramView
                .findViewById(R.id.collection_img));
        localCollectionViewHolder.collection_title = ((TextView) paramView
                .findViewById(R.id.collection_title));
        localCollectionViewHolder.collection_price = ((TextView) paramView
                .findViewById(R.id.collection_price));
        localCollectionViewHolder.tv_collection_Yuan = ((TextView) paramView
                .findViewById(R.id.tv_collection_Yuan));

        localCollectionViewHolder.tv_collection_cancel = ((TextView) paramView
                .findViewById(R.id.tv_collection_cancel));
        localCollectionViewHolder.tv_collection_ToCart = ((TextView) paramView
                .findViewById(R.id.tv_collection_ToCart));

        localCollectionViewHolder.ll_collection = ((LinearLayout) paramView
                .findViewById(R.id.ll_collection));
        return localCollectionViewHolder;
    }

    /**
     * Rows that are already bound use the new listener too, because their click listeners read
     * this field on each tap.
     */
    public void setClickListener(CollectionActionListener paramCollectionClickListener) {
        this.clickListener = paramCollectionClickListener;
    }
}
