/*
 * Adds a brand to the store. On start it fetches all product brands into product_lists, which
 * backs the auto-complete on the name field, and the submit button posts name, brandId, image and
 * description to the brand-creation endpoint. A brandId of 0 marks a new brand, which uses the
 * picked logo and the introduction text; any other id sends an empty image and description. The
 * logo comes from a permission-gated picture dialog, then the camera or gallery result goes to the
 * system crop step, and the cropped bitmap is kept in bmp and shown on the image button.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.StorePhoneAdapter;
import com.example.mtw.bean.TextPayload;
import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加品牌
 */
public class Activity_AddClassifyDetail extends AutoLayoutActivity implements
        View.OnClickListener {

    AutoCompleteTextView tv_name;
    private InputMethodManager manager;
    private Bitmap bmp;// 要压缩上传的图片
    private Dialog dialog;
    String classifyname = "";
    /**
     * imageString and detail are filled just before updateloard for a new brand and reset to empty
     * for an existing one, so they hold the last submit rather than what is on screen now.
     */
    String imageString = "";
    private String detail = "";
    private ImageView iv_addpicture;
    private EditText et_neirong;
    LinearLayout ll_brandintroduce, ll_imageflage;


    /**
     * brandId decides the submit path in onClick: 0 means a new brand, anything else an existing
     * one.
     */
    int brandId,cbrandId;


    /**
     * Posts with no body, so this request carries no token; ClassifyDetailResponseListener handles
     * the reply.
     */
    private void downloardProductBrand() {

        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST, ServerUrls.GetAllProductBrand, null,
                new ClassifyDetailResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("添加品牌");
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_tianjia).setOnClickListener(this);
        ll_imageflage = (LinearLayout) findViewById(R.id.ll_imageflage);//隐藏图片的linearlayout布局
        ll_brandintroduce = (LinearLayout) findViewById(R.id.ll_brandintroduce);//隐藏品牌简介的linearlayout布局

        tv_name = (AutoCompleteTextView) findViewById(R.id.tv_cname);//品牌名称
        tv_name.setThreshold(1);  //设置了自动补全的门槛，值为一，输入一个字符的时候就显示列表
        // product_lists is a field initializer, so the list already exists at this point even
        // though it is declared further down.
        tv_name.setAdapter(new StorePhoneAdapter(product_lists, this));

        tv_name.setOnItemClickListener(new ClassifyItemClickListener(this));


        tv_name.addTextChangedListener(new BrandNameTextWatcher(this));


        iv_addpicture = (ImageView) findViewById(R.id.iv_addpicture); // 添加图片的按钮。
        et_neirong = (EditText) findViewById(R.id.et_neirong);
        iv_addpicture.setOnClickListener(this);
        manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The picture dialog is built once and reused; the image button only shows it once the
        // storage permission check passes.
        dialog = new TakePictureDialog(this, this);

    }

    /**
     * Fields are read at send time, so onClick must set imageString and detail first; brandId goes
     * out as a number and tokenType as the string "2".
     */
    final void updateloard() {
        Map param = new HashMap<>();
        param.put("token", UserAccount.getInstance().getToken());
        param.put("tokenType", "2");
        param.put("brandId",  brandId);
        param.put("name", tv_name.getText().toString().trim());
        param.put("image", imageString);
        param.put("description", detail);
        JSONObject jsonObject = new JSONObject(param);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST, ServerUrls.CreateStoreProductBrand,
                jsonObject,
                new AddClassifyDetailResponseListener(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }

    List<TextPayload> product_lists = new ArrayList<TextPayload>();




    /**
     * Request code 4 pairs this failure method with PermissionSuccess; both match the code that
     * onClick passes to needPermission for READ_EXTERNAL_STORAGE.
     */
    @RequestPermission(requestCode = 4)
    public void PermissionFail() {
        ToastManager.showToast("读取图片权限已被禁用，请到<设置>里把权限打开");
    }

    @RequestCallback(requestCode = 4)
    public void PermissionSuccess() {
        dialog.show();
    }

    /**
     * Code 257 is shared by the camera permission outcome and the camera-capture case in
     * onActivityResult.
     */
    @RequestPermission(requestCode = 257)
    public void failOpenCamera() {
        ToastManager.showToast("相机权限已被禁用，请到<设置>里把权限打开");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every result, together with this activity, to PermissionHelper; the annotated
        // methods above are the outcomes for codes 4 and 257.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @RequestCallback(requestCode = 257)
    public void openCamera() {
        PhotoUtils.doTakePhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so bmp keeps its previous picture.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera capture: PhotoUtils.tempFile is passed to the crop step as a file URI.
                case 257:
                    PhotoUtils.doPhotoCute(Activity_AddClassifyDetail.this,
                            Uri.fromFile(PhotoUtils.tempFile));
                    break;
                // Gallery pick: the selected URI goes to the crop step; a null intent is skipped.
                case 2:

                    if (data != null)// 选择图片
                        PhotoUtils.doPhotoCute(Activity_AddClassifyDetail.this,
                                data.getData());
                    break;

                case 3: // 系统裁剪照片以后，返回照片数据

                    // The cropped image arrives either as a bitmap in the "data" extra or as a URI
                    // to decode from disk, and the extra is tried first; a null intent, or neither
                    // source, ends with a toast and leaves bmp unchanged.
                    if (data == null) {
                        ToastManager.showToast("LOGO编辑失败");
                        break;
                    } else if(data.getExtras()!=null && data.getExtras().get("data")!=null){ // extras
                        bmp = (Bitmap) data.getExtras().get("data");
                    }else if(data.getData() != null){
                        String filePath = PhotoUtils.getRealFileUri(this,
                                data.getData()).getPath();
                        // decodeFile returns null when the file cannot be decoded, and the null
                        // check below catches that.
                        bmp = BitmapFactory.decodeFile(filePath);
                    }else{
                        ToastManager.showToast("编辑失败");
                        break;
                    }
                    // 在这里你可以得到裁剪后的图片
                    if (null != bmp) {
                        iv_addpicture.setImageBitmap(bmp);
                    }

                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // 屏蔽快速点击
        if (FastClickGuard.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_tianjia:
                // The trimmed name must be non-empty on both the new-brand and the existing-brand
                // path.
                if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    ToastManager.showToast("品牌名称必须填写");
                    return;
                }

                if (brandId==0) {
                    // A new brand without a picture asks for confirmation; the positive button
                    // goes to ClearImageListener, and nothing is sent from here.
                    if(bmp == null){
                        new AlertDialog.Builder(this)
                                .setTitle("添加品牌")
                                .setMessage(
                                        "确定添加新品牌吗？")
                                .setCancelable(true)
                                .setPositiveButton("确定",
                                        new ClearImageListener(this))
                                .setNegativeButton("取消", null).show();
                        break;
                    }
                    // The bitmap is encoded only on this path, right before sending, so it is
                    // converted once per submit.
                    imageString = ImageUtils.getBitmapString(bmp);
                    detail = et_neirong.getText().toString().trim();
                    updateloard();
                }else{
                    if(brandId != 0){
                        // Existing brand: image and description are cleared so values left from an
                        // earlier new-brand submit are not sent.
                        imageString="";
                        detail="";
                        updateloard();
                    }
                }
                break;
            case R.id.iv_addpicture:
                // The dialog opens at once when no permission request is needed; otherwise
                // PermissionSuccess opens it after the user grants access.
                if (PermissionHelper.needPermission(this, 4,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == false) {
                    dialog.show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden before the layout is set, and the brand download starts only
        // after initView has attached the auto-complete adapter.
        getSupportActionBar().hide();
        setContentView(R.layout.addclassifydetail);
        initView();
        downloardProductBrand();



    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a touch down on the activity background, the soft keyboard of the focused view is
        // closed before default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

}
