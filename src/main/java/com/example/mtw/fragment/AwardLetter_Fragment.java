/*
 * Shows a prize letter for a shake-draw result. onCreateView reads three fragment arguments: the
 * serialized draw log, a history flag and an int index called size. setTextDetail then fills the
 * views from them. Tapping the phone row dials the store phone, going through PermissionHelper
 * with request code 3. Tapping the letter either opens the win record screen, or shows the choice
 * overlay, stops shake listening and asks the user to confirm the prize. The host activity must be
 * a Shake_Gif_Acitivity, because onClick casts to it.
 */
package com.example.mtw.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.ZhongJiangRecord_Activity;
import com.example.mtw.bean.YaoJiangDrawLog_Bean;
import com.example.mtw.bean.YaoJiangDrawLog_Bean.PrizeDrawLogListEntity;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.ToastManager;

public class AwardLetter_Fragment extends Fragment implements View.OnClickListener {
    FrameLayout fl_choose;
    YaoJiangDrawLog_Bean yaoJiangDrawLog;
    /**
     * Index into the prize draw log list when historyPriza is set; the values 98 and 99 are also
     * checked in setTextDetail to switch the heading to the win-info text.
     */
    int size;
    private LinearLayout ll_letter;
    private TextView tv_yaozhongjidengjiang;
    private TextView tv_getawardaddress;
    private TextView tv_awardcallphone;
    private TextView tv_havemoretimes;
    /**
     * When true (and the log list is non-empty), the prize level comes from the log entry at index
     * size rather than from the current prize.
     */
    private boolean historyPriza;
    private String phone;
    /**
     * Prize level shown in the "won level N" line; it is chosen in setTextDetail.
     */
    private int lv;

    private View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.awardletter_fragment, null);
        tv_havemoretimes = (TextView) view.findViewById(R.id.tv_havemoretimes);
        tv_yaozhongjidengjiang = (TextView) view.findViewById(R.id.tv_yaozhongjidengjiang);
        tv_getawardaddress = (TextView) view.findViewById(R.id.tv_getawardaddress);
        tv_awardcallphone = (TextView) view.findViewById(R.id.tv_awardcallphone);
        fl_choose = (FrameLayout) view.findViewById(R.id.fl_choose);
        view.findViewById(R.id.ll_phone).setOnClickListener(this);
        ll_letter = (LinearLayout) view.findViewById(R.id.ll_letter);
        ll_letter.setOnClickListener(this);
        setTextDetail();
        return view;
    }

    private void setTextDetail() {
        // The log entry at index size is used only when the list is non-null, non-empty and
        // historyPriza is true, so size must then be a valid index. In every other case the level
        // comes from getPrize(), and the heading shows the remaining draw count.
        if (!((yaoJiangDrawLog.getPrizeDrawLogList() == null || yaoJiangDrawLog.getPrizeDrawLogList().size() == 0) || !this.historyPriza)) {
            lv = ((PrizeDrawLogListEntity) this.yaoJiangDrawLog.getPrizeDrawLogList().get(this.size)).getPrizeLv();
            this.tv_havemoretimes.setText("请选择奖品");
        } else {
            this.lv = this.yaoJiangDrawLog.getPrize().getLv();
            this.tv_havemoretimes.setText("提示还有" + this.yaoJiangDrawLog.getSurplusDrawTimes() + "次机会");
        }
        // Result state 3 locks the letter against clicks and replaces the heading: size 99 gives
        // the win-info text, any other size the congratulation text. The size 98 check below runs
        // last, so it overrides both earlier headings whatever the state is.
        if (this.yaoJiangDrawLog.getDrawResultState() == 3) {
            if (this.size == 99) {
                this.tv_havemoretimes.setText("中奖信息如下");
            } else {
                this.tv_havemoretimes.setText("恭喜您已经中奖");
            }
            this.ll_letter.setClickable(false);
        }
        if (this.size == 98) {
            this.tv_havemoretimes.setText("中奖信息如下");
            this.ll_letter.setClickable(false);
        }
        this.tv_yaozhongjidengjiang.setText("恭喜你摇中" + this.lv + "等奖");
        this.tv_getawardaddress.setText("请到" + this.yaoJiangDrawLog.getStoreName() + "领奖\n" + this.yaoJiangDrawLog.getPrizeAddress());
        // Kept in a field so takePhone can dial it later.
        this.phone = this.yaoJiangDrawLog.getStorePhone();
        this.tv_awardcallphone.setText(this.phone);
    }

    private void takePhone() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.phone));
        startActivity(intent);
    }

    /**
     * Bound to request code 3, the same code onClick passes to PermissionHelper; it only shows a
     * toast saying the call permission is disabled.
     */
    @RequestPermission(requestCode = 3)
    public void PermissionFail() {
        ToastManager.showToast("打电话权限已被禁用，请到<设置>里把权限打开");
    }

    /**
     * Also bound to request code 3; it dials the store phone through takePhone.
     */
    @RequestCallback(requestCode = 3)
    public void PermissionSuccess() {
        takePhone();
    }

    /**
     * INVISIBLE hides the heading but keeps its space in the layout.
     */
    public void choosebefore() {
        tv_havemoretimes.setVisibility(View.INVISIBLE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                // When needPermission returns false the number is dialed at once; otherwise
                // dialing is left to the request code 3 methods.
                if (!PermissionHelper.needPermission(this, 3, "android.permission.CALL_PHONE")) {
                    takePhone();
                    return;
                }
                return;
            case R.id.ll_letter:
                // If the host activity's close-click flag is set, the letter only opens the win
                // record screen.
                if (((Shake_Gif_Acitivity) getActivity()).getCloseClick()) {
                    startActivity(new Intent(getContext(), ZhongJiangRecord_Activity.class));
                    return;
                }
                // Otherwise the overlay is shown and shake detection is stopped before the dialog
                // appears. The dialog cannot be cancelled, and both button listeners receive this
                // fragment so they can act on the answer.
                fl_choose.setVisibility(View.VISIBLE);
                ((Shake_Gif_Acitivity) getActivity()).stopshakelistener();

                new AlertDialog.Builder(getContext()).setTitle("温馨提示").setCancelable(false).
                        setMessage("是否选择这项奖品？").
                        setPositiveButton("确定", new AwardLetterPrizeClickListener(AwardLetter_Fragment.this)).
                        setNegativeButton("取消", new NegativeClickListener(AwardLetter_Fragment.this)).create().
                        show();

                return;
            default:
                return;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold the draw log under "YaoJiangDrawLog"; a missing "historyPriza"
        // reads as false and a missing "Size" as 0.
        yaoJiangDrawLog = (YaoJiangDrawLog_Bean) getArguments().getSerializable("YaoJiangDrawLog");
        historyPriza = getArguments().getBoolean("historyPriza");
        size = getArguments().getInt("Size");
        return initView(inflater);
    }

    /**
     * Forwards runtime permission results to PermissionHelper, the same helper that made the
     * request in onClick.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
