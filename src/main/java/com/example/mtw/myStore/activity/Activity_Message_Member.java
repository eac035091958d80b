/*
 * Lists the history of messages pushed to members, page by page, with an edit mode for selecting
 * and deleting entries. onResume resets to page 1 and calls downData, so the list reloads whenever
 * the screen comes back, including after composing in Activity_MessageToMember_Detail. The
 * tv_close check box toggles edit mode, which shows the bottom bar with select_all and delete and
 * hides the new-message button. Delete posts the checked ids as one comma-separated string.
 * Responses and scrolling are handled by listener objects that receive this activity.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.MessageToMemberAdapter;
import com.example.mtw.bean.MessageEntity;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Message_Member extends AutoLayoutActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ListView lv_messagemember;
    private LinearLayout iv_back, ll_empty;
    private View ll_botoom, delete;
    private CheckBox tv_editer;
    private ImageView btn_new_message;
    CheckBox select_all;
    /**
     * Backing list, given to MessageToMemberAdapter in initView.
     */
    List<MessageEntity> toMemberHistory_list;
    PagedListResponse toMemberHistory_bean;
    MessageToMemberAdapter adapter;

    /**
     * 加载更多
     */
    boolean isCanLoading = false, isCanLoadMore = false, isLoading = false;
    /**
     * Page number sent by downData; onResume sets it back to 1.
     */
    int pageIndex = 1;

    //获取请求列表
    final void downData() {
        // Starting again from page 1 re-arms load-more.
        if (pageIndex == 1) isCanLoadMore = true;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("pageIndex", pageIndex);
        // Only the token and pageIndex are sent; no page size goes with the request.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMessageToMemberHistory, new JSONObject(params),
                new MemberHistoryResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }


    private void initView() {
        toMemberHistory_list = new ArrayList<>();
        lv_messagemember = (ListView) findViewById(R.id.message_member);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(this);
        tv_editer = (CheckBox) findViewById(R.id.tv_close);
        tv_editer.setOnCheckedChangeListener(this);

        btn_new_message = (ImageView) findViewById(R.id.btn_message_member);
        btn_new_message.setOnClickListener(this);
        adapter = new MessageToMemberAdapter(this, toMemberHistory_list);
        lv_messagemember.setAdapter(adapter);

        ll_empty = (LinearLayout) findViewById(R.id.ll_sendmessage_empty);

        // The ListView shows ll_empty whenever the adapter has no rows.
        lv_messagemember.setEmptyView(ll_empty);

        lv_messagemember.setOnScrollListener(new MessageMemberScrollListener(this));

        ll_botoom = findViewById(R.id.ll_bottom);
        select_all = (CheckBox) findViewById(R.id.select_all);
        select_all.setOnCheckedChangeListener(this);
        delete = findViewById(R.id.delete);
        delete.setOnClickListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (compoundButton.getId()) {
            case R.id.tv_close:
                // Checked means editing: the box then reads 取消, and it reads 编辑 when unchecked.
                tv_editer.setText(isChecked ? "取消" : "编辑");
                if (toMemberHistory_list != null)
                    adapter.setIsEdit(isChecked);
                ll_botoom.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                btn_new_message.setVisibility(isChecked ? View.GONE : View.VISIBLE);

                // Leaving edit mode clears the selection. If select_all is checked, unchecking it
                // re-enters this method through the select_all case, which resets its label and
                // clears the adapter; otherwise the adapter is cleared directly, so the clearing
                // happens once either way.
                if (!isChecked) {
                    if (select_all.isChecked())
                        select_all.setChecked(false);
                    else
                        adapter.setSelectAllOrNull(false);
                }
                break;
            case R.id.select_all:

                select_all.setText(isChecked ? "取消选择" : "全部选择");
                adapter.setSelectAllOrNull(isChecked);

                break;
        }

    }

    @Override
    public void onClick(View view) {

        // When FastClickGuard.isFastClick(500) reports a fast click, the tap is ignored.
        if (FastClickGuard.isFastClick(500))
            return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                //新增消息
            case R.id.btn_message_member:
                // On return from the compose screen, onResume reloads page 1.
                startActivity(new Intent(getBaseContext(), Activity_MessageToMember_Detail.class));
                break;
                //删除选中消息
            case R.id.delete:

                Map params = new HashMap<>();
                List list = adapter.getCheckList();
                // With nothing selected, a toast is shown and no request is sent.
                if (list.size() < 1) {
                    ToastManager.showToast("请选择要删除消息");
                    break;
                }
                String sb = "";

                // Joins the ids with commas and then drops the trailing one: checked ids 3 and 7
                // give "3,7," and then "3,7".
                for (int i = 0; i < list.size(); i++) {
                    sb += list.get(i) + ",";
                }
                params.put("id", sb.substring(0, sb.length() - 1));
                params.put("token", UserAccount.getInstance().getToken());
                params.put("tokenType", 2);
                // DeleteResponseListener gets the checked id list along with the activity.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        ApiEndpoints.RemovePushHistory,
                        new JSONObject(params),
                        new DeleteResponseListener(this, list),
                        new VolleyErrorListener(this));
                MyApplication.getmQueue().add(request);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagetomember_activity);
        getSupportActionBar().hide();

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        // Back while editing only leaves edit mode: the super call is skipped and false is
        // returned, so the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && tv_editer.isChecked())
            tv_editer.setChecked(false);
        else
            flag = super.onKeyDown(keyCode, event);
        
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts paging at page 1 before loading.
        pageIndex = 1;
        downData();
    }
}
