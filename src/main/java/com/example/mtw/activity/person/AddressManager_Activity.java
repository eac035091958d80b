/*
 * Lists the signed-in user's shipping addresses and reloads them after a new one is created.
 * initData posts the stored token to the address endpoint, and AddressListResponseListener handles
 * the reply together with a WaitingDialog. Item actions in the list reach AddressItemClickListener
 * through the adapter. Both create-address controls open CreateAddress_Activity for a result, and
 * onActivityResult calls initData again only when that screen returns result code 1.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.AddressAdapter;
import com.example.mtw.adapter.ItemActionListener;
import com.example.mtw.bean.ShippingAddress;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressManager_Activity extends AutoLayoutActivity implements View.OnClickListener {
    ListView lv_address;
    LinearLayout ll_empty;
    Button btn_toCreateAddress;

    AddressAdapter adapter;

    /**
     * Shared with the adapter built in initView; the same instance must stay in place for the list
     * to reflect its contents.
     */
    List<ShippingAddress> data = new ArrayList<>();
    /**
     * Passed with both startActivityForResult calls and checked again in onActivityResult.
     */
    private final int REQUEST_CODE_CREATE_ADDRESS = 1;

    /**
     * Created as a field, so it already exists when initView hands it to the adapter.
     */
    private final ItemActionListener mAddressButtonClickListener = new AddressItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_manager_activity);
        getSupportActionBar().hide();
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1); a cancelled return
        // (0) or any other request code leaves the list unchanged.
        if (requestCode == REQUEST_CODE_CREATE_ADDRESS && resultCode == 1) {
            this.initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        lv_address = (ListView) findViewById(R.id.lv_address);
        ll_empty = (LinearLayout) this.findViewById(R.id.ll_empty);
        this.findViewById(R.id.iv_back).setOnClickListener(this);
        // INVISIBLE hides the close icon but keeps its space in the layout, unlike GONE.
        this.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        ((TextView) this.findViewById(R.id.tv_title)).setText("地址管理");
        findViewById(R.id.tv_toCreateAddress).setOnClickListener(this);
        btn_toCreateAddress = (Button) findViewById(R.id.btn_toCreateAddress);
        btn_toCreateAddress.setOnClickListener(this);
        adapter = new AddressAdapter(this, data, mAddressButtonClickListener);
        lv_address.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Both create controls open the same screen with the same request code, so either path
        // leads to the same reload.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_toCreateAddress:
                Intent intent1 = new Intent(this, CreateAddress_Activity.class);
                startActivityForResult(intent1, REQUEST_CODE_CREATE_ADDRESS);
                break;
            case R.id.btn_toCreateAddress:
                Intent intent2 = new Intent(this, CreateAddress_Activity.class);
                startActivityForResult(intent2, REQUEST_CODE_CREATE_ADDRESS);
                break;
        }
    }


    /**
     * Package-private, so helper classes in this package can trigger a reload; each call builds
     * and queues a fresh request.
     */
    final void initData() {
        WaitingDialog dialog = new WaitingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getToken(this));
        map.put("tokenType", "1");
        map.put("pageIndex", 1);
        // pageIndex and pageSize are sent as the numbers 1 and 0, while tokenType above is sent as
        // the string "1".
        map.put("pageSize", 0);
        // The same WaitingDialog goes to both the success listener and the error listener, so
        // whichever one runs receives it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Address_Manager_Url, new JSONObject(map),
                new AddressListResponseListener(this, dialog),
                new VolleyErrorListener(this, dialog));
        MyApplication.getmQueue().add(request);
    }
}
