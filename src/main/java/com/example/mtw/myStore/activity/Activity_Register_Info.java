/*
 * Form for a store owner's license number, ID name and ID number, plus four pictures picked
 * through image views. If the launching intent carries a non-empty token map, it is posted to
 * fetch stored registration info, and setDefaultInfo can copy the shared bean into the form.
 * Tapping a picture records its slot in type, checks storage permission and opens the take-picture
 * dialog. A captured or picked image is shrunk and uploaded, and the bitmap goes to
 * ImageUploadResponseListener. The static register_bean is shared with Activity_Registered and
 * Activity_Regist_Result. The next button validates the input, writes the text fields into the
 * bean and opens Activity_Registered.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.myStore.bean.Register_Bean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ImageUtils2;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.StringUtil;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Register_Info extends AutoLayoutActivity implements View.OnClickListener{
    /**
     * Picture slot for the next upload. onClick sets it to 1 to 4 for the four image views; it
     * stays 0 until the first tap.
     */
    int type=0;//图片类型
    /**
     * Replaced in onCreate by the intent's token extra, which is null when the extra is missing.
     */
    HashMap tokenMap=new HashMap();

    ImageView iv_yingyeZhaopian,
            iv_IDCard_Zheng,iv_IDCard_Fan,iv_Mentou;//营业执照

    EditText et_IdCardNumber;
    private TakePictureDialog dialog;//拍照选择Dialog
    private EditText et_yingyeNumber,et_IdCardName;//营业执照编号
    private Bitmap bmp;
    private boolean Flages;

    /**
     * Static, so its values outlive any single instance of this activity; Activity_Registered and
     * Activity_Regist_Result read it directly.
     */
    public static Register_Bean register_bean = new Register_Bean();

    final void Toast(String msg) {
        ToastManager.showToast(msg);
    }


    /**
     * 开始下载商家注册信息
     */
    private void downRegisterInfo() {
        // The dialog is handed to both the response and the error listener; touching outside it
        // does not dismiss it.
        final WaitingDialog waitingDialog=new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setHint("加载中");
        waitingDialog.show();

        // The token map is sent as the JSON body unchanged.
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetStoreRegistInfo, new JSONObject(tokenMap), new RegisterInfoResponseListener(this,waitingDialog),new RegisterInfoErrorListener(this,waitingDialog));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("商户资料");
        findViewById(R.id.share).setVisibility(View.INVISIBLE);

        iv_yingyeZhaopian = (ImageView) findViewById(R.id.iv_yingyeZhaopian);
        iv_yingyeZhaopian.setOnClickListener(this);
        iv_IDCard_Zheng = (ImageView) findViewById(R.id.iv_IDCard_Zheng);
        iv_IDCard_Zheng.setOnClickListener(this);
        iv_IDCard_Fan = (ImageView) findViewById(R.id.iv_IDCard_Fan);
        iv_IDCard_Fan.setOnClickListener(this);
        iv_Mentou = (ImageView) findViewById(R.id.iv_Mentou);
        iv_Mentou.setOnClickListener(this);
        et_yingyeNumber = (EditText) findViewById(R.id.et_yingyeNumber);
        et_IdCardName = (EditText) findViewById(R.id.et_IdCardName);
        et_IdCardNumber = (EditText) findViewById(R.id.et_IdCardNumber);
        et_IdCardNumber.addTextChangedListener(new IdCardTextWatcher(this));
    }

    /**
     * 设置默认信息
     */
    final void setDefaultInfo() {
        // Copies the shared bean into the form. Each setImage call passes the same placeholder
        // twice: rectangular for the license and Mentou views, square for the two ID views.
        et_yingyeNumber.setText(register_bean.getStroeBusinessLicenseNum());//营业执照编号
        et_IdCardNumber.setText(register_bean.getIdCardNum());//身份证编号
        et_IdCardName.setText(register_bean.getIdCardName());//姓名
        MyApplication.setImage(register_bean.getStroeBusinessLicensePicture(), iv_yingyeZhaopian, R.mipmap.add_picture_rect, R.mipmap.add_picture_rect);
        MyApplication.setImage(register_bean.getIdCardFrontPicture(), iv_IDCard_Zheng, R.mipmap.add_picture_square, R.mipmap.add_picture_square);
        MyApplication.setImage(register_bean.getIdCardBackPicture(), iv_IDCard_Fan, R.mipmap.add_picture_square, R.mipmap.add_picture_square);
        MyApplication.setImage(register_bean.getStroeHeadPicture(), iv_Mentou, R.mipmap.add_picture_rect, R.mipmap.add_picture_rect);

    }

    /**
     * 开始上传图片
     */
    private void shangchuan(Bitmap picture) {
        // Not cancelable, so the user cannot dismiss it while the upload runs.
        final WaitingDialog waitingDialog=new WaitingDialog(this);
        waitingDialog.setCancelable(false);
        waitingDialog.setHint("上传中");
        waitingDialog.show();

        Map<String, String> map = new HashMap<>();
        // The bitmap is sent as a string under the key image inside a JSON body.
        map.put("image", ImageUtils2.bitmapToString(picture));
        JSONObject object = new JSONObject(map);
        // The bitmap and the dialog also go to the response listener.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.RegisterInfoImg, object, new ImageUploadResponseListener(this, waitingDialog, picture), new VolleyErrorListener(this, waitingDialog));
        MyApplication.addRequestQueue(jsonRequest);
    }

    /**
     * 257 is used both for the camera permission callbacks and for the camera result in
     * onActivityResult. Storage permission uses code 4.
     */
    final static int RequestCode = 257;

    /**
     * Runs when permission code 4, storage access, is refused; the picture dialog stays closed.
     */
    @RequestPermission(requestCode =4)
    public void PermissionFail() {
        Toast("读取图片权限已被禁用，请到<设置>里把权限打开");
    }

    /**
     * Runs when code 4 is granted and opens the same dialog that onClick shows when permission is
     * already held.
     */
    @RequestCallback(requestCode =4)
    public void PermissionSuccess() {
        //调用用户授予权限执行的操作
        dialog.show();
    }

    @RequestPermission(requestCode = RequestCode)
    public void failOpenCamera() {
        Toast("相机权限已被禁用，请到<设置>里把权限打开");
    }

    /**
     * On camera permission, starts the capture. The photo is read back from PhotoUtils.tempFile
     * under RequestCode.
     */
    @RequestCallback(requestCode = RequestCode)
    public void openCamera() {
        PhotoUtils.doTakePhoto(this);//拍照
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passes every result, together with this activity, to PermissionHelper; the annotated
        // methods above carry the matching request codes.
        PermissionHelper.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case RequestCode://拍照
                    // The captured file is shrunk with getSmallBitmap, kept in bmp and uploaded.
                    bmp = ImageUtils2.getSmallBitmap(ImageUtils2.getRealFilePath(this, Uri.fromFile(PhotoUtils.tempFile)));
                    shangchuan(bmp);
                    break;

                // Code 2 is the gallery pick. Its URI comes from the returned intent, so a null
                // intent is skipped.
                case 2://相册数据
                    if (data != null) {
                        bmp = ImageUtils2.getSmallBitmap(ImageUtils2.getRealFilePath(this, data.getData()));
                        shangchuan(bmp);
                    }
                    break;

                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                this.finish();
                break;

            case R.id.iv_yingyeZhaopian:
                // Each picture slot sets type, then checks storage permission. If needPermission
                // returns false, permission is already held and the dialog opens here; otherwise
                // the code 4 callbacks take over.
                type = 1;
                if (!PermissionHelper.needPermission(this, 4, "android.permission.READ_EXTERNAL_STORAGE")) {
                    dialog.show();
                }
                break;

            case R.id.iv_IDCard_Zheng:
                type = 2;
                if (!PermissionHelper.needPermission(this, 4, "android.permission.READ_EXTERNAL_STORAGE")) {
                    dialog.show();
                }
                break;

            case R.id.iv_IDCard_Fan:
                type = 3;
                if (!PermissionHelper.needPermission(this, 4, "android.permission.READ_EXTERNAL_STORAGE")) {
                    dialog.show();
                }
                break;

            case R.id.iv_Mentou:
                type = 4;
                if (!PermissionHelper.needPermission(this, 4, "android.permission.READ_EXTERNAL_STORAGE")) {
                    dialog.show();
                }
                break;

            case R.id.btn_toNext:
                // Checks stop at the first failure, in this order: empty text fields, a name that
                // is not all Chinese, an invalid ID number, then the three required pictures. The
                // Mentou picture is not checked.
                String yingyezhizhaoNumber = et_yingyeNumber.getText().toString();
                String IdCardName = et_IdCardName.getText().toString();
                String IdCardNumber = et_IdCardNumber.getText().toString();
                if (StringUtil.isEmpty(yingyezhizhaoNumber)) {
                    Toast("请填写正确的营业执照号码");
                    break;
                } else if (StringUtil.isEmpty(IdCardName)) {
                    Toast("请填写正确的用户姓名");
                    break;
                } else if (StringUtil.isEmpty(IdCardNumber)) {
                    Toast("请填写正确的身份证号");
                    break;
                } else if (!PhoneUtil.isChinese(IdCardName)){
                    Toast("请填写正确的姓名(只能输入汉字)");
                    break;
                } else if (PhoneUtil.isNotShenFenZheng(IdCardNumber)) {
                    Toast("请填写正确的身份证号");
                    break;
                } else if (TextUtils.isEmpty(register_bean.getStroeBusinessLicensePicture())) {
                    Toast("请上传营业执照");
                    break;
                } else if (TextUtils.isEmpty(register_bean.getIdCardFrontPicture())) {
                    Toast("请上传身份证(正面)");
                    break;
                } else if (TextUtils.isEmpty(register_bean.getIdCardBackPicture())) {
                    Toast("请上传身份证(反面)");
                    break;
                } else {

                    // Only the text fields are written here. The ID name is stored both as
                    // IdCardName and as Name.
                    register_bean.setStroeBusinessLicenseNum(yingyezhizhaoNumber);
                    register_bean.setIdCardName(IdCardName);
                    register_bean.setIdCardNum(IdCardNumber);
                    register_bean.setName(IdCardName);
                    startActivity(new Intent(this, Activity_Registered.class));
                    break;
                }

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_activity_register_info);
        // Created before initView so the dialog exists before any picture tap can show it.
        dialog = new TakePictureDialog(this, this);
        initView();

        // Replaces the initial empty map. With no extra it becomes null, which the check below
        // allows for.
        tokenMap= (HashMap) getIntent().getSerializableExtra("token");

        // Only a non-empty token map triggers the fetch; otherwise the form starts blank.
        if(tokenMap!=null && tokenMap.size()!=0){
            downRegisterInfo();
        }
    }

}
