/*
 * Shows the store's consumption-refund QR code and promotion code. onCreate builds the views, then
 * downData posts a XiaofeiQRRequest whose response listener passes the body to parseJson, which
 * loads the image and replaces the promotion-code text. Until that reply arrives, the text shows
 * the logged-in mobile or the one saved in AppPrefs. The share button opens a WeChat share, and a
 * clickable span on the first six characters of the send-to-phone text, along with a radio-group
 * listener, is handed to helper classes that hold this activity.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Xiaofei_QRCode extends AppCompatActivity implements View.OnClickListener {
    StringRequest stringRequest;
    String CodeImgUrl;
    String memberCode;
    /**
     * Fixed at 2 here, so parseJson's "01" branch takes the logout path rather than closing.
     */
    int tokenType = 2;

    ImageView iv_qr_code;
    TextView tv_Send_to_Phone, tv_tuiguangCode, tv_tuiguangCodeHint;

    final void downData() {

        // String.format with no arguments returns the pattern unchanged as long as it holds no
        // format specifiers.
        String url = String.format(ServerUrls.GetErWeiMa);
        stringRequest = new XiaofeiQRRequest(this, Request.Method.POST, url,
                new XiaofeiQRResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);

    }

    private void initView() {
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText("消费全返二维码");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.title_more).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.title_more)).setImageResource(R.mipmap.ico_share);
        findViewById(R.id.share).setOnClickListener(this);

        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        tv_tuiguangCode = (TextView) findViewById(R.id.tv_tuiguangCode);

        // Prefers the in-memory account mobile and falls back to preferences when that is null or
        // empty.
        String moblie = "";
        if (!TextUtils.isEmpty(UserAccount.getInstance().getmUser())) {
            moblie = UserAccount.getInstance().getmUser();
        } else {
            moblie = AppPrefs.getMobile(this);
        }
        tv_tuiguangCode.setText("您的推广码：" + moblie);
        tv_tuiguangCodeHint = (TextView) findViewById(R.id.tv_tuiguangCodeHint);
        tv_Send_to_Phone = (TextView) findViewById(R.id.tv_Send_to_Phone);
        CharSequence text = tv_Send_to_Phone.getText();
        SpannableString spannableString = new SpannableString(text);
        QRCodeShareSpan span = new QRCodeShareSpan(this);
        int start;
        int end;
        start = 0;
        // The span covers characters 0 to 5 of the layout's text; setSpan throws if that text is
        // shorter than six characters.
        end = 6;
        spannableString.setSpan(span, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foreSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(foreSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span only receives taps once LinkMovementMethod is set.
        tv_Send_to_Phone.setMovementMethod(LinkMovementMethod.getInstance());
        tv_Send_to_Phone.setText(spannableString);

        ((RadioGroup) findViewById(R.id.my_radiogroup)).setOnCheckedChangeListener(new XiaofeiQRCheckedListener(this));
    }

    /**
     * "00" stores filePath and memberCode and shows them, and "01" logs the user out when
     * tokenType is not 1. Any other code, malformed JSON, or a missing filePath or memberCode
     * (getString throws JSONException) shows a busy toast and closes the screen.
     */
    final void parseJson(String s) {
        try {
            JSONObject jobj = new JSONObject(s);
            String code = jobj.optString("code");
            if (code.equals("00")) {
                CodeImgUrl = jobj.getString("filePath");
                memberCode = jobj.getString("memberCode");
                MyApplication.setImage(CodeImgUrl, iv_qr_code, R.drawable.empty, R.drawable.empty);
                tv_tuiguangCode.setText("推广码为：" + memberCode);
            } else if (code.equals("01")) {
                if (tokenType == 1) {
                    ToastManager.showToast("系统繁忙，请稍后再试");
                    this.finish();
                } else {
                    UserAccount.getInstance().onLogout();
                }
            } else {
                ToastManager.showToast("系统繁忙，请稍后再试");
                this.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastManager.showToast("系统繁忙，请稍后再试");
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.share:
                // Offers WeChat and WeChat Moments as targets, and the shared link ends with the
                // current shop id.
                ShareDialog.toShare(this, "不做梦！免费的午餐，天上的馅饼，不花钱的商品，还有你看中舍不得买的东西，这次居然统统得到了。点击进来看看就知道。", "http://wx.store.example/GlodProduct/List?storeId=" + UserAccount.getInstance().getShopid(), "震惊了！在店里消费居然还能免费得这些",
                        new UMImage(this, R.mipmap.app_logo), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_xiaofei_qrcode);
        initView();
        // Runs after initView because parseJson writes into iv_qr_code and tv_tuiguangCode.
        downData();
    }
}
