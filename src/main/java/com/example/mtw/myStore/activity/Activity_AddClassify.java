/*
 * Lets a store create a product category. The screen reads a name and an optional parent category,
 * then posts them with the user token to the category-creation endpoint. Tapping the arrow clears
 * alllist and requests the two-level category list, and ClassifyListResponseListener handles the
 * reply. showPopup renders alllist in a drop-down under the parent field through
 * ClassifyListAdapter. The id field supplies parentId, and the add button either submits at once
 * when a parent is filled in or asks for confirmation first.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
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

/**
 * 添加分类
 */
public class Activity_AddClassify extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * tv_uplvfenlei and tv_uplvfenlei1 are both bound in initView to the same view id, one typed
     * as EditText and one as TextView.
     */
    private EditText tv_uplvfenlei, tv_name;
    private InputMethodManager manager;
    /**
     * Category entries shown by the drop-down; getStoreDetail empties it before each list request,
     * and the adapter built in showPopup reads it.
     */
    List alllist = new ArrayList<>();
    ClassifyListAdapter mPadapter;
    PopupWindow mPopup;
    TextView tv_uplvfenlei1;

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout; the close
     * icon is made INVISIBLE, so it still keeps its space in the title bar.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("添加分类");
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        tv_uplvfenlei = (EditText) findViewById(R.id.tv_uplvfenlei);
        findViewById(R.id.rl_iv_arrow).setOnClickListener(this);
        tv_uplvfenlei1=(TextView) findViewById(R.id.tv_uplvfenlei);

        findViewById(R.id.btn_tianjia).setOnClickListener(this);
        tv_name = (EditText) findViewById(R.id.tv_cname);
        manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    /**
     * 显示popupwindow
     */

    final void showPopup() {

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        ListView lv = new ListView(this);
        mPadapter = new ClassifyListAdapter(this, this, alllist);
        lv.setAdapter(mPadapter);// 调用适配器
        // The popup is as wide as the parent field and a quarter of the display tall, e.g. 480 px
        // on a 1920 px screen; the last argument makes it focusable so it takes touches and the
        // back key.
        mPopup = new PopupWindow(lv, tv_uplvfenlei.getWidth(), height / 4, true);
        // A background drawable is set because PopupWindow needs one to react to outside touches
        // on older Android releases.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 点击外边能使窗体关闭
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(tv_uplvfenlei);
    }

    /**
     * Parent category id sent as parentId; it stays 0 until something assigns it.
     */
    int id;

    /**
     * Sends the create request with tokenType always set to the string "2"; the name is trimmed
     * the same way as in the empty check in onClick, so a name of only spaces never reaches here
     * through the add button.
     */
    final void updateloard() {
        Map param = new HashMap<>();
        param.put("token", UserAccount.getInstance().getToken());
        param.put("tokenType", "2");
        param.put("parentId", id);
        param.put("name", tv_name.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(param);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST, ServerUrls.CreateStoreProductCategory,
                jsonObject,
                new AddClassifyListener(this),
                new VolleyErrorListener(this));
        // Queued on the shared Volley queue; success goes to AddClassifyListener and errors go to
        // VolleyErrorListener, both bound to this activity.
        MyApplication.getmQueue().add(jsonRequest);
    }


    /**
     * 请求网络
     */
    public void getStoreDetail() {
        // Cleared before each request, so the list holds no entries from an earlier request while
        // this one is pending.
        alllist.clear();
        Map param = new HashMap<>();
        param.put("token", UserAccount.getInstance().getToken());
        param.put("tokenType", "2");
        JSONObject jsonObject = new JSONObject(param);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.GetListTwoLevelClassification, jsonObject,
                new ClassifyListResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);

    }

    /**
     * 点击事件
     */

    @Override
    public void onClick(View v) {
        // 屏蔽快速点击
        if (FastClickGuard.isFastClick(800)) {
            // Clicks that the guard reports within its 800 ms window are ignored, which stops a
            // double tap from sending two requests.
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_iv_arrow:
                getStoreDetail();
                break;
            case R.id.btn_tianjia:
                // The name is trimmed before the check, so whitespace alone counts as empty.
                if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    ToastManager.showToast("分类名称不能为空");
                    return;
                }

                // A filled parent field submits straight away; an empty one asks for confirmation
                // first, and its positive button hands off to AddClassifyDialogListener.
                if (!TextUtils.isEmpty(tv_uplvfenlei.getText().toString().trim())) {
                    updateloard();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("添加分类")
                            .setMessage(
                                    "确定添加新分类吗？")
                            .setCancelable(true)
                            .setPositiveButton("确定",
                                    new AddClassifyDialogListener(this))
                            .setNegativeButton("取消", null).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.addclassify);
        getSupportActionBar().hide();
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself hides the soft keyboard of the focused view;
        // the token check skips views that have no window, and the event still goes on to the
        // default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

}
