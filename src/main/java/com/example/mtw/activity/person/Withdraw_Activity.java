/*
 * Lets the user withdraw account balance to an Alipay account or a bank card, and reset the
 * payment password along the way. onCreate loads all banks and the user's saved account over
 * Volley, and takes the starting balance from the "yue" intent extra. showCusDialog opens the
 * account form whose fields tixian reads, and showEditPswDialog supplies the password field that
 * tixian hashes, so both must have been shown before tixian runs. tixian signs the withdrawal
 * fields, DES-encrypts the signed JSON into a single "packet" and posts it. Password reset runs
 * showResetDialog, then sendAuthCode and parseJson, then CheckAuthCode, with replies handled by
 * listener classes that are given this activity.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SimpleTextAdapter;
import com.example.mtw.bean.BankInfo;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.bean.UserBankBean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Withdraw_Activity extends AppCompatActivity implements View.OnClickListener {
    private CustomLayoutDialog set_dialog;
    SingleButtonDialog singledialog;
    /**
     * Replaced in onCreate by the "yue" extra, so a missing extra leaves it null and
     * Double.parseDouble there throws.
     */
    private String balance = "0";

    List<BankInfo> allBank_list = new ArrayList<BankInfo>();//所有银行列表

    ResultListResponse bean = new ResultListResponse();
    UserBankBean UserBankbean = new UserBankBean();

    //页面添加的控件
    EditText et_withdrawCount;
    EditText et_password;
    TextView tv_rechargeAfter_Yue;
    LinearLayout ll_rechageAfter_hint;
    TextView tv_balanceHint;

    RadioButton rb_withdraw_Card;
    RadioButton rb_withdraw_Ali;//支付宝

    PopupWindow popupWindow;//银行开户行popWindow

    /**
     * Countdown for the send-code button. onClick makes a new one before each sendAuthCode call,
     * and parseJson stops it when a send fails.
     */
    AuthCodeTimer mc;

    /**
     * showCusDialog sets this to "2" for type 1 and to "1" for type 2, and tixian chooses which
     * form fields to read by it.
     */
    String cashOutWay = "1";
    /**
     * When true, tixian takes the bank name from the free-text field et_kaihuyinhangCus instead of
     * et_kaihuyinhang.
     */
    boolean isBankCus = false;

    /**
     * Filled by tixian from the form. bankName and accountBank are only refreshed on the bank-card
     * path, so an Alipay withdrawal sends whatever they held before, which is "" at first.
     */
    String card = "";
    String name = "";
    String bankName = "";
    String accountBank = "";
    /**
     * Field value that setPersonalBank sends under the "bankId" key.
     */
    int bankId;

    double count;//提现金额
    double yue;//账户余额

    /**
     * Needs showResetDialog to have assigned the form fields. Checks run in order: a code was
     * requested, the code is non-empty, both passwords are non-empty, they have at least 6
     * characters, and they match. The first failure only shows a toast, so "12345" typed twice
     * stops at the length check. On success it posts mobile, code and authCode_type to
     * ValidateCode, and PswCheckResponseListener receives the new password for the next step.
     */
    private void CheckAuthCode() {//检测验证码是否填写
        if (!isGetCode) {
            ToastManager.showToast("请先获取验证码");
        } else {
            String mobile = et_mobileMember.getText().toString().trim();
            String code = et_authCode.getText().toString().trim();
            String psw = et_psw.getText().toString().trim();
            String psw2 = et_psw2.getText().toString().trim();
            if ("".equals(code)) {
                MToast("请输入手机接收到的验证码");
            } else if ("".equals(psw) | "".equals(psw2)) {
                MToast("密码不能为空");
            } else if (psw.length() < 6) {
                ToastManager.showToast("密码最少设置6位");
            } else if (!psw.equals(psw2)) {
                MToast("两次密码不一样哦!");
            } else {

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("mobile", mobile);
                map.put("code", code);
                map.put("type", authCode_type);

                JsonObjectRequest requset = new JsonObjectRequest(Request.Method.POST,
                        ServerUrls.ValidateCode,
                        new JSONObject(map),
                        new PswCheckResponseListener(this, psw), new VolleyErrorListener(this));
                MyApplication.getmQueue().add(requset);
            }
        }

    }

    final void MToast(String content) {
        ToastManager.showToast(content);
    }

    /**
     * Sends the stored token; BankListResponseListener handles the reply. showCusDialog calls this
     * again while the bank list is still empty.
     */
    private void getBank() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", AppPrefs.getToken(this));
        JSONObject json = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.getAllBank,
                json,
                new BankListResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Fetches the user's saved payout account with tokenType "1"; the same JSON that is sent is
     * also given to UserBankResponseListener.
     */
    final void getUserBank() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", AppPrefs.getToken(this));
        map.put("tokenType", "1");
        JSONObject json = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.getUserBank,
                json,
                new UserBankResponseListener(this, json),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * WithdrawRequest is given this activity together with the method and the GetYue URL, and
     * BalanceResponseListener2 takes the reply.
     */
    final void getYue() {
        WithdrawRequest request = new WithdrawRequest(this,
                Request.Method.POST,
                ServerUrls.GetYue,
                new BalanceResponseListener2(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);

    }

    /**
     * Must run after initView, because it attaches the amount watcher and the two radio-button
     * listeners to views that initView looks up.
     */
    private void initMothod() {
        et_withdrawCount.addTextChangedListener(new WithdrawAmountWatcher(this));
        rb_withdraw_Card.setOnCheckedChangeListener(new CardCheckedListener(this));
        rb_withdraw_Ali.setOnCheckedChangeListener(new AliCheckedListener(this));
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("提现");

        findViewById(R.id.back).setOnClickListener(this);

        tv_balanceHint = (TextView) findViewById(R.id.tv_balanceHint);
        tv_rechargeAfter_Yue = (TextView) findViewById(R.id.tv_rechargeAfter_Yue);
        ll_rechageAfter_hint = (LinearLayout) findViewById(R.id.ll_rechageAfter_hint);
        et_withdrawCount = (EditText) findViewById(R.id.et_withdrawCount);

        rb_withdraw_Card = (RadioButton) findViewById(R.id.rb_withdraw_Card);
        rb_withdraw_Ali = (RadioButton) findViewById(R.id.rb_withdraw_Ali);
    }

    /**
     * Code type sent with auth-code requests. It starts at 5 and showResetDialog switches it to 4;
     * since it is private and set nowhere else, it stays 4 after that.
     */
    private int authCode_type = 5;

    /**
     * Handles the send-code reply. Code "00" sets isGetCode so that CheckAuthCode will proceed;
     * any other code, "01" to "03" or unknown, ends and cancels the countdown and shows the
     * server's msg. mc must already exist, and onClick creates it before sendAuthCode.
     */
    final void parseJson(JSONObject json) {
        String msg = json.optString("msg");
        String status = json.optString("code");
        if (status.equals("01")) {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (status.equals("02")) {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (status.equals("03")) {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (status.equals("00")) {
            isGetCode = true;
        } else {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        }
    }

    /**
     * The reply text is read from "mes". After it is shown the reset dialog closes; if parsing
     * fails, only the stack trace is printed and the dialog stays open.
     */
    final void parseSaveResultInfo(String s) {
        try {
            JSONObject json = new JSONObject(s);
            String msg = json.getString("mes");
            MToast(msg);
            set_dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts the token and the new password into the SavePayPsw_Url format string. Volley's
     * two-listener StringRequest constructor issues a GET, and SaveResultResponseListener takes
     * the reply.
     */
    final void savePsw(String newPsw) {
        String url = String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(Withdraw_Activity.this), newPsw);
        StringRequest request = new StringRequest(url,
                new SaveResultResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * While true, sendAuthCode does nothing, so a second code request cannot start while one is
     * pending.
     */
    boolean isSending = false;//是否在请求验证码
    /**
     * Set only by parseJson on code "00"; CheckAuthCode refuses to continue until then.
     */
    private boolean isGetCode = false;//是否已经取到验证码

    /**
     * Reads the phone field from the reset form and rejects numbers that PhoneUtil.isNotMobileNO
     * flags. It sets isSending and starts the countdown before posting mobile and authCode_type;
     * replies go to SendAuthCodeResponseListener and failures to WithdrawErrorListener.
     */
    private void sendAuthCode() {
        if (!isSending) {
            String phone = et_mobileMember.getText().toString().trim();
            if (PhoneUtil.isNotMobileNO(phone)) {
                ToastManager.showToast("请输入正确的手机号");
            } else {
                isSending = true;
                mc.start();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("mobile", phone);
                map.put("type", authCode_type);
                MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST,
                        ServerUrls.SendAuthCodeUrl,
                        new JSONObject(map),
                        new SendAuthCodeResponseListener(this),
                        new WithdrawErrorListener(this)));
            }
        }
    }

    /**
     * Posts the account details to getPersonalBank with the token, tokenType "1" and the bankId
     * field; PersonalBankListener handles the reply.
     */
    final void setPersonalBank(String accountNum, String accountBank, String accountType,
                               String bankName, int bankId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", AppPrefs.getToken(this));
        map.put("accountType", bankId + "");
        map.put("bankId", this.bankId + "");
        map.put("accountBank", accountBank);
        map.put("accountNum", accountType);
        map.put("accountName", accountNum);
        map.put("bankName", bankName);
        map.put("tokenType", "1");
        JSONObject json = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.getPersonalBank,
                json,
                new PersonalBankListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * With no banks loaded it only shows a toast, clears the list and requests it again, so the
     * user has to try again later. Otherwise the bank field defaults to the first bank. Type 1
     * shows the card fields, sets cashOutWay to "2" and prefills from UserBankbean when its
     * accountType is 2. Type 2 shows the Alipay fields, sets "1" and prefills when accountType is
     * 1.
     */
    final void showCusDialog(int type) {
        if (allBank_list == null || allBank_list.isEmpty()) {
            allBank_list.clear();
            ToastManager.showToast("网络连接失败，请稍后再试");
            getBank();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.tixian_dialog_view, null);
            dialog = new AlertDialog.Builder(this).setView(view).create();
            dialog.show();

            et_tixianAccount = (EditText) view.findViewById(R.id.et_tixianAccount);
            et_tixianAccountName = (EditText) view.findViewById(R.id.et_tixianAccountName);
            et_kaihuyinhang = (EditText) view.findViewById(R.id.et_kaihuyinhang);
            et_kaihuyinhangCus = (EditText) view.findViewById(R.id.et_kaihuyinhangCus);
            et_yinhangkahao = (EditText) view.findViewById(R.id.et_card_tixianAccount);
            et_kaihuzhihang = (EditText) view.findViewById(R.id.et_kaihuzhihang);
            et_kaihuname = (EditText) view.findViewById(R.id.et_kaihuname);

            et_kaihuyinhang.setText(allBank_list.get(0).getName());//先设置开户银行第一位
            LinearLayout ll_ali_zhanghao = (LinearLayout) view.findViewById(R.id.ll_ali_zhanghao);
            ll_card_zhanghao = (LinearLayout) view.findViewById(R.id.ll_card_zhanghao);
            view.findViewById(R.id.ll_more).setOnClickListener(this);
            TextView tv_cacel = (TextView) view.findViewById(R.id.tv_cacel);
            tv_cacel.setOnClickListener(new CancelClickListener(this));
            TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(new SureClickListener(this));

            if (type == 1) {
                cashOutWay = "2";
                ll_card_zhanghao.setVisibility(View.VISIBLE);
                ll_ali_zhanghao.setVisibility(View.GONE);
                if (UserBankbean != null && UserBankbean.getAccountType() == 2) {
                    // A saved card with an empty bank name falls back to the first bank, the same
                    // as the default above.
                    if ("".equals(UserBankbean.getBankName())) {
                        et_kaihuyinhang.setText(allBank_list.get(0).getName());
                    } else {
                        et_kaihuyinhang.setText(UserBankbean.getBankName());
                    }
                    et_yinhangkahao.setText(UserBankbean.getAccountNum());
                    et_kaihuzhihang.setText(UserBankbean.getAccountBank());
                    et_kaihuname.setText(UserBankbean.getAccountName());
                }
            } else if (type == 2) {
                cashOutWay = "1";
                ll_ali_zhanghao.setVisibility(View.VISIBLE);
                ll_card_zhanghao.setVisibility(View.GONE);

                if (UserBankbean != null && UserBankbean.getAccountType() == 1) {
                    if ("".equals(UserBankbean.getAccountNum())) {
                        et_tixianAccount.setText("");
                    } else {
                        et_tixianAccount.setText(UserBankbean.getAccountNum());
                    }

                    if (TextUtils.isEmpty(UserBankbean.getAccountName())) {
                        et_tixianAccountName.setText("");
                    } else {
                        et_tixianAccountName.setText(UserBankbean.getAccountName());
                    }
                }
            }

            dialog.setOnDismissListener(new DialogDismissListener(this));
        }
    }

    AlertDialog dialog;
    /**
     * Assigned each time showCusDialog opens the form and read by tixian, so they are null until
     * the form has opened once.
     */
    private EditText et_tixianAccount;
    private EditText et_tixianAccountName;
    EditText et_kaihuyinhang;
    private EditText et_yinhangkahao;
    private EditText et_kaihuzhihang;
    private EditText et_kaihuname;
    EditText et_kaihuyinhangCus;
    private LinearLayout ll_card_zhanghao;

    CustomLayoutDialog pswDialog;
    Button btn_savePsw;

    /**
     * tixian hashes the et_password field taken from this dialog, so the dialog must exist before
     * a withdrawal is sent. Its cancel, withdraw and forgot-password controls each get their own
     * listener.
     */
    final void showEditPswDialog() {//输入支付密码的对话框
        pswDialog = new CustomLayoutDialog(this, R.layout.tixian_psw_dialog, .7f);
        pswDialog.findViewById(R.id.iv_cancel).setOnClickListener(new PswCancelListener(this));
        et_password = (EditText) pswDialog.findViewById(R.id.et_psw);
        pswDialog.findViewById(R.id.tv_toTixian).setOnClickListener(new ToTixianClickListener(this));
        pswDialog.findViewById(R.id.tv_toForgetPsw).setOnClickListener(new ResetDialogClickListener(this));
        pswDialog.show();
    }

    TextView tv_sendAuthCode;
    /**
     * Reset-form views assigned by showResetDialog and read by sendAuthCode and CheckAuthCode.
     */
    private EditText et_authCode;
    private EditText et_mobileMember;
    private EditText et_psw;
    private EditText et_psw2;

    /**
     * Switches authCode_type to 4 for codes requested from this form. A stored mobile number is
     * filled in and locked; if none is saved, the user types one. Both the send-code text and the
     * save button route to onClick.
     */
    final void showResetDialog() {
        authCode_type = 4;

        set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, .7f);
        TextView tv_dialogTitle = (TextView) set_dialog.findViewById(R.id.tv_dialogTitle);
        tv_dialogTitle.setText("重设支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);

        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        String phone = AppPrefs.getMobile(this);
        if (!"".equals(phone)) {
            et_mobileMember.setText(phone);
            et_mobileMember.setEnabled(false);
        }

        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        btn_savePsw.setText("保存修改");
        btn_savePsw.setOnClickListener(this);
        set_dialog.setOnDismissListener(new WithdrawDismissListener(this));
        set_dialog.show();

    }

    /**
     * Reads the form chosen by cashOutWay, checks the required fields and posts the withdrawal.
     * Alipay needs an account and a name; a bank card needs the card number, name, bank name and
     * branch. Any missing field gives a toast and no request, so an empty card with cashOutWay "2"
     * only asks for the card number.
     */
    final void tixian() {
        if (cashOutWay.equals("1")) {
            card = et_tixianAccount.getText().toString();
            name = et_tixianAccountName.getText().toString();
        } else if (cashOutWay.equals("2")) {
            if (isBankCus) {
                bankName = et_kaihuyinhangCus.getText().toString();
            } else {
                bankName = et_kaihuyinhang.getText().toString();
            }

            accountBank = et_kaihuzhihang.getText().toString();
            card = et_yinhangkahao.getText().toString();
            name = et_kaihuname.getText().toString();
        }


        if ("".equals(card)) {
            if (cashOutWay.equals("1")) {
                ToastManager.showToast("请输入支付宝账号");
            } else if (cashOutWay.equals("2")) {
                ToastManager.showToast("请输入银行卡号");
            }
        } else {
            if (TextUtils.isEmpty(name) && cashOutWay.equals("1")) {
                ToastManager.showToast("请输入支付宝实名认证的姓名");
                return;
            }

            if (cashOutWay.equals("2")) {
                if ("".equals(name)) {
                    ToastManager.showToast("请输入开户姓名");
                    return;
                }

                if ("".equals(bankName)) {
                    ToastManager.showToast("请选择银行名称");
                    return;
                }

                if ("".equals(accountBank)) {
                    ToastManager.showToast("请填写开户行");
                    return;
                }
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", AppPrefs.getToken(Withdraw_Activity.this));
            map.put("tokenType", "1");
            map.put("cashOutWay", cashOutWay);//提现方式：1支付宝，2银行卡
            map.put("cashOutAccount", card);//银行卡或者支付宝提现账户
            // The amount is sent as the string form of count, so 100.0 becomes "100.0".
            map.put("cashOutMoney", count + "");//提现金额
            map.put("cashAccountName", name);//姓名
            map.put("cashBankName", bankName);//银行名称 如：工商银行
            map.put("cashAccountBank", accountBank);//开户行
            map.put("cashSource", "1");//请求来源
            // The password is sent as its upper-cased MD5 digest, not as the typed text.
            map.put("payPassword", Md5Util.getMessageDigest(et_password.getText().toString().getBytes()).toUpperCase());//支付密码

            JSONObject json = new JSONObject(map);
            // The outer object holds the field JSON as a string under "data", plus a "sign" made
            // by running Md5Util.getMessageDigestU twice over that same text followed by the
            // R.string.alipay_md5 resource. Because both come from the same JSON object, the
            // signature covers exactly the data text that is sent.
            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("data", json.toString());
            String dataStr = json.toString();
            dataStr = dataStr + getResources().getString(R.string.alipay_md5);
            map2.put("sign",
                    Md5Util.getMessageDigestU(Md5Util.getMessageDigestU(String.valueOf(dataStr).getBytes()).getBytes()));

            JSONObject json2 = new JSONObject(map2);
            Map<String, Object> map3 = new HashMap<String, Object>();
            String packet = "";
            // The signed JSON is DES-encrypted with the R.string.des_key resource into "packet",
            // the only field posted. If encryption throws, the trace is printed and packet stays
            // empty, but the request is still sent.
            try {
                packet = DesCipher.EncryptAsDoNet(json2.toString(), getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            map3.put("packet", packet);
            JSONObject jsonSend = new JSONObject(map3);
            JsonObjectRequest cashRequest = new JsonObjectRequest(Request.Method.POST,
                    ServerUrls.CashOut,
                    jsonSend,
                    new SetBankResponseListener(this),
                    new VolleyErrorListener(this));
            MyApplication.getmQueue().add(cashRequest);
        }
    }

    /**
     * ll_more passes its parent view so the bank popup can match the parent's width. Each
     * send-code click builds a new 90-second timer that ticks every second, before sendAuthCode
     * runs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_more:
                showYinhangPopupWindow((View) v.getParent());
                break;
            case R.id.tv_sendAuthCode:
                mc = new AuthCodeTimer(this, 90000L, 1000L);
                sendAuthCode();
                break;
            case R.id.btn_savePsw:
                CheckAuthCode();
                break;
        }
    }

    /**
     * Drops a list of all banks under the given view at that view's width; BankItemClickListener
     * handles the choice.
     */
    private void showYinhangPopupWindow(View v) {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.pop_list, null);//隐藏的列表选择银行
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop_list);

        lv.setAdapter(new SimpleTextAdapter(this, allBank_list));
        lv.setOnItemClickListener(new BankItemClickListener(this));

        popupView.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(popupView, v.getWidth(), LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);//注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v);
    }

    /**
     * initView must find the views before tv_balanceHint is set and initMothod attaches listeners.
     * The "yue" extra must hold a number, so "12.50" gives yue 12.5, and a non-numeric extra makes
     * parseDouble throw. getBank and getUserBank start loads that showCusDialog relies on later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_withdraw);
        initView();
        getBank();
        Intent intent = getIntent();
        balance = intent.getStringExtra("yue");
        tv_balanceHint.setText(balance);
        yue = Double.parseDouble(balance);
        initMothod();
        getUserBank();
    }
}
