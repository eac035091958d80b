/*
 * Drives a three-step form that sets up a split red-packet campaign and posts it to the server.
 * The field step (1 to 3) picks which of three panels is visible. btn_ok runs toNextStep, which
 * checks the current panel before moving on, and the back key steps backward. The radio groups set
 * scissionWay and getWay, which control the hint text, the input type of the amount field and how
 * the five level values in lvs are sent. On the last step, a ticked follow box makes isBinding
 * choose between checking, warning and saving, and toSava then checks the rest, encodes the ad
 * image and posts the form.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.customview.dialog.TimePickerDialog;
import com.example.mtw.customview.dialog.TimeSelectListener;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.SpanUtils;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_LieBianHongBaoAdd extends AutoLayoutActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private View ll_step1, ll_step2, ll_step3;
    private View ll_lingqu_fangshi, fl_chanpin;
    private TextView tv_jieshi, btn_ok;
    TextView tv_jinbi_yue, tv_yue;
    private ImageView iv_step, iv_news;
    private EditText et_name, et_lv_1, et_lv_2, et_lv_3, et_lv_4, et_lv_5, et_yutuoke_count, et_liebianjine;
    EditText et_fenlei, et_chanpin;
    private RadioGroup rg_liebianfangshi, rg_lingqufangshi;
    private RadioButton rb_gudinglingqu;
    /**
     * -1 means not chosen. scissionWay is 1 for gold coins and 2 for cash. getWay is 1 for fixed
     * amounts per level, set by clicking rb_gudinglingqu, and 2 for random, set through the
     * checked-change listener.
     */
    private short scissionWay = -1, getWay = -1;
    private Dialog dialog;
    /**
     * Ad image taken from the crop result in onActivityResult; toSava will not post while it is
     * null and sends it as the string from ImageUtils.getBitmapString.
     */
    private Bitmap bmp;
    /**
     * Pickup condition for cash campaigns: toNextStep will not leave step 1 with cash chosen while
     * this is -1, and toSava sends it only when scissionWay is 2.
     */
    short premise = -1;
    CheckBox cb_agr;
    //弹层
    PopupWindow mPopup;

    //起始时间 结束时间
    TextView et_date_start, et_date_end;
    /**
     * Start defaults to now with seconds cleared and end to exactly seven days later; the text
     * fields show only the yyyy/MM/dd part, and toSava sends those texts.
     */
    Calendar startTime, endTime;

    private ListView lv_brand;
    private PhoneListAdapter adapter;
    /**
     * Entries of the category drop-down; the category click refills it with two items before
     * opening the popup, so position 0 is '无' after that refill.
     */
    private List popList = new ArrayList();
    private CustomLayoutDialog WXBindingHintDialog;
    private CustomLayoutDialog customDialog;
    private CustomLayoutDialog insufDialog;

    /**
     * Used by onTouchEvent to hide the soft keyboard.
     */
    private InputMethodManager manager;

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_to_detail).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("裂变红包设置");
        ll_step1 = findViewById(R.id.ll_step1);
        ll_step2 = findViewById(R.id.ll_step2);
        ll_step3 = findViewById(R.id.ll_step3);
        tv_jieshi = (TextView) findViewById(R.id.tv_jieshi);
        iv_step = (ImageView) findViewById(R.id.iv_step);
        tv_jinbi_yue = (TextView) findViewById(R.id.tv_jinbi_yue);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        et_name = (EditText) findViewById(R.id.et_name);
        et_date_start = (TextView) findViewById(R.id.et_date_start);
        et_date_start.setOnClickListener(this);
        et_date_end = (TextView) findViewById(R.id.et_date_end);
        et_date_end.setOnClickListener(this);
        et_yutuoke_count = (EditText) findViewById(R.id.et_yutuoke_count);
        et_liebianjine = (EditText) findViewById(R.id.et_liebianjine);
        et_fenlei = (EditText) findViewById(R.id.et_fenlei);
        et_fenlei.setOnClickListener(this);
        et_chanpin = (EditText) findViewById(R.id.et_chanpin);
        et_chanpin.setOnClickListener(this);

        // The product tag starts at -1; toSava sends this tag as buyProductID for cash campaigns,
        // so -1 is sent unless another value has been stored in the tag.
        et_chanpin.setTag(-1);

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setOnClickListener(this);

        ll_lingqu_fangshi = findViewById(R.id.ll_lingqu_fangshi);
        fl_chanpin = findViewById(R.id.fl_chanpin);
        rg_liebianfangshi = (RadioGroup) findViewById(R.id.rg_liebianfangshi);
        rg_liebianfangshi.setOnCheckedChangeListener(this);
        rg_lingqufangshi = (RadioGroup) findViewById(R.id.rg_lingqufangshi);
        rg_lingqufangshi.setOnCheckedChangeListener(this);
        rb_gudinglingqu = (RadioButton) findViewById(R.id.rb_gudinglingqu);
        cb_agr = (CheckBox) findViewById(R.id.cb_agr);
        cb_agr.setOnCheckedChangeListener(new WxBindingCheckedListener(this));
        findViewById(R.id.rb_gudinglingqu).setOnClickListener(this);

        // Picture-source dialog, shown from the iv_news click or from the success handler for
        // request code 4.
        dialog = new TakePictureDialog(this, this);

        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Label of the current reward type, '现金' or '金币', set in onCheckedChanged and shown as the
     * type text in the level-setting and insufficient-balance dialogs; it is null until a split
     * type is chosen.
     */
    private String setting_str;

    /**
     * Shows an explanation for the choice made on the current step: step 1 explains the split
     * type, step 2 the pickup method, and step 3 hides it. Each text goes to SpanUtils with one
     * color resource and the range 0 to 5. While the choice is still -1 the text is hidden.
     */
    private void setHintText() {
        switch (step) {
            case 1:
                if (scissionWay != -1) {
                    tv_jieshi.setVisibility(View.VISIBLE);
                    if (scissionWay == 1) {
                        tv_jieshi.setText(SpanUtils.getString(getResources().getText(R.string.jinbiliebian) + "", new int[]{R.color.c52c8c4}, new int[][]{{
                                0,
                                5
                        }}));
                    } else if (scissionWay == 2) {
                        tv_jieshi.setText(SpanUtils.getString(getResources().getText(R.string.xianjinliebian) + "", new int[]{R.color.c52c8c4}, new int[][]{{
                                0,
                                5
                        }}));
                    }
                } else {
                    tv_jieshi.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (getWay != -1) {
                    tv_jieshi.setVisibility(View.VISIBLE);
                    if (getWay == 1) {
                        tv_jieshi.setText(SpanUtils.getString(getResources().getText(R.string.gudinglingqu) + "", new int[]{R.color.c52c8c4}, new int[][]{{
                                0,
                                5
                        }}));
                    } else if (getWay == 2) {
                        tv_jieshi.setText(SpanUtils.getString(getResources().getText(R.string.suijilingqu) + "", new int[]{R.color.c52c8c4}, new int[][]{{
                                0,
                                5
                        }}));
                    }
                } else {
                    tv_jieshi.setVisibility(View.GONE);
                }
                btn_ok.setText("下一步");
                break;
            case 3:
                tv_jieshi.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Hides all three panels, then shows the one for step with its progress image and button
     * label. On step 3 the button reads '完成', and onClick then takes the save path instead of
     * toNextStep. Also called after a back press to redraw the previous step.
     */
    private void setStep() {
        ll_step1.setVisibility(View.GONE);
        ll_step2.setVisibility(View.GONE);
        ll_step3.setVisibility(View.GONE);
        setHintText();
        switch (step) {
            case 1:
                ll_step1.setVisibility(View.VISIBLE);
                btn_ok.setText("下一步");
                iv_step.setImageResource(R.mipmap.liebianhongbao_step_1);
                break;
            case 2:
                ll_step2.setVisibility(View.VISIBLE);
                iv_step.setImageResource(R.mipmap.liebianhongbao_step_2);
                btn_ok.setText("下一步");
                break;
            case 3:
                ll_step3.setVisibility(View.VISIBLE);
                iv_step.setImageResource(R.mipmap.liebianhongbao_step_3);
                btn_ok.setText("完成");
                break;
        }
    }

    /**
     * Built once and kept. It cannot be cancelled, so the user leaves through the top-up or
     * give-up buttons, both handled in onClick. The type text is set again on every show because
     * setting_str can change between calls.
     */
    final void showInsufDialog() {
        if (insufDialog == null) {
            insufDialog = new CustomLayoutDialog(this, R.layout.store_liebianhongbao_insufficient_dialog, 0.7f);
            insufDialog.setCancelable(false);
            insufDialog.findViewById(R.id.tv_to_chongzhi).setOnClickListener(this);
            insufDialog.findViewById(R.id.tv_fangqi).setOnClickListener(this);
        }
        ((TextView) insufDialog.findViewById(R.id.tv_type)).setText(setting_str);
        insufDialog.show();
    }

    /**
     * The popup wraps lv_brand, matches the anchor's width and takes a fifth of the screen height,
     * e.g. 384 px on a 1920 px display. A new PopupWindow is created on each call and stored in
     * mPopup, which the item click dismisses.
     */
    private void showPopup(View anchor) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        //设置宽度和高度
        mPopup = new PopupWindow(lv_brand, anchor.getWidth(), height / 5, true);
        //设置背景
        mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        //点击外部关闭
        mPopup.setOutsideTouchable(true);
        //以下拉形式显示在anchor下方
        mPopup.showAsDropDown(anchor);
    }

    /**
     * Per-level amounts for the fixed pickup method, levels 1 to 5 at indexes 0 to 4. Entries stay
     * null until the settings dialog is confirmed, and toNextStep and toSava both stop while any
     * entry is empty.
     */
    private String[] lvs = new String[5];

    /**
     * The dialog is built once, but its five fields are refilled from lvs each time it opens.
     * Edits therefore persist only when tv_ok copies them back; tv_cacel just dismisses and leaves
     * lvs as it was.
     */
    final void showSettingDialog() {
        if (customDialog == null) {
            customDialog = new CustomLayoutDialog(this, R.layout.liebianhongbao_lingqu_setting_dialog, 0.7f);
            customDialog.setCanceledOnTouchOutside(false);
            et_lv_1 = (EditText) customDialog.findViewById(R.id.et_lv_1);
            et_lv_2 = (EditText) customDialog.findViewById(R.id.et_lv_2);
            et_lv_3 = (EditText) customDialog.findViewById(R.id.et_lv_3);
            et_lv_4 = (EditText) customDialog.findViewById(R.id.et_lv_4);
            et_lv_5 = (EditText) customDialog.findViewById(R.id.et_lv_5);
            customDialog.findViewById(R.id.tv_cacel).setOnClickListener(this);
            customDialog.findViewById(R.id.tv_ok).setOnClickListener(this);
        }
        ((TextView) customDialog.findViewById(R.id.tv_fangshi)).setText(setting_str);
        et_lv_1.setText(lvs[0]);
        et_lv_2.setText(lvs[1]);
        et_lv_3.setText(lvs[2]);
        et_lv_4.setText(lvs[3]);
        et_lv_5.setText(lvs[4]);
        customDialog.show();
    }

    /**
     * Shown when isBinding is 0 and the follow box is ticked; built once with its own dismiss
     * listener and closed through iv_close in onClick.
     */
    final void showWXBindingHintDialog() {
        if (WXBindingHintDialog == null) {
            WXBindingHintDialog = new CustomLayoutDialog(this, R.layout.wx_no_binding_dialog, 0.7f);
            WXBindingHintDialog.setOnDismissListener(new AgreementDismissListener(this));
            WXBindingHintDialog.findViewById(R.id.iv_close).setOnClickListener(this);
            WXBindingHintDialog.findViewById(R.id.tv_to_gongzhonghao).setOnClickListener(this);
            WXBindingHintDialog.setCanceledOnTouchOutside(false);
        }
        WXBindingHintDialog.show();
    }

    /**
     * Checks the current step and advances only when every check passes; a failed check shows a
     * toast and leaves step unchanged. Step 1 needs a name, a split type and, for cash, a pickup
     * condition. Step 2 needs a pickup method and, for the fixed method, all five levels,
     * reopening the settings dialog when one is missing.
     */
    private void toNextStep() {
        if (step == 1) {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                ToastManager.showToast("请输入活动名称");
                return;
            } else if (scissionWay == -1) {
                ToastManager.showToast("请选择裂变形式");
                return;
            } else if (scissionWay == 2) {
                if (premise == -1) {
                    ToastManager.showToast("请选择领取条件");
                    return;
                }
            }
        } else if (step == 2) {
            if (getWay == -1) {
                ToastManager.showToast("请选择领取方式");
                return;
            } else if (getWay == 1) {
                for (int i = 0; i < 5; i++) {
                    if (TextUtils.isEmpty(lvs[i])) {
                        ToastManager.showToast("请先把领奖设置填写完整");
                        showSettingDialog();
                        return;
                    }
                }
            }
        }
        // Reached only after the checks above pass; setStep then swaps the visible panel.
        step = step + 1;
        setStep();
    }

    //------------弹层中listview的item项点击---------------

    private AdapterView.OnItemClickListener onItemClickListener = new LieBianItemClickListener(this);

    /**
     * Handles a tap in the category list: position 0 clears the category text and its tag, and any
     * other position copies that entry's text. The popup is dismissed in both cases, so showPopup
     * must have run first for mPopup to be set.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        public MyOnItemClickListener() {
            super();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                et_fenlei.setText("");
                et_fenlei.setTag(null);
            } else {
                et_fenlei.setText(popList.get(position).toString());
            }
            mPopup.dismiss();
        }
    }

    /**
     * Collects the whole form into the request body and posts it. A missing count, amount or image
     * returns early, so the partly filled map is dropped before any dialog or request is created.
     */
    final void toSava() {

        Map<String, Object> map = TokenParams.StoreMap();
        map.put("scissionWay", scissionWay);
        map.put("name", et_name.getText().toString().trim());
        map.put("startTime", et_date_start.getText().toString());
        map.put("endTime", et_date_end.getText().toString());
        map.put("getWay", getWay);
        if (TextUtils.isEmpty(et_yutuoke_count.getText().toString())) {
            ToastManager.showToast("请输入预拓客数");
            return;
        } else {
            map.put("expectDevelopCustomerCount", et_yutuoke_count.getText().toString());
        }
        if (TextUtils.isEmpty(et_liebianjine.getText().toString())) {
            ToastManager.showToast("请输入裂变金额");
            return;
        } else {
            map.put("totalMoney", et_liebianjine.getText().toString());
        }
        if (bmp == null) {
            ToastManager.showToast("请选择一张广告图");
            return;
        }
        // isFocusWXPublic is 1 when the follow box is ticked and 0 otherwise.
        map.put("ADImage", ImageUtils.getBitmapString(bmp));
        map.put("isFocusWXPublic", cb_agr.isChecked() ? 1 : 0);
        if (scissionWay == 2) {
            map.put("premise", premise);
            map.put("buyProductID", et_chanpin.getTag());
        }
        // levelSet is filled only for the fixed method; for the random method an empty JSON array
        // is sent. Gold levels are parsed as integers with money 0, and cash levels as doubles
        // with gold 0. For example, gold with lvs {"10","8","6","4","2"} gives five objects, the
        // first being Rpals_Level 1, Rpals_Gold 10, Rpals_Money 0.
        List<JSONObject> list = new ArrayList<>();
        if (getWay == 1) {
            for (int i = 0; i < 5; i++) {
                if (TextUtils.isEmpty(lvs[i])) {
                    ToastManager.showToast("请先把领奖设置填写完整");
                    showSettingDialog();
                    return;
                } else {
                    Map<String, Object> levelItem = new HashMap<>();
                    levelItem.put("Rpals_Level", i + 1);
                    if (scissionWay == 1) {
                        levelItem.put("Rpals_Gold", Integer.parseInt(lvs[i]));
                        levelItem.put("Rpals_Money", 0);
                    } else {
                        levelItem.put("Rpals_Gold", 0);
                        levelItem.put("Rpals_Money", Double.parseDouble(lvs[i]));
                    }
                    JSONObject jo = new JSONObject(levelItem);
                    list.add(jo);
                }
            }
        }
        map.put("levelSet", new JSONArray(list));
        JSONObject jsonObject = new JSONObject(map);
        // The waiting dialog cannot be cancelled and is handed to both the response and the error
        // listener; this request goes on the long-timeout queue, not the normal one.
        WaitingDialog waitingDialog = new WaitingDialog(this);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.RedPacketActivity_Create, jsonObject, new
                        AddHongbaoResponseListener(this, waitingDialog),
                new VolleyErrorListener(this, waitingDialog));
        MyApplication.addLongTimeOutRequestQueue(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_liebianhongbao_add_layout);
        initView();
        // step is already 1 from its field initializer, so the first panel is shown.
        setStep();
        getYuE();
        // The list for the category popup is built here, before any click can open the popup.
        lv_brand = new ListView(getBaseContext());
        adapter = new PhoneListAdapter(this, this, popList);
        lv_brand.setAdapter(adapter);
        lv_brand.setOnItemClickListener(onItemClickListener);

        startTime = Calendar.getInstance();
        startTime.set(Calendar.SECOND, 0);
        endTime = Calendar.getInstance();
        // 86400000 ms is one day, so the end is 604,800,000 ms, seven days, after the start; this
        // product still fits in an int.
        endTime.setTimeInMillis(startTime.getTimeInMillis() + 86400000 * 7);
        et_date_start.setText(CalendarDatePickerDialog.clanderTodatetime(startTime, "yyyy/MM/dd"));
        et_date_end.setText(CalendarDatePickerDialog.clanderTodatetime(endTime, "yyyy/MM/dd"));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press goes to the previous step while step is above 1 and returns true to consume
        // the event. Only on step 1 does it reach the default handling, which closes the screen.
        boolean isDispatch = true;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && step > 1) {
                step = step - 1;
                setStep();
            } else {
                isDispatch = super.dispatchKeyEvent(event);
            }
        } else {
            isDispatch = super.dispatchKeyEvent(event);
        }
        return isDispatch;
    }

    private int step = 1;

    /**
     * Sends two token-only POSTs on the normal queue, one for the gold-coin balance and one for
     * the shop balance, each with its own response listener. Called on create and whenever a
     * screen started with code 2748 returns.
     */
    public void getYuE() {
        Map<String, Object> map = new HashMap<>();
        //        token	String	登陆凭证
        map.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetShopJinBiBalance, jsonObject, new
                BalanceResponseListener2(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
        //-------------查询余额-----------------------
        Map<String, Object> map2 = new HashMap<>();
        //        token	String	登陆凭证
        map2.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObject2 = new JSONObject(map2);
        JsonObjectRequest jsonRequest2 = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetShopBalance, jsonObject2,
                new BalanceDisplayResponseListener(
                        this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the result code, so balances are refreshed even when the top-up screen
        // returns without RESULT_OK.
        if (requestCode == 2748) {
            //从企业财务--金币充值界面--或者--企业财务--现金充值界面  返回的  刷新 查询余额
            getYuE();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: // 调用系统相册-选择图片
                    if (data != null) {
                        // The picked image URI goes to PhotoUtils.doPhotoCute with size 500.
                        PhotoUtils.doPhotoCute(this, data.getData(), 500);
                    }
                    break;
                case 3: // 相册剪切完成
                    if (data != null) {
                        if (iv_news != null) {
                            // The crop result may hold the bitmap in its extras under 'data' or
                            // only a URI, in which case the file behind the URI is decoded. With
                            // neither, a failure toast is shown and the previous image stays.
                            if (data.getExtras() != null && data.getExtras().get("data") != null) {
                                bmp = (Bitmap) data.getExtras().get("data");
                            } else if (data.getData() != null) {
                                bmp = BitmapFactory.decodeFile(PhotoUtils.getRealFileUri(this, data.getData()).getPath());
                            } else {
                                ToastManager.showToast("编辑失败");
                                return;
                            }
                            if (bmp != null) {
                                iv_news.setImageBitmap(bmp);
                            }
                        } else {
                            return;
                        }
                    } else {
                        ToastManager.showToast("LOGO编辑失败");
                    }
                    break;
                // 257 is also the code used for the camera permission; here it is the camera
                // result, and the photo in PhotoUtils.tempFile is sent to the cropper.
                case 257:
                    PhotoUtils.doPhotoCute(this, Uri.fromFile(PhotoUtils.tempFile), 500);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One switch serves both radio groups. Cash shows the pickup-condition row and allows
        // decimal amounts; gold hides it and allows whole numbers only. The fixed pickup button is
        // handled in onClick, so clicking it reopens the settings dialog even when it is already
        // checked.
        switch (checkedId) {
            case R.id.rb_xianjinliebian:
                ll_lingqu_fangshi.setVisibility(View.VISIBLE);
                setting_str = "现金";
                scissionWay = 2;
                et_liebianjine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case R.id.rb_jinbiliebian:
                ll_lingqu_fangshi.setVisibility(View.GONE);
                setting_str = "金币";
                scissionWay = 1;
                et_liebianjine.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.rb_suijilingqu:
                getWay = 2;
                break;
        }
        setHintText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                WXBindingHintDialog.dismiss();
                break;
            case R.id.btn_ok:
                // When FastClickGuard.isFastClick(500) returns true, the tap does nothing.
                if (!FastClickGuard.isFastClick(500)) {
                    if (step < 3) {
                        toNextStep();
                    } else {
                        // With the follow box ticked, isBinding decides: -1 starts
                        // checkIsBindingWX(true), 0 shows the binding hint and 1 saves. An
                        // unticked box saves directly.
                        if (cb_agr.isChecked()) {
                            if (isBinding == -1) {
                                checkIsBindingWX(true);
                            } else if (isBinding == 0) {
                                showWXBindingHintDialog();
                            } else if (isBinding == 1) {
                                toSava();
                            }
                        } else {
                            toSava();
                        }
                    }
                }
                break;
            case R.id.tv_to_detail:
                startActivity(new Intent(this, GongZhong_Answer_Activity.class));
                break;
            case R.id.tv_to_gongzhonghao:
                startActivity(new Intent(this, Activity_GongZhongHao.class));
                break;
            case R.id.tv_ok:
                // Confirms the level dialog by copying all five fields into lvs, empty ones
                // included, which the later checks reject.
                lvs[0] = et_lv_1.getText().toString();
                lvs[1] = et_lv_2.getText().toString();
                lvs[2] = et_lv_3.getText().toString();
                lvs[3] = et_lv_4.getText().toString();
                lvs[4] = et_lv_5.getText().toString();
                customDialog.dismiss();
                break;
            case R.id.tv_cacel:
                customDialog.dismiss();
                break;
            case R.id.et_fenlei://分类
            {
                popList.clear();
                popList.add("无");
                popList.add("转发到帐");
                showPopup(v);
            }
            break;
            case R.id.tv_to_chongzhi://去充值
                // Opens the top-up screen for the split type with code 2748, so onActivityResult
                // refreshes balances; with no type chosen, nothing opens but the dialog still
                // closes.
                if (scissionWay == 1) {
                    startActivityForResult(new Intent(this, Activity_Jinbiyewu.class), 2748);
                } else if (scissionWay == 2) {
                    startActivityForResult(new Intent(this, Activity_StoreMain_Caiwu.class), 2748);
                }
                insufDialog.dismiss();
                break;
            case R.id.rb_gudinglingqu:
                getWay = 1;
                showSettingDialog();
                setHintText();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.et_date_start:
                // Both date fields share one picker, created with startTime on first use; setTime
                // is given the calendar to edit and a 'start' or 'end' tag.
                if (timePickerDialog == null) {
                    timePickerDialog = new TimePickerDialog(getContext(), startTime, onTimePickerPostListener);
                }
                timePickerDialog.setTime(startTime, "start").show();
                break;
            case R.id.et_date_end:

                if (timePickerDialog == null) {
                    timePickerDialog = new TimePickerDialog(getContext(), startTime, onTimePickerPostListener);
                }
                timePickerDialog.setTime(endTime, "end").show();

                break;
            case R.id.iv_news://广告图
                // The picture dialog opens here only when PermissionHelper.needPermission returns
                // false; otherwise the success handler for request code 4 opens it.
                if (!PermissionHelper.needPermission(this, 4, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //判断读取图片的权限
                    dialog.show();
                }
                break;
            case R.id.tv_fangqi:
                finish();
                break;
        }
    }

    /**
     * Returns the activity itself, used as the context for the date picker.
     */
    private Activity getContext() {
        return this;
    }

    /**
     * 查询是否已绑定微信
     */
    final void checkIsBindingWX(boolean isRrproduce) {
        // Posts tokenType 2 and the token to the IsBindingWX endpoint and passes isRrproduce on to
        // the response listener.
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", 2);
        map.put("token", UserAccount.getInstance().getToken());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.IsBindingWX, new JSONObject(map),
                new WxBindingCheckListener(this, isRrproduce), new VolleyErrorListener
                (this));
        MyApplication.getmQueue().add(jsonRequest);
    }

    //先授权，后弹框
    @RequestPermission(requestCode = 257)
    public void PermissionFail() {
        ToastManager.showToast("打开相机权限已被禁用，请到<设置>里把权限打开");
    }

    @RequestPermission(requestCode = 4)
    public void PermissionFail_0() {
        ToastManager.showToast("读取图片权限已被禁用，请到<设置>里把权限打开");
    }

    @RequestCallback(requestCode = 257)
    public void PermissionSuccess() {
        //调用系统相机
        PhotoUtils.doTakePhoto(this);
    }

    @RequestCallback(requestCode = 4)
    public void PermissionSuccess_0() {
        dialog.show();
    }

    /**
     * 让请求码委托给PermissionHelper进行转发.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Created by the first click on a date field and reused for both fields.
     */
    public TimePickerDialog timePickerDialog;
    TimeSelectListener onTimePickerPostListener = new DatePickerCallback(this);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that no child view consumed hides the soft keyboard when a focused view
        // exists; default handling runs afterward.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏软键盘
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Read by onClick when saving with the follow box ticked: -1 starts a binding check, 0 shows
     * the binding hint dialog and 1 lets the save go ahead. It starts at -1, so the first such
     * save always checks first.
     */
    short isBinding = -1;
}
