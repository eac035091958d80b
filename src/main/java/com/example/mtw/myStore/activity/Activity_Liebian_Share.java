/*
 * Shows a QR code that encodes the red-packet page link for the activityId passed in the Intent,
 * and lets the user share that image to WeChat. initView draws the code once. Both share buttons
 * snapshot the ImageView through its drawing cache, compress the snapshot with
 * ImageUtils2.compressImage and hand it to a Umeng ShareAction. The tv_send_to_qq view shares
 * straight to WeChat, while the title_more icon opens a panel offering WeChat and WeChat Moments,
 * with a ShareResultListener.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.listener.ShareResultListener;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.ImageUtils2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class Activity_Liebian_Share extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_qr_code;

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_send_to_qq).setOnClickListener(this);


        ((TextView) findViewById(R.id.title)).setText("二维码");
        ImageView ivimage = (ImageView) findViewById(R.id.title_more);
        ivimage.setImageResource(R.mipmap.ico_share);
        findViewById(R.id.title_more).setVisibility(View.VISIBLE);
        findViewById(R.id.title_more).setOnClickListener(this);

        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        // A static drawable is shown first; it is replaced a few lines below by the generated
        // bitmap.
        iv_qr_code.setImageResource(R.drawable.erweima);
        // activityId is 0 when the extra is missing, giving a link that ends in id=0.
        int activityId = getIntent().getIntExtra("activityId", 0);
        Bitmap bitmap = ImageUtils.createQRImage("http://shop.example/RedPacket/RedPacket/index?id=" + activityId, null);

        iv_qr_code.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //      分享二维码
            case R.id.tv_send_to_qq: {
                //                设置图片可以获取图片缓存
                iv_qr_code.setDrawingCacheEnabled(true);
                // Building the cache draws the view as it is currently shown, so the shared image
                // is the on-screen QR code at its laid-out size.
                iv_qr_code.buildDrawingCache();
                //                通过图片缓存获得bitmap
                Bitmap bitmaptemp = iv_qr_code.getDrawingCache();
                Bitmap bitmap = ImageUtils2.compressImage(bitmaptemp);
                // The cache is turned off only after compressImage has run, since disabling it
                // discards the cached bitmap.
                iv_qr_code.setDrawingCacheEnabled(false);


                // If compression yields null, nothing is shared and no message is shown.
                if (bitmap != null) {
                    // share() posts to the single platform directly, with no chooser and no result
                    // listener.
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(new UMImage(this, bitmap))
                            .share();
                }


            }
            break;
            case R.id.back:
                finish();

                break;
            //分享图片
            case R.id.title_more: {


                //                设置图片可以获取图片缓存
                iv_qr_code.setDrawingCacheEnabled(true);
                iv_qr_code.buildDrawingCache();
                //                通过图片缓存获得bitmap
                Bitmap bitmaptemp = iv_qr_code.getDrawingCache();
                //                对bitmap数据进行压缩
                Bitmap bitmap = ImageUtils2.compressImage(bitmaptemp);
                // Same ordering as above: compress first, then release the drawing cache.
                iv_qr_code.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    // open() shows a chooser limited to WeChat and Moments; ShareResultListener
                    // receives the outcome.
                    new ShareAction(this)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(new UMImage(this, bitmap))
                            .setListenerList(new ShareResultListener(this), null)
                            .open();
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
        initView();
    }
}
