/*
 * Runs a merchant's gold-coin screen: buying coins, gifting them to members or sub-stores,
 * collecting them through a QR code, exchanging them for cash and resetting the payment password.
 * onClick is the hub: each button id either opens a CustomLayoutDialog or fires a Volley POST, and
 * each response goes to a separate listener object built with this activity, which calls back into
 * the package-visible methods here. Many fields carry state from one dialog step to a later one,
 * so call order matters; for example tv_zhifujine exists only after the payment-method dialog
 * opens, and Chongzhi, alipaySettlement and yuePay read it afterwards. Signed requests share one
 * pattern: a JSON params map, a double MD5 over that JSON plus a salt resource, both wrapped as
 * data/sign, then DES-encrypted into a single "packet" field.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.PhoneContactAdapter;
import com.example.mtw.adapter.PhoneStoreAdapter;
import com.example.mtw.bean.PagedListResult;
import com.example.mtw.bean.StoreItem;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.ZengsongHistoryAdapter;
import com.example.mtw.myStore.bean.HistoryBean;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.MoneyItem;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.PayConfig;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnClickListener lets one onClick serve the back button and every dialog view that
 * registers `this` as its listener.
 */
public class Activity_Jinbiyewu extends AppCompatActivity implements View.OnClickListener{
    /**
     * Reassigned each time a gift dialog is built; it shows history_list through historyAdapter.
     */
    private GridView zengsongjinbi_lilu_GridView;
    StoreListResponse vip_list_bean;
    PagedListResult storeXiaXian_bean ;
    /**
     * storeId and userId are written only by getZengsongDuiXiangMessage on a match; zengsong sends
     * storeId for store gifts (type 2) and userId for member gifts (type 1).
     */
    String storeId;
    String userId;

    Button btn_savePsw;
    // 商户PID
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    // 商户收款账号
    public static final String SELLER = "seller@merchant.example";
    // RSA公钥
    public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";

    private RadioGroup rg_chongzhi_zhifufangshi;
    /**
     * Picks the auth-code path in onClick: true uses type 19, a 60 s timer and the account's own
     * phone; false uses a 90 s timer and the number typed in et_mobileMember. showResetDialog sets
     * it to false.
     */
    boolean songjinbi;
    private EditText et_mobileMember;
    private EditText et_authCode;
    private EditText et_psw;
    private EditText et_psw2;
    private EditText et_name;
    TextView tv_sendAuthCode;
    /**
     * Sent as "type" both when requesting a code and when validating it, so the two calls must run
     * with the same value; showResetDialog sets 4 and the gift branch of the send-code click sets
     * 19.
     */
    private int authCode_type = 5;
    /**
     * Set when a code request starts; while it is true, sendAuthCode ignores further taps.
     */
    boolean isSending = false;
    /**
     * Rebuilt on every send-code tap, before sendAuthCode calls start() on it; parseJson later
     * stops it.
     */
    AuthCodeCountDownTimer2 mc;
    /**
     * Set only by parseJson when the server answers "00"; CheckAuthCode refuses to validate until
     * then.
     */
    private boolean isGetCode = false;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * A new ListView is created for each gift dialog and shown in the drop-down by showPopup, so
     * showPopup only works after a gift dialog has been built.
     */
    private ListView lv_phone;
    /**
     * Assigned in onCreate and used to build most dialogs; every click arrives after onCreate, so
     * it is set by then.
     */
    Context context;

    /**
     * Six recharge options filled when the recharge dialog is built; setRadioBtnsBackground walks
     * all six, so it must run only after that dialog exists.
     */
    private RadioButton[] radioButtons = new RadioButton[6];

    /**
     * etGouMaiJinE is disabled in the recharge dialog; the confirm-recharge click requires it to
     * be non-empty before the payment dialog opens.
     */
    EditText etGouMaiJinE,et_yanzhengma,et_zengsongshuliang;
    EditText et_DuihuanjinbiShuliang,et_KeDuihuanRMB;
    TextView tv_jinbiYue;
    private TextView tv_zhanghu_yue;
    /**
     * Shared slot for whichever main dialog is open; several click branches overwrite it, and
     * iv_close and the gift-success OK button dismiss it and set it to null.
     */
    CustomLayoutDialog customDialog = null;
    CustomLayoutDialog goumaijinbi_xuanzhefangshi_Dialog = null;
    AutoCompleteTextView et_zengsongduixiang;
    CustomLayoutDialog querenZengSongDialog = null;
    CustomLayoutDialog zengSongChengGongCustomDialog = null;
    CustomLayoutDialog zengsongjinbi_Dialog = null;
    /**
     * Label for the gift target, "店铺" for a store and "会员" for a member, written into the gift
     * dialog.
     */
    String strDuixiang = "店铺";
    /**
     * Raw text of the exchange amount; duihuan sends this string as "number", not the parsed int.
     */
    String duihuan_shuliang;
    /**
     * Recharge amounts from GetRechargeMoney; the recharge dialog reads entries 0 to 4, so it
     * needs at least five before that dialog is opened.
     */
    List<MoneyItem> chongzhi_data = new ArrayList<>();
    /**
     * -1 means no payment method chosen. It is reset to -1 each time the payment dialog opens,
     * Chongzhi refuses to send while it is -1, and otherwise it goes out as "payWay".
     */
    int paymentMethod = -1;
    /**
     * tv_zhifujine is assigned when the payment dialog opens and holds the amount read by
     * Chongzhi, showInputPswDialog, alipaySettlement and yuePay.
     */
    TextView tv_zhifujine, tv_chongzhi_hint;
    /**
     * Used as out_trade_no in getOrderInfo and as payNum in yuePay; it stays empty until assigned.
     */
    String key = "";
    /**
     * Cleared by getTest on every search and set by getZengsongDuiXiangMessage when the typed text
     * matches a candidate.
     */
    String name = "";
    String zengsongShuliang;
    ZengsongHistoryAdapter historyAdapter;
    /**
     * Candidate lists for the gift drop-down: memberliebiao backs the member adapter and
     * storeXiaXian_list backs the store adapter.
     */
    List<Map<String, String>> huiyuan_list = new ArrayList<>();
    List<Map<String, String>> dianpu_list = new ArrayList<>();
    List<StoreItem> storeXiaXian_list = new ArrayList<>();
    List<MemberBean> memberliebiao = new ArrayList<MemberBean>();
    /**
     * Paging flags for the drop-down's load-more scrolling; getMemberData sets isCanLoadMore to
     * true whenever it requests page 1.
     */
    boolean isNeedLoad = true;
    boolean isCanLoading=false;
    boolean isCanLoadMore=false;
    boolean isLoading = false;
    /**
     * Page counters for the store list and the member list; getMemberData sends pageIndexVip with
     * a page size of 15.
     */
    int pageIndexStore = 1;
    int pageIndexVip = 1;
    List<HistoryBean> history_list = new ArrayList<HistoryBean>();
    private TextView tv_settlementCash;
    /**
     * Phone of the matched gift target, set together with name, storeId and userId.
     */
    String tel;
    private UserAccount myAccount;
    PhoneStoreAdapter store_xp_adapter;
    PhoneContactAdapter  store_member_adapter;
    /**
     * One listener instance is shared by both the store and the member gift dialogs.
     */
    DialogInterface.OnDismissListener onDismissListener = new GiftDialogDismissListener(this);
//金币余额
    int JinbiYuE = 0 ;


    /**
     * A new PopupWindow is made on each showPopup call.
     */
    PopupWindow mPopup;

    /**
     * Gift target kind, 1 for member and 2 for store, set by the picker branches before the gift
     * dialog is built. zengsong branches on it, and the local `type` parameters of getTest and
     * getHistory shadow it.
     */
    private int type;
    /**
     * The reset-password dialog; parseSaveResultInfo dismisses it, so it must have been shown
     * first.
     */
    private CustomLayoutDialog set_dialog;

    /**
     * 获取验证码
     */
    private void sendAuthCode(String phoneNo) {
        // The guard sits outside the number check, so a tap made while a request is pending does
        // nothing at all.
        if(!isSending){
            // The number is checked before isSending is set, so an invalid number shows a toast
            // without locking further taps.
            if(PhoneUtil.isNotMobileNO(phoneNo)){
                ToastManager.showToast("请输入正确的手机号");
                return;
            }
            // The countdown starts as soon as the request is queued, not when the server answers;
            // parseJson stops it if the server rejects the request.
            isSending=true;
            mc.start();
            Map<String, Object> params = new HashMap<>();
            params.put("mobile",  phoneNo );
            params.put("type", authCode_type);
            // Uses MyApplication.addRequestQueue where the rest of the class uses getmQueue().add.
            MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl, new JSONObject(params),
                    new SendAuthCodeResponseListener(this),
                    new NetworkErrorListener2(this))
            );
        }
    }

    /**
     * 充值
     */
    private void Chongzhi() {
        // No payment method chosen: only a toast, and nothing is sent.
        if (paymentMethod == -1){
            Toast("请选择支付方式");
        }
        else {
            // The chosen method is handed to the response listener so the reply can be routed to
            // the matching payment path.
            int payWay = paymentMethod;
            Map<String, Object> params = new HashMap<>();
            params.put("token",myAccount.getToken());
            // Fixed fields for a recharge: tokenType 2, businessType 2, no order number, receiver
            // 0, no unpaid money and gold "0"; only payWay and money vary.
            params.put("tokenType",2);
            params.put("businessType",2);
            params.put("orderNum","");
            params.put("receiveMemberId",0);
            params.put("payWay",paymentMethod);
            params.put("unpaidMoney","0");
            params.put("money",tv_zhifujine.getText().toString());
            params.put("gold","0");

            Map<String,String> map1=new HashMap<>();
            map1.put("data",new JSONObject(params).toString());
            // sign = MD5(MD5(dataJson + alipay_md5 string)). Both data and sign are built from the
            // same map at the same moment, so the signed JSON text is the same as the text sent in
            // "data".
            map1.put("sign",Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(params).toString()+getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

            Map<String, Object> params2 = new HashMap<>();
            String packet = "";
            try {
                // If encryption throws, packet stays "" and the request is still sent with an
                // empty packet.
                packet = DesCipher.EncryptAsDoNet(new JSONObject(map1).toString(), getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params2.put("packet", packet);

            // The response goes to PaymentMethodResponseListener along with payWay.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, new JSONObject(params2), new PaymentMethodResponseListener(this,payWay), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }

    }

    /**
     * 判断验证码是否正确
     */
    private void CheckAuthCode() {
        // A code must have been accepted by parseJson ("00") before any field is checked.
        if(!isGetCode){
            ToastManager.showToast("请先获取验证码");
            return;
        }
        // 获取用户输入的信息
        String usrPhone = et_mobileMember.getText().toString().trim();
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        if ("".equals(authCode)){
            ToastManager.showToast("请输入手机接收到的验证码");
            return;
        }
        // The non-short-circuit | evaluates both comparisons; either empty password field stops
        // the save.
        if ("".equals(psw)|"".equals(psw2)){
            ToastManager.showToast("密码不能为空");
            return;
        }
        // Minimum length is 6, so "12345" is rejected and "123456" passes on to the match check.
        if(psw.length()<6){
            ToastManager.showToast("密码最少设置6位");
            return;
        }
        if(!psw.equals(psw2)){
            ToastManager.showToast("两次密码不一样哦!");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile",  usrPhone );
        params.put("code",  authCode );
        params.put("type", authCode_type);
        // Only the phone, code and type go to the server here; the new password travels inside
        // PswSaveResponseListener for use after validation.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.ValidateCode,
                new JSONObject(params),
                new PswSaveResponseListener(this,psw),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 自定义Toast
     */
    final void Toast(String str){
        ToastManager.showToast(str);
    }

    /**
     * 提交验证码，解析信息
     */
    final void parseJson(JSONObject json){
        // optString returns "" for missing keys, so a reply without "code" falls into the final
        // else branch.
        String mes = json.optString("msg");
        String ver = json.optString("code");
        // Every code other than "00" ends the countdown early through onFinish and cancel and
        // shows the server's msg; "00" only marks the code as obtained and lets the timer keep
        // running.
        if(ver.equals("01")){
            mc.onFinish();
            mc.cancel();
            ToastManager.showToast(mes);
        }else if(ver.equals("02")){
            mc.onFinish();
            mc.cancel();
            ToastManager.showToast(mes);
        }else if(ver.equals("03")){
            mc.onFinish();
            mc.cancel();
            ToastManager.showToast(mes);
        }else if(ver.equals("00")){
            isGetCode = true;
        }else{
            mc.onFinish();
            mc.cancel();
            ToastManager.showToast(mes);
        }
    }

    /**
     * 设置支付密码，解析信息
     */
    final void parseSaveResultInfo(String str){
        // This reply carries its text under "mes", unlike "msg" in parseJson; if parsing fails the
        // dialog stays open.
        try {
            ToastManager.showToast(new JSONObject(str).getString("mes"));
            set_dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 兑换人民币
     */
    private void duihuan(){
        String str = et_DuihuanjinbiShuliang.getText().toString();
        duihuan_shuliang = str;

        // Empty input only shows a toast.
        if ("".equals(str)){
            Toast("请输入兑换数量");
        }else {
            int result = Integer.parseInt(str);
            // Minimum is 10 coins: "9" is rejected, while "10" goes on to the balance check.
            if (result < 10){
                Toast("兑换金币数量不能小于10");
            }else{
                // Compared against the cached JinbiYuE; with a balance of 50 and an input of 60
                // the toast says the balance is short and nothing is sent.
                if (JinbiYuE < result){
                    Toast("金币余额不足");
                }
                else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", UserAccount.getInstance().getToken());
                    // The unparsed string is sent, so leading zeros such as "010" pass the checks
                    // and reach the server as typed.
                    params.put("number", duihuan_shuliang);

                    JSONObject jsonObject = new JSONObject(params);

                    String requestUrl = ApiEndpoints.JinBiExchangeRMB;

                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new ExchangeResponseListener(this), new VolleyErrorListener(this));
                    MyApplication.getmQueue().add(request);
                }
            }
        }
    }

    /**
     * Depends on api, which onCreate creates just before calling this.
     */
    private void regist(){
        // 将该app注册到微信
        api.registerApp(PayConfig.APP_ID);
    }

    /**
     * 获取充值金额
     */
    private void GetRechargeMoney(){
        // Sends an empty JSON object {}; ChargeListResponseListener handles the reply.
        Map<String, Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject(params);

        String requestUrl = ApiEndpoints.GetRechargeMoney;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new ChargeListResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 获取会员列表
     */
    final void getMemberData(){

        // Requesting page 1 re-enables load-more so a fresh list can page again.
        if (pageIndexVip==1){
            isCanLoadMore =true;
        }
        // 请求服务器
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserAccount.getInstance().getToken());
        // pageIndex goes out as a string while pageSize goes out as the number 15.
        params.put("pageIndex", pageIndexVip + "");
        params.put("pageSize", 15);
        params.put("tabIndex","1");
        JSONObject jsonObject = new JSONObject(params);
        String requestUrl = ApiEndpoints.VIPCenter;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new MemberListResponseListener(this),
                new VolleyErrorListener(getBaseContext()));
        MyApplication.getmQueue().add(request);

    }
    /**
     * 搜索会员或下线店铺
     *
     */
    final void getTest(String arg0, AutoCompleteTextView auto, int type){
        // Clearing name on every search drops the previous match until getZengsongDuiXiangMessage
        // matches again.
        name = "";
        // Type 1 searches members with arg0 as the search term. Type 2 searches sub-stores using
        // the field's current text and passes arg0 only to the listener. Any other type sends
        // nothing.
        if(type==1){
            Map<String, Object> params = new HashMap<>();
            params.put("token", UserAccount.getInstance().getToken());
            params.put("pageIndex", "1");
            params.put("pageSize", 15);
            params.put("tabIndex","1");
            params.put("search",arg0);

            JSONObject jsonObject = new JSONObject(params);

            String requestUrl = ApiEndpoints.VIPCenter;

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new MemberSearchResponseListener(this,arg0,auto), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }else  if(type == 2){
            // 请求服务器
            Map<String, Object> params = new HashMap<>();
            params.put("token", UserAccount.getInstance().getToken());
            params.put("tokenType", 2);
            params.put("search", auto.getText().toString());
            JSONObject jsonObject = new JSONObject(params);
            String requestUrl = ApiEndpoints.getSearchSubStore;
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject,
                    new StoreSearchResponseListener(this,arg0,auto), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }
    }

    /**
     * 获取赠送金币对象信息
     * @param shuju
     */
    final int getZengsongDuiXiangMessage(Map<String, String> shuju){
        // Returns 1 and updates name, storeId, userId and tel only on a match; otherwise it
        // returns -1 and leaves them unchanged.
        int ret = -1;
        String phone = shuju.get("phone");

        String et = et_zengsongduixiang.getText().toString();
        // 输入内容与该对象一致时记录其信息
        if ((shuju.get("phone") + "("+shuju.get("name")+")").trim().equals(et_zengsongduixiang.getText().toString())){
            // With an empty name the match text is "12345()", and the phone is used as the display
            // name.
            if(TextUtils.isEmpty(shuju.get("name"))){
                name = shuju.get("phone");
            }else{
                name  = shuju.get("name");
            }
            storeId = shuju.get("shopId");
            userId = shuju.get("userId");
            tel = shuju.get("phone");
            ret = 1;
        }

        return ret;
    }

    /**
     * 获取下线店铺列表
     */
    final void getStoreXiaxian(){
        // 请求服务器
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("tokenType", 2);
        params.put("search", "");
        JSONObject jsonObject = new JSONObject(params);
        String requestUrl = ApiEndpoints.getSearchSubStore;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject,
                new StoreOfflineResponseListener(this), new VolleyErrorListener(getBaseContext()));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Type 1 loads member gift records and sends "type"; type 2 loads store gift records with only
     * the token. Each uses its own listener, and other values send nothing.
     */
    private void getHistory(int type) {
        if(type==1){
            Map<String, Object> params = new HashMap<>();
            params.put("token",UserAccount.getInstance().getToken());
            params.put("type",""+type);

            JSONObject jsonObject = new JSONObject(params);

            String requestUrl = ApiEndpoints.ShopMemberGiftRecordList;

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new GiftHistoryResponseListener(this), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }else if(type == 2){
            Map<String, Object> params = new HashMap<>();
            params.put("token",UserAccount.getInstance().getToken());

            JSONObject jsonObject = new JSONObject(params);

            String requestUrl = ApiEndpoints.ShopStoreGiftRecordTo10;

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new GiftHistoryPageResponseListener(this), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }
    }

    /**
     * Replaces any earlier scroll listener on lv_phone, so paging follows the target kind of the
     * dialog just built.
     */
    private void getlistViewMore(int type) {
            lv_phone.setOnScrollListener(new LoadMoreScrollListener2(this,type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar because initView sets its own title view.
        getSupportActionBar().hide();
        myAccount = UserAccount.getInstance();
        setContentView(R.layout.jinbiyewu_layout);
        // context is assigned after initView, which is fine because initView does not use it.
        initView();
        context = Activity_Jinbiyewu.this;
        //获取充值金额
        GetRechargeMoney();

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
        //将该app注册到微信
        regist();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance every time the screen returns, for example after
        // Activity_JinBiDetail.
        getShopJinBiBalance();
    }


    private void initView() {
        // Only the back button is bound here; the other buttons are bound elsewhere or when their
        // dialogs are built.
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView)findViewById(R.id.title)).setText("金币业务");
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot open two
        // dialogs or send two requests.
        if(FastClickGuard.isFastClick(500)) return;
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            /**
             * 获取验证码
             */
            case R.id.tv_sendAuthCode:
                if(songjinbi){
                    authCode_type = 19;
                    // 60000 ms with a 1000 ms tick gives a 60-step countdown; the reset path below
                    // uses 90000 ms, which gives 90 steps.
                    mc =  new AuthCodeCountDownTimer2(Activity_Jinbiyewu.this, 60000, 1000);

                    sendAuthCode(UserAccount.getInstance().getmUser());
                }else{
                    mc =  new AuthCodeCountDownTimer2(Activity_Jinbiyewu.this, 90000, 1000);

                    sendAuthCode(et_mobileMember.getText().toString().trim());
                }
                break;
            /**
             * 保存修改后的支付密码
             */
            case R.id.btn_savePsw:
                CheckAuthCode();
                break;
            /**
             * 购买金币
             */
            case R.id.iv_jinbichongzhi:
                // With no amounts loaded yet the tap is ignored.
                if (chongzhi_data == null || chongzhi_data.size() == 0){

                }else {
                            customDialog = new CustomLayoutDialog(context,R.layout.store_jinbichongzhi_dialog);
                            customDialog.setCanceledOnTouchOutside(false);
                            customDialog.findViewById(R.id.iv_close).setOnClickListener(this);

                            // Entries 0 to 4 of chongzhi_data become the labels of the first five
                            // options, so fewer than five entries cannot build this dialog.
                            radioButtons[0] = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_0);
                            radioButtons[0].setText(""+chongzhi_data.get(0).getValue());
                            radioButtons[0].setOnCheckedChangeListener(mCheckedChangeListener);

                            radioButtons[1] = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_1);
                            radioButtons[1].setText(""+chongzhi_data.get(1).getValue());
                            radioButtons[1].setOnCheckedChangeListener(mCheckedChangeListener);

                            radioButtons[2] = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_2);
                            radioButtons[2].setText(""+chongzhi_data.get(2).getValue());
                            radioButtons[2].setOnCheckedChangeListener(mCheckedChangeListener);

                            radioButtons[3] = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_3);
                            radioButtons[3].setText(""+chongzhi_data.get(3).getValue());
                            radioButtons[3].setOnCheckedChangeListener(mCheckedChangeListener);

                            radioButtons[4] = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_4);
                            radioButtons[4].setText(""+chongzhi_data.get(4).getValue());
                            radioButtons[4].setOnCheckedChangeListener(mCheckedChangeListener);

                            // The sixth option gets the shared listener but no label from the
                            // server list.
                            radioButtons[5] = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_5);
                            radioButtons[5].setOnCheckedChangeListener(mCheckedChangeListener);

                            // 初始化选择项
                            etGouMaiJinE = (EditText) customDialog.findViewById(R.id.et_goumaijine);
                            tv_chongzhi_hint= (TextView) customDialog.findViewById(R.id.tv_chongzhi_hint);
                            // The amount field is disabled, so its text can only be set from code.
                            etGouMaiJinE.setEnabled(false);

                            customDialog.show();

                }
                break;
            /**
             * 选择赠送金币的对象
             */
            case R.id.iv_zengsongjinbi:
                    // Shows the cached balance at once, then getShengyuJinbi overwrites it with a
                    // fresh value.
                    customDialog = new CustomLayoutDialog(context,R.layout.store_zengsongjinbi_xuanzeduixiang_dialog);
                    ((TextView) customDialog.findViewById(R.id.jinbi_yue)).setText("" + JinbiYuE);

                    getShengyuJinbi((TextView) customDialog.findViewById(R.id.jinbi_yue));

                    customDialog.findViewById(R.id.tv_zengsong_dianpu).setOnClickListener(this);
                    customDialog.findViewById(R.id.tv_zengsong_huiyuan).setOnClickListener(this);

                    customDialog.show();

                break;
            /**
             * 收取金币
             */
            case R.id.iv_shouqujinbi:
                customDialog = new CustomLayoutDialog(context,R.layout.store_shouqujinbi_dialog);

                // etShouQuJinBi is read by the btn_shouqujinbi branch, so it must come from this
                // dialog first.
                etShouQuJinBi = (EditText) customDialog.findViewById(R.id.et_shouqujinbi);

                customDialog.findViewById(R.id.btn_shouqujinbi).setOnClickListener(this);


                customDialog.show();
                break;
            /**
             * 查看金币详情
             */
            case R.id.iv_jinbixiangqiang:
                startActivity(new Intent(context, Activity_JinBiDetail.class));
                break;
            /**
             * 金币换钱
             */
            case R.id.iv_jinbihuanqian:
                // ShowExchangeDialogListener builds the exchange dialog after closing the one before it
                customDialog = new CustomLayoutDialog(context, R.layout.store_jinbihuanqian_dialog);
                new ShowExchangeDialogListener(new ExchangeResponseListener(this), new DoubleButtonDialog(context)).onPositiveClick();
                break;
            /**
             * 确认充值
             */
            case R.id.btn_chongzhi:

                // Clearing the choice stops a method picked in an earlier payment dialog from
                // carrying over.
                paymentMethod = -1;


                if (etGouMaiJinE.getText().toString().equals("")){
                    Toast("请选择充值数量");
                }
                else {
                    goumaijinbi_xuanzhefangshi_Dialog = new CustomLayoutDialog(context,R.layout.store_jinbichongzhi_zhifu_dialog);

                    goumaijinbi_xuanzhefangshi_Dialog.findViewById(R.id.btn_querenchongzhi).setOnClickListener(this);
                    tv_zhifujine = (TextView) goumaijinbi_xuanzhefangshi_Dialog.findViewById(R.id.tv_zhifujine);
                    tv_zhifujine.setText(etGouMaiJinE.getText().toString());
                    rg_chongzhi_zhifufangshi = (RadioGroup)goumaijinbi_xuanzhefangshi_Dialog.findViewById(R.id.rg_zhifufangshi);
                    // PaymentMethodListener receives the group's selection changes.
                    rg_chongzhi_zhifufangshi.setOnCheckedChangeListener(new PaymentMethodListener(this));

                    goumaijinbi_xuanzhefangshi_Dialog.setCanceledOnTouchOutside(true);

                    goumaijinbi_xuanzhefangshi_Dialog.show();
                }
                break;

            /**
             *确认充值选择支付方式
             */
            case R.id.btn_querenchongzhi:
                Chongzhi();
                break;
            /**
             * 兑换人民币
             */
            case R.id.btn_duihuanrenminbi:
                duihuan();
                break;
            /**
             * 生成二维码
             */
            case R.id.btn_shouqujinbi:
                    String jinE = etShouQuJinBi.getText().toString().trim();
                    // Rejects empty input and any run of zeros such as "000"; "05" is accepted and
                    // printed as is.
                    if(!jinE.equals("")&&!jinE.matches("0+")) {
                        customDialog.dismiss();
                        customDialog = null;
                        CustomLayoutDialog qrcode_dialog = new CustomLayoutDialog(context,R.layout.store_shouqujinbi_qr_code_dialog);
                        TextView tv_jine = (TextView) qrcode_dialog.findViewById(R.id.tv_jine_hint);
                        tv_jine.setText("收取：" + jinE + "金币");

                        ImageView iv_qrcode = (ImageView) qrcode_dialog .findViewById(R.id.iv_qr_code);
                        // The payload is "getglod:" + shopId + "," + amount + ",777"; shop 12
                        // collecting 50 coins gives "getglod:12,50,777".
                        String code = "getglod:"+myAccount.getShopid()+","+jinE+","+777;
                        // 获得二维码
                        Bitmap bitmap = ImageUtils.createQRImage(code, null);
                        // 将二维码显示在界面上
                        iv_qrcode.setImageBitmap(bitmap);

                        qrcode_dialog.show();
                    }
                    else {
                        Toast("请输入收取金币数量");
                    }


                break;
            /**
             * 关闭dialog
             */
            case R.id.iv_close:
                // Assumes customDialog is still set; it is the recharge dialog that binds
                // iv_close.
                customDialog.dismiss();
                customDialog = null;
                break;
            /**
             * 弹出下拉菜单
             */
            case R.id.iv_arrow:
                showPopup();
                break;
            /**
             * 确认赠送
             */
            case R.id.btn_querenzengsong_queren:
                String jinbi = et_zengsongshuliang.getText().toString().trim();
                // Only the exact text "0" counts as zero here, so "00" passes on to the code
                // check.
                if(!jinbi.equals("")&&!jinbi.equals("0")) {
                    String yanzhengma = et_yanzhengma.getText().toString().trim();
                    if(TextUtils.isEmpty(yanzhengma)){
                        Toast("请输入验证码");
                    }else{
                        // The untrimmed text is stored, while the check above used the trimmed
                        // text.
                        zengsongShuliang = et_zengsongshuliang.getText().toString();
                        zengsong();
                    }
                }else{
                    Toast("请输入赠送金币数量");
                }
                break;

            /**
             * 赠送给店铺
             */
            case R.id.tv_zengsong_dianpu:
                // The picker dialog is dismissed but stays in customDialog until the success OK
                // button clears it.
                customDialog.dismiss();

                type = 2;
                strDuixiang = "店铺";
                zengsongjinbi_Dialog = new CustomLayoutDialog(Activity_Jinbiyewu.this,R.layout.store_zengsongjinbi_dialog);

                TextView zg = (TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_1);
                zg.setText("请输入接收金币店铺手机");

                TextView zd = (TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_2);
                zd.setText(strDuixiang);

                zengsongjinbi_Dialog.findViewById(R.id.iv_arrow).setOnClickListener(this);
                // A fresh ListView and adapter are built over the shared storeXiaXian_list, which
                // is not cleared here.
                lv_phone = new ListView(getBaseContext());
                store_xp_adapter = new PhoneStoreAdapter(getBaseContext(),storeXiaXian_list);
                // Queuing the request before setAdapter is fine because Volley delivers the reply
                // later on the main thread.
                getStoreXiaxian();
                lv_phone.setAdapter(store_xp_adapter);
                getlistViewMore(type);
                lv_phone.setOnItemClickListener(new StoreListItemClickListener(this));
                // Cleared before the new adapter is attached, so records from the other target
                // kind don't show.
                history_list.clear();
                zengsongjinbi_lilu_GridView = (GridView) zengsongjinbi_Dialog.findViewById(R.id.zengsongjinbi_lilu_GridView);
                historyAdapter = new ZengsongHistoryAdapter(context,history_list);
                zengsongjinbi_lilu_GridView.setAdapter(historyAdapter);
                getHistory(2);

                et_zengsongduixiang = (AutoCompleteTextView) zengsongjinbi_Dialog.findViewById(R.id.et_zengsongduixiang);
                zengsongjinbi_lilu_GridView.setOnItemClickListener(new HistoryItemClickListener(this));
                et_zengsongduixiang.addTextChangedListener(new StoreSearchTextWatcher(this));

                // Store gifts use GiftConfirmClickListener2, while member gifts use
                // GiftConfirmClickListener.
                zengsongjinbi_Dialog.findViewById(R.id.btn_querenzengsong).setOnClickListener(new GiftConfirmClickListener2(this));

                zengsongjinbi_Dialog.setOnDismissListener(onDismissListener);

                zengsongjinbi_Dialog.show();
                break;
            /**
             * 赠送给会员
             */
            case R.id.tv_zengsong_huiyuan:
                // type is set to 1 before any request, so later replies and zengsong treat the
                // target as a member.
                customDialog.dismiss();
                type = 1;
                strDuixiang = "会员";
                zengsongjinbi_Dialog = new CustomLayoutDialog(Activity_Jinbiyewu.this,R.layout.store_zengsongjinbi_dialog);

                TextView zengsong = (TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_1);
                zengsong.setText("线下成交后赠送会员金币");

                TextView duixiang = (TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_2);
                duixiang.setText(strDuixiang);

                zengsongjinbi_Dialog.findViewById(R.id.iv_arrow).setOnClickListener(this);
                lv_phone = new ListView(getBaseContext());
                store_member_adapter = new PhoneContactAdapter(getBaseContext(),memberliebiao);
                lv_phone.setAdapter(store_member_adapter);
                // The scroll listener is attached before page 1 is requested.
                getlistViewMore(type);
                getMemberData();
                lv_phone.setOnItemClickListener(new MemberListItemClickListener(this));
                history_list.clear();
                zengsongjinbi_lilu_GridView = (GridView) zengsongjinbi_Dialog.findViewById(R.id.zengsongjinbi_lilu_GridView);
                historyAdapter = new ZengsongHistoryAdapter(context,history_list);
                zengsongjinbi_lilu_GridView.setAdapter(historyAdapter);
                getHistory(1);

                et_zengsongduixiang = (AutoCompleteTextView) zengsongjinbi_Dialog.findViewById(R.id.et_zengsongduixiang);
                zengsongjinbi_lilu_GridView.setOnItemClickListener(new GiftHistoryItemClickListener(this));
                et_zengsongduixiang.addTextChangedListener(new MemberSearchTextWatcher(this));
                // Only the member dialog sets this hint.
                et_zengsongduixiang.setHint("搜索会员手机号");
                zengsongjinbi_Dialog.findViewById(R.id.btn_querenzengsong).setOnClickListener(new GiftConfirmClickListener(this));

                zengsongjinbi_Dialog.setOnDismissListener(onDismissListener);
                zengsongjinbi_Dialog.show();

                break;
            /**
             * 赠送成功界面
             */
            case R.id.btn_zengsongchenggong_ok:
                // Tears down the picker, gift and success dialogs in order; each must still be
                // set, or dismiss fails on null.
                customDialog.dismiss();
                customDialog = null;
                zengsongjinbi_Dialog.dismiss();
                zengsongjinbi_Dialog = null;
                zengSongChengGongCustomDialog.dismiss();
                zengSongChengGongCustomDialog = null;
                break;
        }
    }

    /**
     * 弹出下拉菜单，选择手机
     */
    private void showPopup() {
        // The popup matches the field's width, is 400 px high and is focusable so it takes
        // touches.
        mPopup = new PopupWindow(lv_phone, et_zengsongduixiang.getWidth(), 400, true);
        // On older Android versions setOutsideTouchable only closes the popup when a background is
        // set, so the white drawable is needed for that as well as for looks.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(et_zengsongduixiang);
    }

    /**
     * 赠送金币
     */
    private void zengsong() {
        // Member gifts send "userid", store gifts send "store1"; both go through the same
        // double-MD5 sign and DES packet as Chongzhi.
        if (type == 1){
            Map<String, Object> params = new HashMap<>();
            params.put("token",UserAccount.getInstance().getToken());
            params.put("userid",userId);
            params.put("number",zengsongShuliang);
            params.put("code",et_yanzhengma.getText().toString().trim());

            Map<String,String> map1=new HashMap<>();
            map1.put("data",new JSONObject(params).toString());
            map1.put("sign",Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(params).toString()+getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

            Map<String, Object> params2 = new HashMap<>();
            String packet = "";
            try {
                packet = DesCipher.EncryptAsDoNet(new JSONObject(map1).toString(), getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params2.put("packet", packet);

            // The member gift reply goes to GiftResultResponseListener and the store gift reply to
            // GiftSuccessResponseListener.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GivestorememberJinBi,new JSONObject(params2), new GiftResultResponseListener(this), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }else if(type==2){
            Map<String, Object> params = new HashMap<>();
            params.put("token",UserAccount.getInstance().getToken());
            params.put("store1",storeId);
            params.put("number",zengsongShuliang);
            params.put("code",et_yanzhengma.getText().toString().trim());

            Map<String,String> map1=new HashMap<>();
            map1.put("data",new JSONObject(params).toString());
            map1.put("sign",Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(params).toString()+getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

            Map<String, Object> params2 = new HashMap<>();
            String packet = "";
            try {
                packet = DesCipher.EncryptAsDoNet(new JSONObject(map1).toString(), getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params2.put("packet", packet);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GiveStoreJinBi,new JSONObject(params2), new GiftSuccessResponseListener(this), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        }else{
            // Reached only when type is neither 1 nor 2, since each picker branch sets it before
            // the gift dialog opens.
            Toast("赠送对象无效");
        }
    }

    /**
     * 获取金币余额
     */
    final void getShopJinBiBalance(){
        // Only the token is sent; JinbiBalanceResponseListener handles the reply.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserAccount.getInstance().getToken());

        JSONObject jsonObject = new JSONObject(params);

        String requestUrl = ApiEndpoints.GetShopJinBiBalance;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new JinbiBalanceResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     *  监听radioButton的选择事件
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new RechargeRadioCheckedListener(this);

    /**
     * 只选中指定id的充值选项
     */
    final void setRadioBtnsBackground(int id) {
        // Checks the button with the given id and unchecks the other five, so exactly one option
        // stays selected when the id belongs to one of them.
        for (int i = 0; i < radioButtons.length; i++) {
            if (radioButtons[i].getId() == id) {
                radioButtons[i].setChecked(true);
            } else {
                radioButtons[i].setChecked(false);
            }
        }
    }

    /**
     * 获取剩余金币并显示在指定控件上
     */
    final void getShengyuJinbi(TextView text) {
        // Same endpoint as getShopJinBiBalance, but the reply is written into the given TextView
        // through JinbiBalanceTextListener.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserAccount.getInstance().getToken());

        JSONObject jsonObject = new JSONObject(params);

        String requestUrl = ApiEndpoints.GetShopJinBiBalance;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new JinbiBalanceTextListener(this,text), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 重设支付密码对话框
     */
    final void showResetDialog() {
        // With songjinbi false and type 4, the send-code tap uses the typed phone and a 90 s
        // timer, and CheckAuthCode validates with type 4 too.
        songjinbi = false;
        authCode_type = 4;
        set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
        //　标题
        ((TextView) set_dialog.findViewById(R.id.tv_dialogTitle)).setText("重设支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        String cc = AppPrefs.getMobile(this);
        // When a mobile number is stored it is filled in and locked, so the code goes to that
        // number.
        if (!"".equals(cc)){
            et_mobileMember.setText(cc);
            et_mobileMember.setEnabled(false);
        }
        // 密码输入框
        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);

        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        btn_savePsw.setText("保存修改");
        btn_savePsw.setOnClickListener(this);
        // The dismiss listener is tied to this activity, so closing the dialog can stop the
        // running countdown.
        set_dialog.setOnDismissListener(new TimerCancelOnDismissListener(this));
        set_dialog.show();
    }
    /**
     * 显示支付对话框
     */
    final void showInputPswDialog() {
        //　初始化对话框
        final CustomLayoutDialog paymentDialog = new CustomLayoutDialog(Activity_Jinbiyewu.this, R.layout.pay_inputpswdialog, 0.8f);
        // 支付总额
        ((TextView) paymentDialog.findViewById(R.id.tv_Dialog_Cash)).setText("￥" + tv_zhifujine.getText().toString());
        // 使用金币
        ((TextView) paymentDialog.findViewById(R.id.tv_Dialog_Gold)).setText("0金币");
        // 支付密码
        final EditText et_psw = (EditText) paymentDialog.findViewById(R.id.et_DialogPsw);
        // 取消
        paymentDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new DismissDialogClickListener2(this, paymentDialog));
        // 忘记密码
        paymentDialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(new ResetDialogClickListener2(this, paymentDialog));
        // 支付
        paymentDialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(new PasswordConfirmClickListener(this, et_psw,paymentDialog));
        // Touching outside does not close the dialog; closing is left to the buttons wired above.
        paymentDialog.setCanceledOnTouchOutside(false);
        // 显示支付对话框
        paymentDialog.show();
    }

    /**
     * 保存支付密码
     */
    final void savePsw(String psw){
        // Token and new password are formatted into the URL template; a StringRequest built
        // without a method sends a GET.
        String url = String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(this), psw);
        StringRequest stringRequest = new StringRequest(url,new SaveResultResponseListener2(this),new VolleyErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }

    private EditText etShouQuJinBi;
    private EditText etShouQuJinE;

    /**
     * 微信支付
     */
    final void weChatSettlement() {
        // The WeChat path starts with a prepay request.
        firstRequest();
    }

    IWXAPI api;
    private void firstRequest() {
        // PayRequest gets this activity, and the prepay reply goes to WechatPayResponseListener.
        PayRequest request = new PayRequest(this, Request.Method.POST, ServerUrls.WxPrepay, new WechatPayResponseListener(this),
                new VolleyErrorListener(Activity_Jinbiyewu.this));
        MyApplication.getmQueue().add(request);
    }
    private String ordernumber = "";
    WeChatBean bean = new WeChatBean();

    /**
     * 支付宝支付方式
     */
    final void alipaySettlement() {
        // 判断商户信息是否已配置
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            // PARTNER and SELLER are non-empty literals, so with these values the warning is never
            // shown.
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | SELLER")
                    .setPositiveButton("确定", new FinishOnClickListener2(this)).show();
            return;
        }
        // The order string embeds the current key and the amount from tv_zhifujine.
        String params = getOrderInfo("示例商城产品购买", "金币充值", tv_zhifujine.getText().toString());
        final String orderInfo = params;   // 订单信息
        Map<String, Object> params2 = new HashMap<>();
        // The unsigned order string is sent for signing; the same text goes to the listener so the
        // reply can be joined to it.
        params2.put("pendingSignStr", orderInfo);

        Map<String,String> map1=new HashMap<>();
        map1.put("data",new JSONObject(params2).toString());
        map1.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(params2).toString()+getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

        Map<String, Object> params3 = new HashMap<>();
        String packet = "";
        try {
            packet = DesCipher.EncryptAsDoNet(new JSONObject(map1).toString(), getResources().getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params3.put("packet", packet);

        String order = "http://pay.payserver.example/api/Alipay/AlipaySign_V_1_0_2";
        // This endpoint is a literal rather than a ServerUrls constant.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, order, new JSONObject(params3),
                new AlipayOrderResponseListener(this,orderInfo),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&" + "seller_id=" + "\"" + SELLER + "\"";
        // 商户网站唯一订单号
        orderInfo += "&" + "out_trade_no=" + "\"" + key + "\"";
        // 商品名称
        orderInfo += "&" + "subject=" + "\"" + subject + "\"";
        // 商品详情
        orderInfo += "&" + "body=" + "\"" + body + "\"";
        // 商品金额
        orderInfo += "&" + "total_fee=" + "\"" + price + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&" + "notify_url=" + "\"" + ServerUrls.Alipay_Notify + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&" + "service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&" + "payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&" + "_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&" + "it_b_pay=\"30m\"";
        // 支付完成后跳转的页面路径
        orderInfo += "&" + "return_url=\"m.alipay.com\"";
        // Each value is quoted and the pairs are joined with &, so a price of "100" gives
        // total_fee="100" and an empty key gives out_trade_no="".
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public String getSignType() {
        // The sign type is always RSA, already in the same quoted key=value form as getOrderInfo.
        return "sign_type=\"RSA\"";
    }

    public void yuePay(String psw) {
        Map<String, Object> params = new HashMap<>();
        // tokenType, businessType and the ids go out as strings here, while Chongzhi sends
        // tokenType and businessType as numbers.
        params.put("tokenType", "2");
        params.put("token", UserAccount.getInstance().getToken());
        params.put("memberId","0");
        // The same key used as out_trade_no identifies the balance payment.
        params.put("payNum",key);
        params.put("businessType","0");
        params.put("receiveMemberId","0");
        params.put("money",tv_zhifujine.getText().toString());
        // The payment password goes inside the signed, DES-encrypted packet.
        params.put("payPwd",psw);
        params.put("orderNum","0");
        params.put("gold","0");

        Map<String,String> map1=new HashMap<>();
        map1.put("data",new JSONObject(params).toString());
        map1.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(params).toString()+getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

        Map<String, Object> params2 = new HashMap<>();
        String packet = "";
        try {
            packet = DesCipher.EncryptAsDoNet(new JSONObject(map1).toString(), getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params2.put("packet", packet);

        // The reply goes to RechargeResponseListener.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.YueFukuan_Url,new JSONObject(params2), new RechargeResponseListener(this),new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }
    Handler mHandler = new AlipayResultHandler(this);
}
