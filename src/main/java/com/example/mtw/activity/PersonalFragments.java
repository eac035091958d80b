/*
 * Shows the personal-center screen as a fragment. The layout is inflated once and kept in view.
 * initView registers this fragment as the click listener for each tappable row, and onClick maps
 * the tapped view's id to the activity to start. Most entries open the person LoginActivity, some
 * with a type extra of 2. Settings, register, help, the nearby screen, the scanner and the
 * store-joining login open their own activities. onDestroyView detaches the cached view from its
 * parent so the same view can be returned again by the next onCreateView.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.zxing.MipcaActivityCapture;

public class PersonalFragments extends Fragment implements View.OnClickListener {

    /**
     * Root view kept across view destroy and recreate cycles; onCreateView inflates only while it
     * is null, so initView runs once per fragment instance.
     */
    private View view;

    private TextView btn_register;
    private ImageView iv_personal_ToMessage;

    private RelativeLayout re_wizarpage;//向导层.
    private TextView p_login_tv;//免费登录.

    private ImageView person_setting;//设置.

    private SharedPreferences sp;

    /**
     * Looks up widgets in the freshly inflated layout and sets this fragment as their click
     * listener; onClick can only react to views registered here.
     */
    private void initView(View view){

        //向导层.
        re_wizarpage = (RelativeLayout) view.findViewById(R.id.WizardPage);

        //直接去登录页面.
        p_login_tv = (TextView) view.findViewById(R.id.p_login_tv);
        // Both this free-login text and the avatar open login with type 2; the message icon opens
        // it with no extra.
        p_login_tv.setOnClickListener(this);

        //去注册页面.
        btn_register=(TextView)view.findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);

        //使用帮助.
        view.findViewById(R.id.ll_teachhowtouse).setOnClickListener(this);

        //人的设置页面
        person_setting = (ImageView) view.findViewById(R.id.person_setting);
        person_setting.setOnClickListener(this);

        //信息.
        iv_personal_ToMessage=(ImageView)view.findViewById(R.id.iv_personal_ToMessage);
        iv_personal_ToMessage.setOnClickListener(this);

        view.findViewById(R.id.ll_sb).setOnClickListener(this);
        //扫一扫的条形二维码.
        view.findViewById(R.id.ll_toScanCode).setOnClickListener(this);
        //我要加盟.
        view.findViewById(R.id.ll_store_ruzhu).setOnClickListener(this);
        //选择头像
        view.findViewById(R.id.cv_choosecpicture).setOnClickListener(this);
        //金币收益明细，
        view.findViewById(R.id.ll_jinbiRecord).setOnClickListener(this);

        //未评价.
        view.findViewById(R.id.ll_weipingjia).setOnClickListener(this);
        //未收货.
        view.findViewById(R.id.ll_weishouhuo).setOnClickListener(this);
        //账户余额.
        view.findViewById(R.id.rl_zhanghu).setOnClickListener(this);
        //未付款
        view.findViewById(R.id.ll_weifukuan).setOnClickListener(this);
        //资料
        view.findViewById(R.id.rl_ziliao).setOnClickListener(this);
        //售后
        view.findViewById(R.id.ll_shouhou).setOnClickListener(this);
        //全部订单
        view.findViewById(R.id.ll_order).setOnClickListener(this);

        //意见反馈
        view.findViewById(R.id.rl_Fankui).setOnClickListener(this);

    }


    /**
     * Dispatches on the clicked view's id; each case builds an explicit Intent from the host
     * activity and starts it, and ids without a case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;



        switch (v.getId()) {

            //选择头像
            case R.id.cv_choosecpicture:
                // Avatar selection goes through login with the same type 2 extra that the
                // free-login text sends.
                intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;

            //去登录页面.
            case R.id.iv_personal_ToMessage:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;

            //点击进入个人设置页面
            case R.id.person_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.p_login_tv:
                intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;

            //去注册页面。
            case R.id.btn_register:

                intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_sb:
                startActivity(new Intent(getActivity(),Beside_Activity.class));
                break;

            //收益记录（金币记录）
            case R.id.ll_jinbiRecord:
                // Gold-coin records, every order-status row, balance, profile and feedback all
                // open LoginActivity without any extra.
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_toScanCode:

                startActivity(new Intent(getActivity(),MipcaActivityCapture.class));//条形码的扫描。
                break;

            case R.id.ll_order://全部订单
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_weifukuan://未付款.
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;

            /**************订单类型***************/
            case R.id.ll_weishouhuo://未收货
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_weipingjia://未评价
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shouhou://售后

                intent = new Intent(getActivity(),LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_zhanghu://账户余额
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_ziliao://资料.
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;


            //我要加盟.
            case R.id.ll_store_ruzhu:
                // This LoginActivity comes from the myStore package, not the person LoginActivity
                // imported at the top.
                startActivity(new Intent(getActivity(),com.example.mtw.myStore.LoginActivity.class));
                break;

            //意见反馈
            case R.id.rl_Fankui:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_teachhowtouse:
                intent = new Intent(getActivity(), Helper_Activity.class);
                startActivity(intent);
                break;

            case R.id.rl_toRegister:
                startActivity(new Intent(getActivity(),RegisterActivity.class));//直接去注册页面.
                break;
            default:

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Later calls reuse the cached view, so widget lookups and listener registration are not
        // repeated.
        if (view == null) {

            // Inflated with a null root, so it is not attached here; the fragment framework adds
            // the returned view to the container.
            view = inflater.inflate(R.layout.layout_tests, null);

            initView(view);
        }
        return view;

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another container, so the cached view
        // is removed from its old parent before onCreateView hands it out again.
        if (view != null) {

            ((ViewGroup) view.getParent()).removeView(view);

        }
    }
}
