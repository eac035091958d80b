/*
 * Builds the order-confirmation screen: onCreate checks for a saved token, then reads the cart
 * items, store id, totals and order type from the launching Intent, requests the user's address
 * list and fills the product strip. The package-visible refreashUi picks which address to show and
 * copies its fields into the views and into DArea, address and id, which the pay and edit actions
 * then read. The pay button either asks the server about freight first (type 4) or goes straight
 * to productorderpay, which builds a signed, DES-encrypted order packet and posts it on the shared
 * Volley queue. Adding or editing an address opens CreateAddress_Activity for a result and reloads
 * the list when it returns result code 1.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.CreateAddress_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.adapter.ShippingAddressAdapter;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.ShippingAddress;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//生成订单activity
public class CreateOrder_Activity extends AutoLayoutActivity implements
        View.OnClickListener {
    private RelativeLayout tv_showotheraddress;
    LinearLayout ll_addressdetail;
    SelfListView lv_chooseaddress;
    private LinearLayout ll_product_info;
    TextView tv_name;
    TextView tv_number;
    TextView tv_area;
    private TextView tv_allcount;//总计
    private TextView tv_saleJB;//销售价+金币
    private TextView tv_otheraddress;
    private Button g_toSettlement;
    /**
     * Gets "storeId:productId:quantity," entries in otherpagerget and "0:productId:quantity,"
     * entries in updateView, so each item appears twice after onCreate.
     */
    private StringBuilder sb = new StringBuilder();
    String address;
    List<ShippingAddress> address_data = new ArrayList<ShippingAddress>();
    /**
     * onActivityResult compares against the literal 1, which equals this value.
     */
    private final int REQUEST_CODE_CREATE_ADDRESS = 1;
    ShippingAddressAdapter adapter;
    private int count;
    double Cash;
    int Jinbi;
    String DArea;
    /**
     * 1 when the shown address is the default one; sent to the edit screen.
     */
    int IsDefault = 0;
    private List<GouWuChe_Bean_New.ListBean> listData;
    private int activityId;
    int storeId;
    private int id;
    /**
     * "productId;quantity," pairs, e.g. items 12×2 and 15×1 give "12;2,15;1,", sent as idsNumber
     * with the last comma cut.
     */
    private StringBuilder productList;
    /**
     * Sum of each item's freight, added up in updateView.
     */
    double yunfei;
    int isPayDeliveryMoney;
    /**
     * Order type from the Intent; 4 sends the pay button through the freight check first.
     */
    int type = 0;
    int ispayDeliveryMoneyStatus;

    /**
     * Needs an area code from the chosen address; province and city go out as 0 and only the area
     * is sent, so DArea must be a numeric string or parseInt throws.
     */
    private void IsStoreYufei() {
        if (TextUtils.isEmpty(DArea)) {
            ToastManager.showToast("请输入（或选择）收货地址");
            return;
        }
        // Drops the trailing comma, e.g. "12;2,15;1," becomes "12;2,15;1"; the trimmed string is
        // also handed to the response listener.
        String trim = productList.toString()
                .substring(0, productList.length() - 1);
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("idsNumber", trim);
        map.put("province", 0);
        map.put("city", 0);
        map.put("area", Integer.parseInt(DArea));
        JsonObjectRequest json = new JsonObjectRequest(Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney,
                new JSONObject(map), new FreightResponseListener(this, trim), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(json);
    }

    /**
     * Hooks list taps to AddressChooseCallback; the adapter exists only after initView, so this
     * must run later, as updateView does.
     */
    private void callback() {
        adapter.SetOnClickListener(new AddressChooseCallback(this));
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("生成订单");
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        tv_allcount = (TextView) findViewById(R.id.tv_allcount);
        tv_saleJB = (TextView) findViewById(R.id.tv_saleJB);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_otheraddress = (TextView) findViewById(R.id.tv_otheraddress);
        g_toSettlement = (Button) findViewById(R.id.btn_topay);

        ll_addressdetail = (LinearLayout) findViewById(R.id.ll_addressdetail);//收件人信息
        lv_chooseaddress = (SelfListView) findViewById(R.id.lv_chooseaddress);
        ll_product_info = (LinearLayout) findViewById(R.id.ll_product_Info);

        tv_name = (TextView) findViewById(R.id.tv_cname);
        tv_number = (TextView) findViewById(R.id.tv_cnumber);
        tv_showotheraddress = (RelativeLayout) findViewById(R.id.tv_showotheraddress);
        // The adapter wraps the same address_data list object, so refills of that list show after
        // notifyDataSetChanged.
        adapter = new ShippingAddressAdapter(this, address_data);
        findViewById(R.id.btnaddress).setOnClickListener(this);
        findViewById(R.id.rl_ceditor).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_showotheraddress.setOnClickListener(this);
        tv_otheraddress.setOnClickListener(this);
        g_toSettlement.setOnClickListener(this);

    }

    /**
     * Reads the Intent extras; a missing or empty storeId becomes 0, and listData must be present
     * because isEmpty is called on it.
     */
    private void otherpagerget() {
        count = getIntent().getIntExtra("order_count", 0);
        Cash = getIntent().getDoubleExtra("order_Cash", 0.0);
        Jinbi = getIntent().getIntExtra("order_Jinbi", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        listData = (List<GouWuChe_Bean_New.ListBean>) getIntent().getSerializableExtra("data");
        String store = getIntent().getStringExtra("storeId");
        type = getIntent().getIntExtra("type", 0);
        if (TextUtils.isEmpty(store)) {
            storeId = 0;
        } else {
            storeId = Integer.parseInt(store);
        }
        productList = new StringBuilder();
        if (!listData.isEmpty()) {
            for (int i = 0; i < listData.size(); i++) {
                GouWuChe_Bean_New.ListBean listBean = listData.get(i);
                // Example: store 7, product 12, quantity 2 appends "7:12:2," here and "12;2," to
                // productList.
                sb.append(storeId + ":" + listBean.getProductId() + ":" + listBean.getShoppingCartNumber()
                        + ",");
                productList.append(listBean.getProductId() + ";" + listBean.getShoppingCartNumber() + ",");
                //获取产品信息
                View root = getLayoutInflater().inflate(R.layout.ll_order_product_info, null);
                ImageView iv_product = (ImageView) root.findViewById(R.id.iv_product);
                TextView tv_product_count = (TextView) root.findViewById(R.id.tv_product_count);
                MyApplication.setImage(listBean.getImagePath(), iv_product, R.drawable.empty, R.drawable.empty);
                tv_product_count.setText("" + listBean.getShoppingCartNumber());
            }
        }
    }

    /**
     * 提交订单
     */
    final void productorderpay(final int payMode, String order) {
        // Stops when no address has been loaded, since the delivery block below is filled from the
        // shown address.
        if (address_data == null || address_data.isEmpty()) {
            ToastManager.showToast("请输入（或选择）收货地址");
            return;
        }
        // Shape: packet holds data (secData as a JSON string) and sign; secData holds the token
        // and an order with items, type, activityId, store id and delivery.
        Map<String, Object> packet = new HashMap<String, Object>();
        Map<String, Object> secData = new HashMap<String, Object>();
        secData.put("tokenType", 1);
        secData.put("token", AppPrefs.getToken(this));
        Map<String, Object> map = new HashMap<String, Object>();
        List<JSONObject> ls_items = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            Map<String, Object> items = new HashMap<String, Object>();
            items.put("productId", listData.get(i).getProductId());
            items.put("quantity", listData.get(i).getShoppingCartNumber());
            ls_items.add(new JSONObject(items));
        }
        map.put("orderDetailList", new JSONArray(ls_items));
        map.put("type", type);
        map.put("activityId", activityId);
        map.put("sellerStoreId", storeId);

        Map<String, Object> deliverMap = new HashMap<String, Object>();
        // Delivery takes the visible receiver, phone and full address plus DArea, all written by
        // setThreadUiItem, so whatever address is on screen is the one ordered.
        deliverMap.put("receiver", tv_name.getText().toString().trim());
        deliverMap.put("areaCode", DArea);
        deliverMap.put("address", tv_area.getText().toString().trim());
        deliverMap.put("mobile", tv_number.getText().toString().trim());
        map.put("delivery", new JSONObject(deliverMap));
        secData.put("order", new JSONObject(map));
        packet.put("data", new JSONObject(secData).toString());
        // The sign is the digest of the digest of the data string followed by the alipay_md5
        // resource; both serializations come from the same unchanged map, so they match the data
        // field.
        packet.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(secData).toString() + getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

        //DES加密
        String strDest = "";
        try {
            // The whole packet, data and sign, is encrypted with des_key; if this throws, the
            // stack trace is printed and packet goes out as the empty string.
            strDest = DesCipher.EncryptAsDoNet(new JSONObject(packet).toString(), getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map_params = new HashMap<>();
        map_params.put("packet", strDest);

        // payMode and order are passed through to the response listener; the pay button passes 0
        // and "".
        JsonObjectRequest request = new JsonObjectRequest(Method.POST,
                ServerUrls.SaveOrder_Url, new JSONObject(map_params),
                new CreateOrderResponseListener(this, payMode, order), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);

    }

    /**
     * Set to true once the loop in refreashUi meets an address that is not the default.
     */
    private boolean noDefault;

    //若没有默认地址的话就用第一条数据
    final void refreashUi() {
        // Shows the "other address" toggle only when there are at least two addresses, and hides
        // the detail panel while the list is open.
        if (address_data.size() > 1) {
            tv_otheraddress.setVisibility(View.VISIBLE);
        }
        if (lv_chooseaddress.getVisibility() == View.VISIBLE) {
            ll_addressdetail.setVisibility(View.GONE);
        } else {
            ll_addressdetail.setVisibility(View.VISIBLE);
        }
        // With nothing picked (-1) the first default address wins, e.g. flags [0,0,1] pick index 2
        // and [0,0] pick index 0; an empty list runs no loop.
        if (adapter.getCheckposition() == -1) {
            for (int i = 0; i < address_data.size(); i++) {
                int isdefault = address_data.get(i).getIsDefault();
                if (isdefault == 1) {// 如果是默认地址
                    setThreadUiItem(i, isdefault);
                    return;
                } else {
                    noDefault = true;
                }
            }
            if (noDefault) {
                setThreadUiItem(0, 0);
            }
        } else {
            // A picked row is shown using that row's own default flag.
            setThreadUiItem(adapter.getCheckposition(),
                    address_data.get(adapter.getCheckposition()).getIsDefault());
        }
    }

    /**
     * Copies one address into the views and into the fields that the pay, freight and edit actions
     * read later.
     */
    private void setThreadUiItem(int index, int isdefault) {
        tv_name.setText(address_data.get(index).getReceiver());
        tv_number.setText(address_data.get(index).getMobile());
        tv_area.setText(address_data.get(index).getFullAddress());
        address = address_data.get(index).getAddress();
        DArea = address_data.get(index).getAreaCode();
        IsDefault = isdefault;
        id = address_data.get(index).getId();
    }

    final void showToast(String content) {
        ToastManager.showToast(content);
    }

    /**
     * Opens the address editor in update mode, filled with the shown address; result code 1 makes
     * onActivityResult reload the list.
     */
    final void startactivityToCreateAddressActivity(String name, String number,
                                                    String Address, String DeliverArea, int id, int IsDefault) {
        Intent intent = new Intent(this, CreateAddress_Activity.class);
        intent.putExtra("update", true);
        intent.putExtra("receiver", name);
        intent.putExtra("Mobile", number);
        intent.putExtra("address", Address);
        intent.putExtra("areaCode", DeliverArea);
        intent.putExtra("id", id);
        intent.putExtra("IsDefault", IsDefault);
        startActivityForResult(intent, REQUEST_CODE_CREATE_ADDRESS);
    }

    private void updateView() {
        // Example: count 3, Cash 25.5, Jinbi 100 show "共计:3件" and "¥ 25.5+100金币".
        tv_allcount.setText("共计:" + count + "件");
        tv_saleJB.setText("¥ " + Cash + "+" + Jinbi + "金币");
        // Unlike otherpagerget, this loop adds each item's view to ll_product_info and adds up its
        // freight into yunfei.
        if (listData != null && !listData.isEmpty()) {
            for (int i = 0; i < listData.size(); i++) {
                GouWuChe_Bean_New.ListBean listBean = listData.get(i);
                sb.append(0 + ":" + listBean.getProductId() + ":" + listBean.getShoppingCartNumber()
                        + ",");
                //获取产品信息
                View root = getLayoutInflater().inflate(R.layout.ll_order_product_info, null);
                ImageView iv_product = (ImageView) root.findViewById(R.id.iv_product);
                TextView tv_product_count = (TextView) root.findViewById(R.id.tv_product_count);
                MyApplication.setImage(listBean.getImagePath(), iv_product, R.drawable.empty, R.drawable.empty);
                tv_product_count.setText("" + listBean.getShoppingCartNumber());
                yunfei += listBean.getFreight();
                ll_product_info.addView(root);
            }
        }
        callback();
    }

    /**
     * pageIndex 1 with pageSize 0 are the paging values sent for the whole list; the same dialog
     * goes to both the success and error listeners.
     */
    public void downAddress() {
        final WaitingDialog dialog = new WaitingDialog(CreateOrder_Activity.this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", AppPrefs.getToken(this));
        map.put("tokenType", "1");
        map.put("pageIndex", 1);
        map.put("pageSize", 0);
        JsonObjectRequest request = new JsonObjectRequest(Method.POST,
                ServerUrls.Address_Manager_Url, new JSONObject(map),
                new CreateOrderAddressCallback(this, dialog), new VolleyErrorListener(this, dialog));
        MyApplication.getmQueue().add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches test the same pair, so a result of 1 from the address screen reloads the
        // list once.
        if (requestCode == 1 && resultCode == 1) {
            downAddress();
        } else if (resultCode == 1 && requestCode == 1) {
            downAddress();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when FastClickGuard reports a fast click for a 500 window, so a double tap
        // can't post two orders.
        if (FastClickGuard.isFastClick(500))
            return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_ceditor:
                startactivityToCreateAddressActivity(tv_name.getText().toString().trim(),
                        tv_number.getText().toString().trim(), address, DArea, id, IsDefault);
                break;
            case R.id.btnaddress:
                Intent intent = new Intent(this, CreateAddress_Activity.class);
                // The first address a user creates here is requested as the default one.
                if (address_data.size() == 0) {
                    intent.putExtra("IsDefault", 1);
                }
                startActivityForResult(intent, REQUEST_CODE_CREATE_ADDRESS);
                break;
            case R.id.tv_otheraddress:
                // Toggles between the address list and the detail panel and swaps the arrow;
                // setBounds is needed because setCompoundDrawables draws with the drawable's own
                // bounds.
                if (lv_chooseaddress.getVisibility() == View.GONE) {
                    lv_chooseaddress.setVisibility(View.VISIBLE);
                    ll_addressdetail.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    Drawable drawable = getResources().getDrawable(R.mipmap.otherup);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_otheraddress.setCompoundDrawables
                            (null, null, drawable, null);
                    lv_chooseaddress.setAdapter(adapter);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.otherdown);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_otheraddress.setCompoundDrawables
                            (null, null, drawable, null);
                    ll_addressdetail.setVisibility(View.VISIBLE);
                    lv_chooseaddress.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_topay:
                // Type 4 orders check the store's freight before paying; other types submit at
                // once with pay mode 0.
                if (type == 4) {
                    IsStoreYufei();
                } else {
                    productorderpay(0, "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // An empty stored token means no login, so the screen sends the user to LoginActivity and
        // closes before inflating anything.
        if ("".equals(AppPrefs.getToken(this))) {
            ToastManager.showToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // Order matters: views first, then Intent data, since updateView reads listData, count and
        // the cash totals; downAddress is asynchronous and fills the address later.
        setContentView(R.layout.create_order_activity);
        initView();
        otherpagerget();
        downAddress();
        updateView();
    }

}
