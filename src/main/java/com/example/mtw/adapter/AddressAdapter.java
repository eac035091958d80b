/*
 * List adapter for managing shipping addresses, where each row shows an address with edit, delete
 * and default-address controls. Rows are built through the ViewHolderListAdapter hooks:
 * buildConvertView inflates the row, buildHolder caches its views once, and bindViewData fills
 * them for each position. Each bind attaches new listener objects that hold this adapter and the
 * row's ShippingAddress. setDefaultAddress is the network step those listeners can call; its reply
 * goes to DefaultAddressResponseListener together with the same address and waiting dialog.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ShippingAddress;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * 编辑地址时的列表控制
 */
public class AddressAdapter extends ViewHolderListAdapter<ShippingAddress> {

    /**
     * Listener given by the owning screen through the constructor; it may be null.
     */
    ItemActionListener mAddressButtonClickListener = null;

    public AddressAdapter(Context context, List<ShippingAddress> datas, ItemActionListener addressButtonClickListener) {
        super(context, datas);
        this.mAddressButtonClickListener = addressButtonClickListener;
    }

    /**
     * Sends a POST to Member_SetDefaultAddress. The body starts from the map returned by
     * TokenParams.PMap() and adds tokenType 1, the saved token and the address id. The request is
     * handed to a WaitingDialog that is shown at once. The same dialog goes to both the success
     * and the error listener, so either outcome can close it.
     */
    final void setDefaultAddress(ShippingAddress addressBean) {
        Map<String, Object> map = TokenParams.PMap();
        map.put("tokenType", 1);
        map.put("token", AppPrefs.getToken(context));
        map.put("id", addressBean.getId());
        WaitingDialog loadingUtil = new WaitingDialog(context);
        // The success listener receives the adapter and the address, so it can update this list
        // once the server replies.
        JsonObjectRequest u_setDefaAddressRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, ServerUrls.Member_SetDefaultAddress, new JSONObject(map), new DefaultAddressResponseListener(this, addressBean, loadingUtil), new VolleyErrorListener(context, loadingUtil));
        loadingUtil.setRequest(u_setDefaAddressRequest).show();
    }

    /**
     * Fills a recycled row for one address. Every visual property is set in both branches, so a
     * reused row never keeps the colours or check state of the address it showed before.
     */
    @Override
    public void bindViewData(Object holder, ShippingAddress bean, int position) {
        AddressManagerHolder addressManagerHolder = (AddressManagerHolder) holder;

        addressManagerHolder.tv_address_detail.setText(bean.getAddress());
        addressManagerHolder.tv_addressManager_Name.setText(bean.getReceiver());
        addressManagerHolder.tv_addressManager_Phone.setText(bean.getMobile());

        // Only isDefault == 1 counts as the default address. That row gets colorPrimary text on
        // all three labels and a checked box. Any other value gets c333333 text and an unchecked
        // box.
        if (bean.getIsDefault() == 1) {
            addressManagerHolder.tv_address_detail.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            addressManagerHolder.tv_addressManager_Name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            addressManagerHolder.tv_addressManager_Phone.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            addressManagerHolder.checkBox.setChecked(true);
        } else {
            addressManagerHolder.tv_address_detail.setTextColor(context.getResources().getColor(R.color.c333333));
            addressManagerHolder.tv_addressManager_Name.setTextColor(context.getResources().getColor(R.color.c333333));
            addressManagerHolder.tv_addressManager_Phone.setTextColor(context.getResources().getColor(R.color.c333333));
            addressManagerHolder.checkBox.setChecked(false);
        }

        //编辑收货地址
        addressManagerHolder.iv_address_edit.setOnClickListener(new AddressEditClickListener2(this, bean));

        //删除收货地址
        addressManagerHolder.iv_address_delete.setOnClickListener(new AddressDeleteClickListener(this, bean));

        // Tapping the checkbox is handled by DefaultAddressCheckListener, not by the checkbox's
        // own toggle state. The next bind resets the box from isDefault anyway.
        addressManagerHolder.checkBox.setOnClickListener(new DefaultAddressCheckListener(this, bean));
    }

    /**
     * Inflates with a null parent, so the row layout is not attached to the list at this point.
     */
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.address_manager_item, null);
    }

    /**
     * Runs once per new row view. The cached holder is what bindViewData later casts back to
     * AddressManagerHolder.
     */
    @Override
    public Object buildHolder(View convertView) {
        // The edit and delete views are assigned without a cast, so their type comes from the
        // holder's field declarations.
        AddressManagerHolder addressManagerHolder = new AddressManagerHolder(this);
        addressManagerHolder.iv_address_delete = convertView.findViewById(R.id.iv_address_delete);
        addressManagerHolder.iv_address_edit = convertView.findViewById(R.id.iv_address_edit);

        addressManagerHolder.tv_address_detail = (TextView) convertView.findViewById(R.id.tv_address_detail);
        addressManagerHolder.tv_addressManager_Name = (TextView) convertView.findViewById(R.id.tv_addressManager_Name);
        addressManagerHolder.tv_addressManager_Phone = (TextView) convertView.findViewById(R.id.tv_addressManager_Phone);
        addressManagerHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        return addressManagerHolder;
    }


}
