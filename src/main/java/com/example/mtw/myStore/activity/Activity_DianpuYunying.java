/*
 * Shows and edits one store's operating details: its name, logo and address. onCreate binds the
 * views and sends three POST requests, each carrying only the session token, and hands each reply
 * to a listener object that receives this activity. Every tap goes through one onClick. The logo
 * image opens a picture dialog after a storage-permission check; the camera or gallery result is
 * sent on to cropping, and the cropped bitmap is uploaded. The name row opens an edit dialog that
 * posts the new name, and the location row opens a locate screen for a result.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.MyErweima_Activity;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_DianpuYunying extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created in initView and shown either directly from onClick or from PermissionSuccess, so
     * initView must run before any logo tap.
     */
    private TakePictureDialog dialog;
    /**
     * Set to this in onCreate; the ll_storeFazhan branch of onClick builds its Intent from it.
     */
    private Context context;

    // 门店地址
    private String address;

    // 我的账户实体
    UserAccount myAccount;

    // 店铺名称
    TextView tv_store_name;

    // 店铺地址
    TextView tv_storeAddress;

    // 店铺标志
    ImageView iv_dianpubiaozhi;

    // LOGO图片
    private ImageView logoImageView;
    // LOGO的本地bitmap
    private Bitmap logo_bitmap = null;
    String logoImgUrl = "";

    // 店铺名
    String shopName = "";

    // 自定义布局对话框
    CustomLayoutDialog customDialog = null;

    CustomLayoutDialog zhifuDialog = null;

    // 输入店铺名EditText
    private EditText et_name;


    // 获取店铺名
    final void GetShopNameIntroduce(){
        // The JSON body holds only the token from the UserAccount singleton;
        // ShopNameResponseListener receives this activity along with the reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObj = new JSONObject(params);
        // 创建请求对象
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.GetShopNameIntroduce,
                jsonObj,
                new ShopNameResponseListener(this),
                new VolleyErrorListener(this)
                );
        // Volley completes the request asynchronously, so code after this call cannot assume the
        // shop name is known yet.
        MyApplication.getmQueue().add(request);
    }

    // 显示Toast提示
    final void  Toast(String txt){
        ToastManager.showToast(txt);
    }

    // 获取门店图标
    final void getLogo(){
        // Same token-only body as the name request, sent to the logo endpoint;
        // LogoResponseListener gets the reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObj = new JSONObject(params);
        // 创建请求对象
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.GetShopLogo,
                jsonObj,
                new LogoResponseListener(this),
                new VolleyErrorListener(this)
        );
        MyApplication.getmQueue().add(request);
    }

    // 获取门店地址
    private void getStoreLocation() {
        // Called from onCreate and again from onActivityResult after the locate screen returns, so
        // the address can be fetched a second time.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObj = new JSONObject(params);
        // 创建请求对象
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.GetStoreLocation_Url,
                jsonObj,
                new ShopAddressResponseListener(this),
                new VolleyErrorListener(this)
                );
        MyApplication.getmQueue().add(request);
    }

    // 获取控件实例
    private void initView() {
        // 标题栏后退按钮
        findViewById(R.id.back).setOnClickListener(this);
        // 标题栏标题
        ((TextView)findViewById(R.id.title)).setText("店铺运营");
        // 标志
        iv_dianpubiaozhi =(ImageView)findViewById(R.id.iv_dianpubiaozhi);
        // 门店地址
        tv_storeAddress = (TextView) findViewById(R.id.tv_storeAddress);
        // 店铺名称
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        // 上传logo的对话框
        dialog = new TakePictureDialog(this, this);
    }

    // 提交图片
    private void updateLogo(Bitmap bitmap) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserAccount.getInstance().getToken());
        // The bitmap goes into the body as the string ImageUtils.getBitmapString produces, so the
        // request grows with the image; onActivityResult passes the cropped logo_bitmap here.
        params.put("img", ImageUtils.getBitmapString(bitmap));
        JSONObject jsonObj = new JSONObject(params);
        // 创建请求对象
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.UploadLogo_Url,
                jsonObj,
                new LogoUpdateListener(this),
                new VolleyErrorListener(this)
        );
        MyApplication.getmQueue().add(request);
    }

    //提交店铺名
    private void updateStoreName(String shopName){
        // The raw dialog text is sent; onClick rejects it only when it is empty after trimming.
        // ShopNameUpdateListener also gets the submitted name, so the reply handler has the value
        // that was sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserAccount.getInstance().getToken());
        params.put("name", shopName);
        JSONObject jsonObj = new JSONObject(params);
        // 创建请求对象
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.UpdateShopName,
                jsonObj,
                new ShopNameUpdateListener(this, shopName),
                new VolleyErrorListener(this)
        );
        MyApplication.getmQueue().add(request);
    }

    // 读取存储权限被拒绝提示
    @RequestPermission(requestCode = 4)
    public void PermissionFail(){
        // Paired with PermissionSuccess through request code 4, the same code onClick passes to
        // PermissionHelper.needPermission for READ_EXTERNAL_STORAGE.
        ToastManager.showToast("读取本地图片权限已被禁用，请到<设置>里把权限打开");
    }
    @RequestCallback(requestCode = 4)
    public void PermissionSuccess(){
        // Grant path for code 4: the picture dialog opens only after storage access is confirmed.
        dialog.show();
    }

    // 照片选项回调函数处理
    @TargetApi(19)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the switch: 257 is the camera, 2 the gallery and 3 the
        // crop. A logo therefore takes two round trips, shoot or pick, then crop.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 257:
                    // The camera writes to PhotoUtils.tempFile, so cropping starts from that
                    // file's Uri and not from the returned Intent.
                    PhotoUtils.doPhotoCute(Activity_DianpuYunying.this, Uri.fromFile(PhotoUtils.tempFile));
                    break;
                // 相册选图返回
                case 2:
                    // A gallery return without an Intent has nothing to crop and is silently
                    // ignored.
                    if (data != null) {
                        PhotoUtils.doPhotoCute(Activity_DianpuYunying.this, data.getData());
                    }
                    break;
                // 裁切返回
                case 3:
                    // 拿到裁切完成的图片
                    if (data == null) {
                        Toast("LOGO编辑失败");
                        break;
                    }
                    // 裁切结果可能在extras的data里，也可能是Uri
                    if (data.getExtras() != null && data.getExtras().get("data") != null) {
                        logo_bitmap = data.getExtras().get("data") == null ? null: (Bitmap) data.getExtras().get("data");
                    } else {
                        if (data.getData() != null) {
                            // PhotoUtils.getRealFileUri turns the returned Uri into a file path,
                            // because BitmapFactory.decodeFile takes a path.
                            logo_bitmap = BitmapFactory.decodeFile(PhotoUtils.getRealFileUri(this, data.getData()).getPath());
                        }else{
                            ToastManager.showToast("编辑失败");
                            // Returning here skips both the upload and the super call below.
                            return;
                        }
                    }
                    // logo_bitmap stays in the field, so the btn_uplog_logo check later sees that
                    // a logo was selected.
                    updateLogo(logo_bitmap);
                    break;
             }
            // The base class is told only about successful results.
            super.onActivityResult(requestCode, resultCode, data);
        }else if (requestCode == 1000){
            getStoreLocation();
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_dianpubiaozhi:
                // When needPermission returns false the dialog opens at once; otherwise the answer
                // arrives through onRequestPermissionsResult, and the methods tagged with code 4
                // handle it.
                boolean internal = PermissionHelper.needPermission(this,4, Manifest.permission.READ_EXTERNAL_STORAGE);
                if(!internal){
                    dialog.show();
                }
                break;
            case R.id.ll_storeName:
                // A fresh dialog is built on every tap and kept in customDialog, so its confirm
                // button, which also routes to this onClick, can dismiss it.
                customDialog = new CustomLayoutDialog(this, R.layout.uplog_store_name_dialog);
                et_name = (EditText) customDialog.findViewById(R.id.et_name);
                // shopName starts as an empty string, so the field is prefilled with whatever the
                // field holds when the row is tapped.
                if (shopName != null){
                    et_name.setText(shopName);
                }
                customDialog.findViewById(R.id.btn_uplog_store_name).setOnClickListener(this);
                customDialog.show();
                break;
            case R.id.ll_storeLocation:
                Intent intent = new Intent(this,Activity_StoreLocate.class);
                // The current address is passed so the locate screen can start from it; request
                // code 1000 links the return to onActivityResult.
                intent.putExtra("address",address);
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_storeFazhan:
                Intent intent_fazhan = new Intent(context, MyErweima_Activity.class);
                // The tokenType value 2 and the session token travel as extras for
                // MyErweima_Activity.
                intent_fazhan.putExtra("tokenType","2");
                intent_fazhan.putExtra("token", UserAccount.getInstance().getToken());
                startActivity(intent_fazhan);
                break;
            case R.id.ll_storeTuijian:
                startActivity(new Intent(this, Activity_TuiJianDianPu.class));
                break;
            case R.id.ll_storeZiliao:
                startActivity(new Intent(this,Activity_StoreZiliao.class));
                break;
            case R.id.btn_uplog_logo:
                if (logo_bitmap == null){
                    Toast("请选择要上传的LOGO");
                    return;
                }
                customDialog.dismiss();
                customDialog = null;
                break;
            case R.id.btn_uplog_store_name_cancel:
                if (customDialog.isShowing())
                    customDialog.dismiss();
            break;
            // Confirm button of the name dialog: et_name and customDialog are set only after that
            // dialog has been opened from the ll_storeName row.
            case R.id.btn_uplog_store_name:
                if (et_name.getText().toString().trim().equals(""))
                    Toast("请输入店铺名称");
                else{
                    updateStoreName(et_name.getText().toString());
                    // The dialog closes right after the request is queued, before the server
                    // answers.
                    customDialog.dismiss();
                    customDialog = null;
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up views in it.
        setContentView(R.layout.dianpuyunying_layout);
        getSupportActionBar().hide();
        // context is assigned before any click can read it.
        context = this;
        myAccount = UserAccount.getInstance();

        // Views and the picture dialog are bound before the three requests start.
        initView();
        // 获取店铺名称
        GetShopNameIntroduce();
        // 获取店铺LOGO图片并显示
        getLogo();
        getStoreLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every permission result to PermissionHelper; the annotated handlers in this
        // class use codes 4 for storage and 257 for the camera.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 打开照相机失败提示
    @RequestPermission(requestCode = 257)
    public void openCameraFail(){
        ToastManager.showToast("打开相机权限已被禁用，请到<设置>里把权限打开");
    }

    // 打开照相机
    @RequestCallback(requestCode = 257)
    public void openCameraSuccess(){
        // Opens the camera; case 257 in onActivityResult crops the photo it returns.
        PhotoUtils.doTakePhoto(Activity_DianpuYunying.this);
    }
}
