/*
 * Shows a QR code for a web page keyed by the activity id from the intent. The user can share that
 * image to QQ through the Umeng share SDK, or open an advertising page for the same activity.
 * onCreate must read the id before initView, because the QR URL is built there. onDestroy recycles
 * the generated bitmap.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.ImageUtils2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 摇拓拓活动二维码
 *
 */
public class Activity_YaoTuoTuo_QR_Code extends AutoLayoutActivity implements View.OnClickListener {


    // 全部变量
    private int activityId;
    // 二维码
    private ImageView iv_qr_code;
    /**
     * Created in initView and recycled in onDestroy.
     */
    private Bitmap qr_code;

    /* 初始化控件 */
    private void initView() {

        // 初始化控件
        this.findViewById(R.id.back).setOnClickListener(this);

        ((TextView) this.findViewById(R.id.tv_send_to_qq)).setText("发送到QQ");
        this.findViewById(R.id.tv_send_to_qq).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.title)).setText("摇拓拓活动二维码物料");

        // The whole share container receives the click; the button inflated into it only supplies
        // the label.
        AutoLinearLayout share = (AutoLinearLayout) this
                .findViewById(R.id.share);
        View item = LayoutInflater.from(this).inflate(
                R.layout.btn_add, null);
        ((TextView) item.findViewById(R.id.tv)).setText("宣传页");
        share.addView(item);
        share.setOnClickListener(this);

        this.iv_qr_code = (ImageView) this.findViewById(R.id.iv_qr_code);
        // If no id was passed, the default of 0 is still encoded, giving activityId=0.
        String url = "http://mob.shop.example/ShakeToTo/?activityId=" + activityId;
        qr_code = ImageUtils.createQRImage(url, null);
        iv_qr_code.setImageBitmap(qr_code);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result on to UMShareAPI lets the Umeng SDK finish share flows that return
        // through an activity result.
        super.onActivityResult(requestCode, resultCode, data);
        // 把结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back: { // 返回
                this.finish();
            }
            break;

            case R.id.share: {

                Intent intent = new Intent(this, Activity_Huodong_Advertise.class);
                intent.putExtra("activityId", this.activityId);
                this.startActivity(intent);

            }
            break;

            case R.id.tv_send_to_qq: {

                // The image is taken from the view's drawing cache. Compression runs before the
                // cache is switched off, because switching it off throws away the cached bitmap.
                iv_qr_code.setDrawingCacheEnabled(true);
                iv_qr_code.buildDrawingCache();
                // 获取二维码图片
                Bitmap qr = ImageUtils2
                        .compressImage(iv_qr_code.getDrawingCache());
                iv_qr_code.setDrawingCacheEnabled(false);
                // A null result skips sharing and gives the user no message.
                if (qr != null) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(new UMImage(this, qr)).share();
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_yaotuotuo_qr_code_layout);
        activityId = getIntent().getIntExtra("activityId", 0);
        // 初始化控件
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This check stops a bitmap that was never built, or is already recycled, from being
        // recycled again.
        if (qr_code != null && !qr_code.isRecycled()) {
            qr_code.recycle();

            qr_code = null;
        }
        System.gc();
    }

}
