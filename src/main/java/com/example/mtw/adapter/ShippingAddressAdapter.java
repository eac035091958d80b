/*
 * List adapter for choosing one shipping address among several while filling in an order. Each row
 * shows the receiver, phone and full address, with a radio button. Row taps and edit taps go
 * through AddressItemClickListener and AddressEditClickListener to the AddressActionListener set
 * by SetOnClickListener. checkposition tracks the row the user picked, and defaultRbChoose uses it
 * on every bind to decide which radio button is checked.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ShippingAddress;

import java.util.List;

/**
 * 多选收货地址填单时的列表adapter
 */
public class ShippingAddressAdapter extends ViewHolderListAdapter<ShippingAddress> {

    /**
     * Receives row selections and edit requests. It is null until SetOnClickListener is called,
     * and while it is null taps do nothing.
     */
    AddressActionListener itemClickListener;

    /**
     * Position the user tapped, or -1 before any tap. AddressItemClickListener sets it, and only
     * after calling the listener.
     */
    int checkposition = -1;

    public ShippingAddressAdapter(Context context, List<ShippingAddress> list) {
        super(context, list);
    }

    /**
     * Sets one row's radio button. Before any tap, the server's default address (isDefault == 1)
     * is checked. After a tap, only the tapped position is checked, whatever the defaults are. For
     * example, if row 0 is the default and the user taps row 2, checkposition becomes 2, and later
     * binds check row 2 and uncheck row 0.
     */
    private void defaultRbChoose(ShippingAddress bean, Object holder, int position) {
        if (checkposition == -1) {
            if (bean.getIsDefault() == 1) {
                ((AddressViewHolder) holder).crb_click.setChecked(true);
            } else {
                ((AddressViewHolder) holder).crb_click.setChecked(false);
            }
        } else {
            // Once the user has picked a row, the isDefault flag no longer affects any row.
            if (checkposition == position) {
                ((AddressViewHolder) holder).crb_click.setChecked(true);
            } else {
                ((AddressViewHolder) holder).crb_click.setChecked(false);
            }
        }
    }

    /**
     * Registers the listener for both row and edit taps. A later call replaces the earlier
     * listener.
     */
    public void SetOnClickListener(AddressActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void bindViewData(Object holder, ShippingAddress bean, int position) {

        ((AddressViewHolder) holder).ctv_name.setText(bean.getReceiver());
        ((AddressViewHolder) holder).ctv_number.setText(bean.getMobile());
        ((AddressViewHolder) holder).tv_area.setText(bean.getFullAddress());

        ((AddressViewHolder) holder).cll_item.setOnClickListener(new AddressItemClickListener(this, holder, bean, position));


        ((AddressViewHolder) holder).crl_editor.setOnClickListener(new AddressEditClickListener(this, holder, bean));
        // Runs on every bind, so a recycled row view always takes the radio state of its current
        // position.
        defaultRbChoose(bean, holder, position);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflates with a null parent, so the row layout is not attached to the list at this
        // point.
        return inflater.inflate(R.layout.createorderchildview, null);
    }

    @Override
    public Object buildHolder(View convertView) {

        // Runs once per new row view. The cached views are what bindViewData and the click
        // listeners cast back to AddressViewHolder.
        AddressViewHolder addressViewHolder = new AddressViewHolder(this);
        addressViewHolder.ctv_name = (TextView) convertView.findViewById(R.id.tv_cname);
        addressViewHolder.ctv_number = (TextView) convertView.findViewById(R.id.tv_cnumber);
        addressViewHolder.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
        addressViewHolder.cll_item = (LinearLayout) convertView.findViewById(R.id.ll_citem);
        addressViewHolder.crl_editor = (RelativeLayout) convertView.findViewById(R.id.rl_ceditor);
        addressViewHolder.crb_click = (RadioButton) convertView.findViewById(R.id.rb_cclick);
        return addressViewHolder;
    }

    /**
     * Returns -1 until a row has been tapped while a listener is registered.
     */
    public int getCheckposition() {
        return checkposition;
    }
}
