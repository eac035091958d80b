/*
 * Shows the details of one activity taken from the serializable "entity" extra: its description,
 * its gold exchange price with the 金币 suffix, its expiry text and its banner image. The exchange
 * button passes the same entity on to Activitys_Duihuan_Pay_Activity, and the share button opens
 * ShareDialog with fixed text, a fixed link and the app logo. onActivityResult hands results to
 * UMShareAPI so that the share flow can finish.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.Huodong_AllList_Bean;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

public class Activitys_Detail_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_duihuan_deadLine;
    private TextView tv_duihuan_price;
    private Huodong_AllList_Bean.ListBean resentity;
    private TextView tv_huodongDetail;
    private ImageView iv_huodong_Logo;

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        TextView t_title = (TextView) findViewById(R.id.title);
        t_title.setText("活动详情");
        findViewById(R.id.tv_to_duihuan).setOnClickListener(this);
        ((ImageView) findViewById(R.id.title_more)).setImageResource(R.mipmap.ico_share);
        findViewById(R.id.title_more).setVisibility(View.VISIBLE);
        findViewById(R.id.share).setOnClickListener(this);

        tv_duihuan_deadLine = (TextView) findViewById(R.id.tv_duihuan_deadLine);
        tv_duihuan_price = (TextView) findViewById(R.id.tv_duihuan_price);
        tv_huodongDetail = (TextView) findViewById(R.id.tv_huodongDetail);
        iv_huodong_Logo = (ImageView) findViewById(R.id.iv_huodong_Logo);
        // Fills the views from resentity, so onCreate must read the extra before calling this.
        tv_huodongDetail.setText(resentity.getDescription());
        tv_duihuan_price.setText(resentity.getExchangeGoldCount() + "金币");
        tv_duihuan_deadLine.setText(resentity.getExpiretext());
        MyApplication.setImage(resentity.getBannerPath(), iv_huodong_Logo, R.drawable.empty, R.drawable.empty);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through this callback and are forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_activity_detail_layout);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras containing "entity"; without extras getExtras returns null
        // and this line throws.
        resentity = (Huodong_AllList_Bean.ListBean) bundle.getSerializable("entity");
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_to_duihuan:
                // The entity is passed on under the same "entity" key that this screen reads.
                Intent it = new Intent(this, Activitys_Duihuan_Pay_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", resentity);
                it.putExtras(bundle);
                startActivity(it);
                break;
            case R.id.share:
                ShareDialog.toShare(Activitys_Detail_Activity.this,
                        "一样钱两样用，实体消费一指兑换", "http://www.shop.example/ScanCodeDownloadApp.html",
                        "一样钱两样用，实体消费一指兑换",
                        new UMImage(Activitys_Detail_Activity.this, R.mipmap.app_logo));
        }
    }
}
