/*
 * Shows a signed-in member's personal center: a header with name, avatar, counts and rank, and a
 * grid of sixteen menu cells built from the parallel arrays menuTitles and menuIcons. onCreateView
 * inflates and wires the layout once, and onResume, when a token is stored, updates the unread
 * badge and calls downData. downData posts the token to the member-info endpoint with a
 * UserInfoResponseListener given this fragment, and refrashUiThread renders the fields of bean and
 * rebuilds the grid. Avatar changes go from a choose dialog through PhotoUtils cropping and
 * onActivityResult to uploadAvatar, and parseAvatarJson shows the server answer. Grid positions
 * and header click ids map to activities or to further requests.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Complain_Activity;
import com.example.mtw.activity.Helper_Activity;
import com.example.mtw.activity.MessageActivity;
import com.example.mtw.activity.SettingActivity;
import com.example.mtw.adapter.LoginAfterAdapter;
import com.example.mtw.bean.UserInfo;
import com.example.mtw.customview.CircleImageView;
import com.example.mtw.customview.SelfGridView;
import com.example.mtw.customview.dialog.AvatarChooseDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.myStore.activity.Activity_Register_Info;
import com.example.mtw.zxing.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: Login_After_Fragment
 * @Description: (登录后的PersonFragment)
 *
 */
public class Login_After_Fragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Inflated once and kept across view recreations; onCreateView returns the same instance and
     * onDestroyView detaches it.
     */
    private View view;

    private TextView tv_news_count, tv_username, tv_nextlinecout,
            tv_yongjincout, tv_jinbicout, tv_member, tv_nicheng, tv_phone;
    private SelfGridView gv_gerencenter;

    private CircleImageView cv_choosecpicture;
    private ImageView iv_gotoright;

    private LoginAfterAdapter adapter;

    /**
     * Index order here defines the grid positions handled in onItemClick, so entries must stay
     * aligned with menuIcons and with those case numbers. The last entry starts as the code-3
     * label and is overwritten from the store state in refrashUiThread.
     */
    private String[] menuTitles = {"账户余额", "我的金币", "我的订单", "商品收藏", "下线统计",
            "我的上线", "我的二维码", "密码管理", "地址管理", "优惠券", "中奖记录", "我的红包", "反馈投诉",
            "一指帮助", "一指公益",
            getstoreCheckState(3)
    };
    /**
     * Must have at least as many entries as menuTitles, because both fill loops read menuIcons[i]
     * for every title index.
     */
    private int[] menuIcons = {R.mipmap.account_balance_after,
            R.mipmap.gold_record_after, R.mipmap.my_order_after,
            R.mipmap.commodity_collection_after,
            R.mipmap.underground_list_after, R.mipmap.my_upground_after,
            R.mipmap.my_zixing_after, R.mipmap.password_management_after,
            R.mipmap.address_management_after, R.mipmap.coupon_after,
            R.mipmap.winning_record_after, R.mipmap.my_red_packer_after,
            R.mipmap.feedback_after, R.mipmap.help_after,
            R.mipmap.commonweal_after,
            R.mipmap.store_after
    };
    /**
     * Request code used when opening PersonInfoActivity; a result code of 1 for it triggers a
     * reload of member info.
     */
    private final int REQUEST_CODE_FOR_UPDATE_PERSON_INFO = 272;
    /**
     * Raw list of single-entry maps (title to icon id) shared with the adapter; it is cleared and
     * refilled in place so the adapter keeps seeing the same list object.
     */
    private List dataList = new ArrayList();

    /**
     * Null until member info has been loaded; click paths that need the store id or profile check
     * it first.
     */
    UserInfo bean;

    /**
     * @Title: parseAvatarJson
     * @Description: TODO(解析修改结果并更新UI)
     */
    final void parseAvatarJson(String json, Bitmap bitmap) {
        // A status of 0 means success: the avatar view loads res.Url with the default logo as
        // placeholder and error image; any other status shows the server's mes text. A missing or
        // non-integer status throws JSONException, which is only printed, so no toast appears.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                ToastManager.showToast("头像修改成功！");
                JSONObject jsonObject2 = jsonObject.optJSONObject("res");
                MyApplication.setImage(jsonObject2.optString("Url"), cv_choosecpicture, R.mipmap.personal_logos,
                        R.mipmap.personal_logos);
            } else {
                ToastManager.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private AvatarChooseDialog avatarChooseDialog;
    String imgFormat = ".jpg";

    final void Toastmsg(String msg) {
        ToastManager.showToast(msg);
    }

    /**
     * Maps a store check state to the label of the last grid cell: 1 and 2 give the manage label,
     * 3 and any unlisted code give the open-store label, and 0 depends on bean, e.g. code 0 with a
     * store id of 12 gives the manage label while a store id of 0 gives the open-store label.
     */
    private String getstoreCheckState(int stateCode) {
        String checkState = "我要开店";
        switch (stateCode) {
            case 0:
                checkState = bean == null ? "我要开店" : bean.getStoreId() == 0 ? "我要开店" : "我要管理";
                break;
            case 1:
                checkState = "我要管理";
                break;
            case 2:
                checkState = "我要管理";
                break;
            case 3:
                checkState = "我要开店";
                break;
        }
        return checkState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the RESULT_OK test because RESULT_OK is -1, so a result code of 1 would
        // never reach the switch below.
        if (requestCode == REQUEST_CODE_FOR_UPDATE_PERSON_INFO && resultCode == 1) {
            downData();
        }
        // Image results: code 2 crops the returned Uri, code 257 crops PhotoUtils.tempFile, and
        // code 3 is the crop result that gets uploaded.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        PhotoUtils.doPhotoCute(Login_After_Fragment.this, data.getData());
                    }
                    break;
                case 257:
                    PhotoUtils.doPhotoCute(Login_After_Fragment.this,
                            Uri.fromFile(PhotoUtils.tempFile));
                    break;
                // The cropped image may come back as a bitmap in the extras under data, or only as
                // a Uri that is resolved to a file path and decoded from disk.
                case 3:
                    // 判断返回数据是在SD中还是数据库中，有可能返回多媒体库中的URI
                    if (data == null) {
                        ToastManager.showToast("头像编辑失败");
                    } else if (data.getExtras() != null && data.getExtras().get("data") != null) {
                        upLoadImage((Bitmap) data.getExtras().get("data"));
                    } else if (data.getData() != null) {
                        String realUri = PhotoUtils.getRealFileUri(getActivity(),
                                data.getData()).getPath();
                        upLoadImage(BitmapFactory.decodeFile(realUri));
                    } else {
                        ToastManager.showToast("编辑失败");
                    }
                    break;
                default:
                    break;
            }
            // The superclass only receives results whose code is RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @Title: upLoadImage
     * @Description: TODO(上传服务器)
     */
    private void upLoadImage(Bitmap bitmap) {
        // Plain delegate so every crop outcome goes through uploadAvatar.
        uploadAvatar(bitmap);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position equals the index in menuTitles, so reordering that array changes which action
        // each cell triggers.
        switch (position) {
            case 0:
                // Fetches account info with the token formatted into the URL and hands the
                // response to BalanceResponseListener; no waiting dialog is shown for this
                // request.
                String url_ = String.format(ServerUrls.GetPersonInfo_Url, AppPrefs.getToken(getActivity()));
                StringRequest stringRequest_ = new StringRequest(url_,
                        new BalanceResponseListener(this),
                        new VolleyErrorListener(getActivity()));
                MyApplication.getmQueue().add(stringRequest_);
                break;
            case 1:
                // The gold screen needs the store id as shopId, so the tap is ignored until bean
                // is loaded.
                if (bean != null) {
                    startActivity(new Intent(getActivity(), MyGold_Activity.class).putExtra("shopId", bean.getStoreId()));
                }
                break;
            case 2:
                startActivity(new Intent(getActivity(), Order_Activity.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), Collection_Activity.class));
                break;

            case 4:
                startActivity(new Intent(getActivity(), XiaXianList_Activity.class));
                break;
            case 5:
                // Posts token and tokenType 1 to the member-by-token endpoint; the WaitingDialog
                // receives the request before show and is also passed to both listeners.
                Map<String, Object> _parmes = new HashMap<>();
                _parmes.put("token", AppPrefs.getToken(getActivity()));
                _parmes.put("tokenType", 1);
                WaitingDialog waitingDialog = new WaitingDialog(getActivity());
                waitingDialog.setRequest(new JsonObjectRequest(Method.POST, ServerUrls.MemberLevelRelationship_GetMemberByToken,
                        new JSONObject(_parmes),
                        new DeviceLoginStatusListener(this, waitingDialog),
                        new VolleyErrorListener(getActivity(), waitingDialog)))
                        .show();
                break;
            case 6:
                startActivity(new Intent(getActivity(),
                        MyErweima_Activity.class)
                        .putExtra("tokenType", "1")
                        .putExtra("token", AppPrefs.getToken(getActivity())));
                break;
            case 7:
                startActivity(new Intent(getActivity(),
                        PasswordManager_Activity.class));
                break;
            case 8:
                startActivity(new Intent(getActivity(),
                        AddressManager_Activity.class));
                break;
            case 9:
                startActivity(new Intent(getActivity(), Youhuiquan_Activity.class));
                break;
            case 10:
                startActivity(new Intent(getActivity(), ZhongJiangRecord_Activity.class));
                break;
            case 11:
                startActivity(new Intent(getActivity(), Hongbao_Activity.class));
                break;
            case 12:
                startActivity(new Intent(getActivity(), Complain_Activity.class));
                break;
            case 13:
                startActivity(new Intent(getActivity(), Helper_Activity.class));
                break;
            case 14:
                Toastmsg("功能暂没开放,敬请期待");
                break;
            case 15:
                // Store cell: with no bean nothing happens; a store id of 0 opens registration
                // with no extras; otherwise check state 0 shows a pending toast, 1 logs in by
                // token plus the JPush registration id, and any other state reopens registration
                // with the token.
                if (bean != null) {
                    int storeCheckState = bean.getStoreCheckState();
                    if (bean.getStoreId() != 0) {
                        if (storeCheckState == 0) {
                            Toastmsg("资料审核中，请耐心等待");
                        } else if (storeCheckState == 1) {
                            // Not cancelable, so the user cannot dismiss the dialog while the
                            // login request is pending.
                            WaitingDialog pleaseWaitDialog = new WaitingDialog(getActivity());
                            pleaseWaitDialog.setCancelable(false);
                            Map<String, Object> parms = new HashMap<>();
                            parms.put("token", AppPrefs.getToken(getActivity()));
                            parms.put("deviceId", JPushInterface.getRegistrationID(getActivity()));
                            JSONObject jsonObject = new JSONObject(parms);
                            pleaseWaitDialog.setRequest(new JsonObjectRequest(Method.POST, ApiEndpoints.LoginByToken, jsonObject, new StoreAccountListener(this, pleaseWaitDialog), new VolleyErrorListener(getActivity(), pleaseWaitDialog))).show();

                        } else {
                            HashMap<String, Object> parmes = new HashMap<>();
                            parmes.put("token", AppPrefs.getToken(getActivity()));
                            parmes.put("tokenType", 1);
                            // The HashMap itself is passed as a Serializable extra under the key
                            // token, e.g. store id 12 with state 2 lands here.
                            startActivity(new Intent(getActivity(), Activity_Register_Info.class).putExtra("token", parmes));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), Activity_Register_Info.class));
                    }

                }
                break;
        }

    }

    /**
     * Binds views and click targets and fills the grid with the initial titles; the grid's item
     * listener is only set later in refrashUiThread, so cell taps do nothing before member info is
     * rendered.
     */
    private void initView(View view) {
        tv_news_count = (TextView) view.findViewById(R.id.tv_news_count);
        tv_username = (TextView) view.findViewById(R.id.tv_username);
        tv_nextlinecout = (TextView) view.findViewById(R.id.tv_nextlinecout);
        tv_yongjincout = (TextView) view.findViewById(R.id.tv_yongjincout);
        tv_jinbicout = (TextView) view.findViewById(R.id.tv_jinbicout);
        tv_member = (TextView) view.findViewById(R.id.tv_member);
        tv_nicheng = (TextView) view.findViewById(R.id.tv_nicheng);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        iv_gotoright = (ImageView) view.findViewById(R.id.iv_gotoright);
        cv_choosecpicture = (CircleImageView) view
                .findViewById(R.id.cv_choosecpicture);
        cv_choosecpicture.setOnClickListener(this);
        iv_gotoright.setOnClickListener(this);

        gv_gerencenter = (SelfGridView) view.findViewById(R.id.gv_gerencenter);
        /* 消息 */
        view.findViewById(R.id.fl_personal_ToMessage).setOnClickListener(this);
        /* 二维码 */
        view.findViewById(R.id.iv_scan).setOnClickListener(this);
        /* 设置 */
        view.findViewById(R.id.lv_setting).setOnClickListener(this);
        /* 我的资料 */
        view.findViewById(R.id.ll_toMyMaterial).setOnClickListener(this);
        /* 金币 */
        view.findViewById(R.id.ll_ToJinbi).setOnClickListener(this);
        /* 下线统计 */
        view.findViewById(R.id.ll_ToXiaxian).setOnClickListener(this);
        /*佣金记录*/
        view.findViewById(R.id.ll_ToYongjinRecord).setOnClickListener(this);

        // Each entry is one map of title to icon, e.g. index 0 pairs the first title with
        // account_balance_after.
        for (int i = 0; i < menuTitles.length; i++) {
            Map<String, Integer> map = new LinkedHashMap<>();
            map.put(menuTitles[i], menuIcons[i]);
            dataList.add(map);
        }
        adapter = new LoginAfterAdapter(getActivity(), dataList);
        gv_gerencenter.setAdapter(adapter);
    }

    /**
     * @Title: downData
     * @Description: 请求会员信息
     */
    private void downData() {
        // Body comes from TokenParams.PMap; the dialog is shown while the request runs and is
        // handed to both listeners.
        WaitingDialog waitingDialog = new WaitingDialog(getActivity());
        waitingDialog.setRequest(new JsonObjectRequest(Method.POST, ServerUrls.GetMemberInfo_Url, new JSONObject(TokenParams.PMap()),
                new UserInfoResponseListener(this, waitingDialog),
                new VolleyErrorListener(getActivity(), waitingDialog))).show();
    }

    /**
     * @Title: refrashUiThread
     * @Description: 用会员信息刷新界面
     */
    final void refrashUiThread() {
        // Precondition: bean must be non-null, since its getters are read directly; setting the
        // listener again on each refresh replaces the previous one.
        gv_gerencenter.setOnItemClickListener(this);
        tv_username.setText(bean.getName());
        tv_nicheng.setText("昵称：" + bean.getNickName());
        tv_phone.setText(bean.getMobile());
        MyApplication.setImage(bean.getAvatar(), cv_choosecpicture, R.mipmap.personal_logos, R.mipmap.personal_logos);
        tv_jinbicout.setText(bean.getGoldCount() + "");
        tv_yongjincout.setText(bean.getRewardMoney() + "");
        tv_nextlinecout.setText(bean.getDirectlyChildCount() + "");
        whichlv(bean.getRank());
        // The grid is cleared and rebuilt so the last cell picks up the new store label, e.g. a
        // state of 1 turns it into the manage label.
        dataList.clear();
        menuTitles[menuTitles.length - 1] = getstoreCheckState(bean
                .getStoreCheckState());

        for (int i = 0; i < menuTitles.length; i++) {
            Map<String, Integer> map = new LinkedHashMap<>();
            map.put(menuTitles[i], menuIcons[i]);
            dataList.add(map);
        }
        // Same list object as given to the adapter in initView, so notifying is enough to redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * @param i
     * @Title: whichlv
     * @Description: TODO(显示那一级别)
     */
    private void whichlv(String i) {
        // getResources needs the fragment attached to an activity, so nothing is drawn if the
        // response arrives after detaching. Unknown rank strings fall back to the silver label and
        // icon.
        if (isAdded()) {
            Drawable drawable;
            if (i.equals("银卡会员")) {
                tv_member.setText(" 银卡会员");
                drawable = getResources().getDrawable(R.mipmap.personal_silverlymember);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_member.setCompoundDrawables(drawable, null, null, null);
            } else if (i.equals("金卡会员")) {
                tv_member.setText(" 金卡会员");
                drawable = getResources().getDrawable(R.mipmap.personal_glodenmember);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_member.setCompoundDrawables(drawable, null, null, null);
            } else if (i.equals("至尊卡会员")) {
                tv_member.setText(" 至尊卡会员");
                drawable = getResources().getDrawable(R.mipmap.personal_extrememember);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_member.setCompoundDrawables(drawable, null, null, null);
            } else if (i.equals("砖石卡会员")) {
                tv_member.setText(" 砖石卡会员");
                drawable = getResources().getDrawable(R.mipmap.personal_masonrymember);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_member.setCompoundDrawables(drawable, null, null, null);
            } else {
                tv_member.setText(" 银卡会员");
                drawable = getResources().getDrawable(R.mipmap.personal_silverlymember);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_member.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored token means no signed-in member, so neither the badge nor member info is
        // refreshed.
        if (!"".equals(AppPrefs.getToken(getActivity()))) {
            List msgList = AppPrefs.getNewMsgIds();
            int msgCount;
            // Badge is hidden when there are no new message ids and otherwise capped, e.g. 7 ids
            // show 7 while 120 show 99+.
            if (msgList.size() < 1) {
                tv_news_count.setVisibility(View.GONE);
            } else {
                tv_news_count.setVisibility(View.VISIBLE);
                msgCount = msgList.size();
                String count = msgCount > 99 ? "99+" : msgCount + "";
                tv_news_count.setText(count);
            }
            // Member info is reloaded on every resume, refreshing bean and the whole header.
            downData();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps within 600 ms of the previous one are dropped.
        if (FastClickGuard.isFastClick(600)) {
            return;
        }
        // Cases that start nothing or start their own activity return early; the rest set up this
        // intent for the call at the end.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.cv_choosecpicture:
                // Dialog and its listener are created on first use and then reused.
                if (avatarChooseDialog == null) {
                    avatarChooseDialog = new AvatarChooseDialog(getActivity());
                    avatarChooseDialog.setOnChooseWayClickListener(new AvatarChooseWayListener(this));
                }
                avatarChooseDialog.show();
                return;
            case R.id.lv_setting:
                intent.setClass(getActivity(), SettingActivity.class);
                break;
            case R.id.fl_personal_ToMessage:
                intent.setClass(getActivity(), MessageActivity.class);
                break;
            case R.id.iv_scan:
                intent.setClass(getActivity(), MipcaActivityCapture.class);
                break;
            case R.id.iv_gotoright:
                intent.setClass(getActivity(), PersonInfoActivity.class);
                // Opened for a result so a change made there can trigger downData through
                // onActivityResult.
                if (bean != null) {
                    startActivityForResult(intent, REQUEST_CODE_FOR_UPDATE_PERSON_INFO);
                }
                return;
            case R.id.ll_toMyMaterial:
                // 我的资料 shows the address count of the account info, fetched first.
                MyApplication.getmQueue().add(new StringRequest(String.format(ServerUrls.GetPersonInfo_Url,
                        AppPrefs.getToken(getActivity())), new MyMaterialInfoListener(this),
                        new VolleyErrorListener(getActivity())));
                return;
            case R.id.ll_ToXiaxian:
                intent = new Intent(getActivity(), XiaXianList_Activity.class);
                break;
            case R.id.ll_ToYongjinRecord:
                intent = new Intent(getActivity(), YongJinJiLu_Activity.class);
                break;
            case R.id.ll_ToJinbi:
                // Same rule as grid position 1: the gold screen needs bean's store id.
                if (bean != null) {
                    intent = new Intent(getActivity(), MyGold_Activity.class).putExtra("shopId", bean.getStoreId());
                } else {
                    return;
                }
                break;
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null root, so the root layout's own layout params are not applied
        // against a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.personal_loginafter_activitys, null);
            initView(view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view must leave its old parent before onCreateView returns it again, since
        // adding a view that still has a parent throws.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The request is built with this fragment and the bitmap, and the success listener also gets
     * the bitmap and the dialog, which is shown while the upload runs.
     */
    public void uploadAvatar(Bitmap bitmap) {
        WaitingDialog waitingDialog = new WaitingDialog(getActivity());
        AvatarUploadRequest request = new AvatarUploadRequest(this, Method.POST, ServerUrls.UplogPic, new AvatarUploadListener(this, waitingDialog, bitmap), new VolleyErrorListener(getActivity(), waitingDialog), bitmap);
        waitingDialog.setRequest(request).show();
    }
}
