package com.example.mtw.myStore.fragment;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.MemberListAdapter;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the member list for tab "3" one page at a time, set up like the other member tabs. Its
 * scroll listener drives paging, its menu creator and click listener drive the swipe menus, and
 * replies go to VipShuimianResponseListener. It can also text a member: sendMessage opens a dialog
 * showing the member's name and phone. It hands the send button to SendSmsClickListener and tracks
 * typing with ContentTextWatcher. send splits a message into SMS parts and sends each one with a
 * sent-status PendingIntent, and an SmsSentReceiver is registered to receive that status.
 */
public class VIP_Center_Shuimian_Fragment extends Fragment {
    SwipeMenuListView swipeMenuListView;
    View empty_pager;
    MemberListAdapter vip_center_adapter;


    StoreListResponse bean = new StoreListResponse();
    List<MemberBean> data = new ArrayList<>();
    boolean isLoading = false;
    boolean Canload = false;
    /**
     * Paging starts at page 1; isLoading, Canload and pageIndex are package-private for the helper
     * classes here.
     */
    int pageIndex = 1;


    /**
     * Posts the token, page i as a string, page size 15 and tab "3" to VIPCenter through the app's
     * Volley queue.
     */
    final void getData(int i) {
        Map map = new HashMap();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", i + "");
        map.put("pageSize", 15);
        map.put("tabIndex", "3");//0:所有 1关注 2活跃 3睡眠
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.VIPCenter, jsonObject, new VipShuimianResponseListener(this), new VolleyErrorListener(getActivity()));
        MyApplication.getmQueue().add(jsonRequest);
    }

    CustomLayoutDialog dialog;

    /**
     * Needs an attached activity, since it uses getActivity() for both the PendingIntent and the
     * receiver.
     */
    final void send(String content, String phone) {
        Intent sentIntent = new Intent("SENT_SMS_ACTION");
        // With request code 0 and flags 0, getBroadcast returns any matching PendingIntent that
        // already exists. All parts share it, so every part reports sent status with the same
        // action.
        PendingIntent sentPI = PendingIntent.getBroadcast(getActivity(), 0, sentIntent, 0);
        // Each call registers one more SmsSentReceiver for "SENT_SMS_ACTION" with the activity.
        getActivity().registerReceiver(new SmsSentReceiver(this), new IntentFilter("SENT_SMS_ACTION"));
        // 注册上面的BroadcastReceiver
        SmsManager smsm = SmsManager.getDefault();
        // divideMessage splits the text by SMS length limits. For example, 100 Chinese characters
        // use UCS-2, where a part holds 67 characters, so they become two parts of 67 and 33. The
        // loop below then sends two messages, each tied to sentPI.
        List<String> divideContents = smsm.divideMessage(content);
        for (String text : divideContents) {
            smsm.sendTextMessage(phone, null, text, sentPI, null);
        }
    }

    /**
     * Set in onAttach to the context the fragment is attached to.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_center_fragment, container, false);
        swipeMenuListView = (SwipeMenuListView) view.findViewById(R.id.lv_vip);
        vip_center_adapter = new MemberListAdapter(getActivity(), data);
        empty_pager = LayoutInflater.from(getActivity()).inflate(R.layout.empty_pager_of_listview, null);
        swipeMenuListView.addHeaderView(empty_pager);
        swipeMenuListView.setAdapter(vip_center_adapter);
        // Page 1 is requested before the menu and scroll listeners are set; the reply is delivered
        // to the main thread after this method returns.
        getData(pageIndex);
        VipShuimianMenuCreator shuimianMenuCreator = new VipShuimianMenuCreator(this);
        swipeMenuListView.setMenuCreator(shuimianMenuCreator);
        swipeMenuListView.setOnMenuItemClickListener(new VipShuimianMenuClickListener(this));

        swipeMenuListView.setOnScrollListener(new VipShuimianScrollListener(this));
        return view;

    }

    /**
     * position indexes data, the rows loaded so far.
     */
    void sendMessage(final int position) {
        // Each call makes a new dialog and stores it in the dialog field, replacing the previous
        // one.
        dialog = new CustomLayoutDialog(getActivity(), R.layout.send_message_dialog);

        TextView tv_VIP_Name = (TextView) dialog.findViewById(R.id.tv_VIP_Name);
        TextView tv_VIP_Phone = (TextView) dialog.findViewById(R.id.tv_VIP_Phone);
        // data.get throws IndexOutOfBoundsException when position is outside the rows loaded so
        // far.
        tv_VIP_Phone.setText(data.get(position).getMobile());
        tv_VIP_Name.setText(data.get(position).getName());
        TextView tv_send = (TextView) dialog.findViewById(R.id.tv_send);
        TextView tv_content_count = (TextView) dialog.findViewById(R.id.tv_content_count);
        EditText et_content = (EditText) dialog.findViewById(R.id.et_content);
        // The click listener gets the EditText and the phone TextView themselves, not their
        // current text.
        tv_send.setOnClickListener(new SendSmsClickListener(this, et_content, tv_VIP_Phone));
        dialog.show();
        // The watcher is given tv_content_count and is added after the dialog is shown.
        et_content.addTextChangedListener(new ContentTextWatcher(this, tv_content_count));

    }
}
