/*
 * Collects a store product's pictures, text fields, category and brand, checks them, and POSTs a
 * Gson-serialized ProductInfo to the create endpoint, or to the update endpoint when the intent
 * carries an "id". onCreate builds the lists and views. In edit mode it loads the existing product
 * through downInfo, and in both modes it fetches the category and brand lists that feed a shared
 * popup ListView. Pictures come from permission callbacks and the crop result in onActivityResult,
 * and upLodImg sends each one to the server. Server replies go to separate listener classes. The
 * static bitmapList holds the "+" placeholder beside the images and is also read by
 * Activity_Chanpin_Add_Pic_Edit.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.DragGridView;
import com.example.mtw.customview.ObservableScrollView;
import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.PicGridAdapter;
import com.example.mtw.myStore.bean.ActivityEntry;
import com.example.mtw.myStore.bean.BrandBean;
import com.example.mtw.myStore.bean.ProductImage;
import com.example.mtw.myStore.bean.ProductInfo;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.SpanUtils;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Chanpin_Add extends AutoLayoutActivity implements View.OnClickListener {

    DragGridView gv_picture_chanpin;//新增商品图片
    private final int PIC_COUNT = 9;//商品图片数量限制
    EditText et_name;//产品名称
    EditText et_miaoshu;//产品描述
    EditText et_fenlei;//商品分类
    EditText et_pinpai;//商品品牌
    EditText et_shichangjiage;//市场价格
    EditText et_xiaoshoujiage;//销售价格
    EditText et_jinbi;//兑换金币
    EditText et_count;//产品库存
    WaitingDialog waitingDialog;
    /**
     * -1 means create mode; any other value read from the intent switches the screen to update
     * mode and is copied into request_bean before saving.
     */
    private int id = -1;
    /**
     * Raw list mixing the Integer resource id btn_add_pic with ProductImage entries; only the
     * ProductImage entries are sent when saving. It is static so the picture edit screen can read
     * it, and every onCreate replaces it with a new list.
     */
    public static List bitmapList;//装载图片List，btn_add_pic是+号的图片
    PopupWindow mPopup;
    PicGridAdapter add_picture_adapter;
    ProductInfo request_bean;//装载产品提交对象
    /**
     * Resource id used as the list entry for the "+" cell; the edit screen finds it with
     * List.contains, which compares by equals.
     */
    public static int btn_add_pic = R.mipmap.icon_addpic_focused;
    /**
     * Replaced with the update wording in onCreate when an id is present.
     */
    String successHint = "添加成功";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results go to PermissionHelper; the annotated methods below carry the request
        // codes 4 and 257 that this activity uses for pictures and the camera.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                try {
                    // The only JSONException comes from turning the Gson output into a JSONObject,
                    // and it is reported through BusyErrorHandler.code99.
                    ToAddChanPin();
                } catch (JSONException e) {
                    e.printStackTrace();
                    BusyErrorHandler.code99(e.getMessage());
                }
                break;
            case R.id.iv_to_add_fenlei:
                //跳到添加分类界面
                Intent intent1 = new Intent(this, Activity_AddClassify.class);
                // onActivityResult matches this code and reloads the categories whatever the
                // result code is.
                startActivityForResult(intent1, 0x0000a100);
                break;
            case R.id.ll_fenlei:
                // One list and one adapter serve both popups, so the contents are swapped to
                // categories before the popup is shown.
                popList.clear();
                popList.addAll(fenLeiListData);
                showPopup(v);//显示分类列表
                break;
            case R.id.iv_to_add_pinpai:
                //跳到添加品牌界面
                Intent intent2 = new Intent(this, Activity_AddClassifyDetail.class);
                startActivityForResult(intent2, 0x0000a101);
                break;
            case R.id.ll_pinpai://显示品牌列表
                popList.clear();
                popList.addAll(pinPaiListData);
                showPopup(v);
                break;
        }
    }

    /**
     * Holds either ActivityEntry (categories) or BrandBean (brands); the item click handler tells
     * which one by the element's type.
     */
    private List popList;

    private ListView lv_brand;//分类或品牌Popwindow的listview
    private StorePhoneAdapter adapter;//分类或品牌Popwindow的listview适配器
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // BrandBean fills the brand field; any other element is cast to ActivityEntry and
            // fills the category field.
            if (popList.get(position) instanceof BrandBean)//我们需要根据设置数据源的类型，来确定点击的是品牌还是分类
            {
                BrandBean bean = (BrandBean) popList.get(position);
                et_pinpai.setText(bean.getName());
                // The ID is kept as the view tag, and ToAddChanPin sends getTag() + "". A tag that
                // was never set becomes the string "null".
                et_pinpai.setTag(bean.getID());
            } else {
                ActivityEntry bean = (ActivityEntry) popList.get(position);
                et_fenlei.setText(bean.getTitle());
                et_fenlei.setTag(bean.getID());
            }
            mPopup.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_activity_chanpin_add);
        // Must be created before initView, which adds the "+" entry to it and hands it to
        // PicGridAdapter.
        bitmapList = new ArrayList();

        // popList has to exist before initView passes it to StorePhoneAdapter.
        popList = new ArrayList();
        fenLeiListData = new ArrayList<>();
        pinPaiListData = new ArrayList<>();
        request_bean = new ProductInfo();
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCancelable(false);
        initView();
        // Read after initView so the edit-mode title set below overwrites the "添加产品" title set
        // there.
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            ((TextView)findViewById(R.id.title)).setText("产品信息");
            ((TextView)findViewById(R.id.tv_add)).setText("修改");
            successHint = "修改成功";
            downInfo();
        }
        // Categories and brands load in both create and edit mode.
        getFenLei();
        getPinPai();
    }

    private void ToAddChanPin() throws JSONException {

        //提交请求
        //先检查是否满足要求
        if (bitmapList.size() < 2) {
            ToastManager.showToast("至少选择一张图片");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastManager.showToast("请输入产品名称");
            return;
        }
        if (TextUtils.isEmpty(et_miaoshu.getText().toString())) {
            ToastManager.showToast("请输入产品描述");
            return;
        }
        if (TextUtils.isEmpty(et_fenlei.getText().toString())) {
            ToastManager.showToast("请选择产品分类");
            return;
        }
        if (TextUtils.isEmpty(et_pinpai.getText().toString())) {
            ToastManager.showToast("请选择产品品牌");
            return;
        }
        if (TextUtils.isEmpty(et_shichangjiage.getText().toString())) {
            ToastManager.showToast("请输入市场价格");
            return;
        }
        if (TextUtils.isEmpty(et_xiaoshoujiage.getText().toString())) {
            ToastManager.showToast("请输入销售价格");
            return;
        }
        if (TextUtils.isEmpty(et_jinbi.getText().toString())) {
            ToastManager.showToast("请输入抵扣金币");
            return;
        }
        if (TextUtils.isEmpty(et_count.getText().toString())) {
            ToastManager.showToast("请输入产品库存");
            return;
        }
        // Equal prices pass, while a market price of 100 with a sale price of 120 is rejected. A
        // value that does not parse in either field shows the format toast instead.
        try {
            if (Double.parseDouble(et_shichangjiage.getText().toString()) < Double.parseDouble(et_xiaoshoujiage.getText().toString())) {
                ToastManager.showToast("销售价格不能大于市场价格");
                return;
            }
        } catch (NumberFormatException e) {
            ToastManager.showToast("请输入正确的价格");
            return;
        }
        String url = ApiEndpoints.StoreProduct_Create;

        // In update mode the URL changes and the product ID is set; other fields are filled the
        // same way in both modes.
        if (id != -1) {
            url = ApiEndpoints.StoreProduct_Update;
            request_bean.setID(id);
        }

            request_bean.setTitle(et_name.getText().toString());
            request_bean.setDescription(et_miaoshu.getText().toString());
            request_bean.setCategoryId(et_fenlei.getTag() + "");
            request_bean.setBrandId(et_pinpai.getTag() + "");
            // Prices, gold and stock are sent as the raw text typed by the user.
            request_bean.setMarketPrice(et_shichangjiage.getText().toString());
            request_bean.setSalePrice(et_xiaoshoujiage.getText().toString());
            request_bean.setExchangeGold(et_jinbi.getText().toString());
            request_bean.setStock(et_count.getText().toString());
            List<ProductImage> imags = new ArrayList<>();
            // The sort value is the entry's index in bitmapList, so the grid order decides picture
            // order. For example, [img, img, +] gives sorts 0 and 1, and non-image entries are
            // skipped.
            for (int i = 0; i < bitmapList.size(); i++) {
                if (bitmapList.get(i) instanceof ProductImage) {
                    imags.add(((ProductImage) bitmapList.get(i)).setSort(i));
                }
            }
            request_bean.setImageList(imags);
            Gson gson = new Gson();
            // JsonObjectRequest needs a JSONObject, so the Gson string is parsed again here; this
            // is where JSONException can come from.
            String str_param = gson.toJson(request_bean);
            JSONObject jsonParam = new JSONObject(str_param);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    jsonParam,
                    new SaveProductResponseListener(this),
                    new VolleyErrorListener(this, waitingDialog)
            );
            // Shown before queueing; the error listener receives the same dialog.
            waitingDialog.show();
            MyApplication.addRequestQueue(request);


    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("添加产品");
        TextView tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_hint.setText(SpanUtils.getString(tv_hint.getText().toString(),
                new int[]{R.color.colorPrimary}, new int[]{5, 12}, new int[]{18, 19}));
        TextView tv_hint0 = (TextView) findViewById(R.id.tv_hint0);
        tv_hint0.setText(SpanUtils.getString(tv_hint0.getText().toString(),
                new int[]{R.color.colorPrimary}, new int[][]{{1, 3}}));//括号内两个数，分别是左下角标，和右下脚标。
        TextView tv_hint1 = (TextView) findViewById(R.id.tv_hint1);
        tv_hint1.setText(SpanUtils.getString(tv_hint1.getText().toString(),
                new int[]{R.color.colorPrimary}, new int[][]{{1, 4}}));//括号内两个数，分别是左下角标，和右下脚标。

        //添加“+”号
        bitmapList.add(btn_add_pic);
        add_picture_adapter = new PicGridAdapter(this, bitmapList);
        gv_picture_chanpin = (DragGridView) findViewById(R.id.gv_picture_chanpin);
        gv_picture_chanpin.setAdapter(add_picture_adapter);
        // Drag reordering is reported to ImageOrderChangeListener; the resulting bitmapList order
        // is what ToAddChanPin turns into sort values.
        gv_picture_chanpin.setOnChangeListener(new ImageOrderChangeListener(this));

        et_name = (EditText) findViewById(R.id.et_name);
        et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
        et_fenlei = (EditText) findViewById(R.id.et_fenlei);
        et_pinpai = (EditText) findViewById(R.id.et_pinpai);
        et_jinbi = (EditText) findViewById(R.id.et_jinbi);
        et_count = (EditText) findViewById(R.id.et_count);
        et_xiaoshoujiage = (EditText) findViewById(R.id.et_xiaoshoujiage);
        et_shichangjiage = (EditText) findViewById(R.id.et_shichangjiage);

        // One ListView is reused by every popup, so it must be detached before each new
        // PopupWindow wraps it.
        lv_brand = new ListView(getBaseContext());
        // Bound to popList itself, so clear/addAll in onClick change what the popup lists.
        adapter = new StorePhoneAdapter(this, this, popList);
        lv_brand.setAdapter(adapter);
        lv_brand.setOnItemClickListener(onItemClickListener);
        findViewById(R.id.ll_fenlei).setOnClickListener(this);
        findViewById(R.id.ll_pinpai).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.iv_to_add_fenlei).setOnClickListener(this);
        findViewById(R.id.iv_to_add_pinpai).setOnClickListener(this);

        ObservableScrollView scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        scrollView.setScrollViewListener(new ScrollChangeListener(this));

    }

    private void showPopup(View anchor) {
        // Popup height is one fifth of the display, for example 384 px on a 1920 px screen; the
        // width matches the tapped row.
        int ScreenHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // A View can have only one parent, so the ListView is removed from the previous popup's
        // container before reuse.
        if (lv_brand.getParent() != null)
            ((ViewGroup) lv_brand.getParent()).removeView(lv_brand);
        // Focusable popup; together with the background and outside-touchable setting, a tap
        // outside closes it.
        mPopup = new PopupWindow(lv_brand, anchor.getWidth(), ScreenHeight / 5, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(anchor);
    }


    /**
     * Request code 4 pairs this denial toast with PermissionSuccess, which opens the picture
     * source dialog.
     */
    @RequestPermission(requestCode = 4)
    public void PermissionFail() {
        ToastManager.showToast("读取图片权限已被禁用，请到<设置>里把权限打开");
    }

    @RequestCallback(requestCode = 4)
    public void PermissionSuccess() {
        new TakePictureDialog(this, this).show();
    }

    /**
     * Code 257 is used both for the camera permission and, in onActivityResult, for the photo
     * result that gets cropped.
     */
    @RequestCallback(requestCode = 257)
    public void openCamera() {
        PhotoUtils.doTakePhoto(this);// 用户点击了从照相机获取
    }

    @RequestPermission(requestCode = 257)
    public void failOpenCamera() {
        ToastManager.showToast("相机权限已被禁用，请到<设置>里把权限打开");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled picks and crops skip the image handling.
        if (resultCode == -1) {
            Bitmap bm;
            switch (requestCode) {
                case 257:
                    // The camera result is read from PhotoUtils.tempFile rather than from the
                    // intent.
                    PhotoUtils.doPhotoCute(this, Uri.fromFile(PhotoUtils.tempFile));
                    break;
                // Code 2 passes the returned Uri to the cropper; a null intent is ignored.
                case 2:
                    if (data != null)
                        PhotoUtils.doPhotoCute(this, data.getData());
                    break;
                // Code 3 is the crop result: the bitmap comes either from the "data" extra or from
                // the file behind the returned Uri.
                case 3:
//  裁剪结束
                    if (data == null) {
                        ToastManager.showToast("LOGO编辑失败");
                        break;
                    } else {
// 如果data中没有被塞入数据，那么就去取data.getData并截取；否则直接取extra，然后塞
                        bm = null;
                        if (data.getExtras() != null && data.getExtras().get("data") != null) {
                            bm = (Bitmap) data.getExtras().get("data");//直接获得内存中保存的
                        } else if (data.getData() != null) {

                            Uri uri = PhotoUtils.getRealFileUri(this, data.getData());
                            bm = BitmapFactory.decodeFile(uri.getPath());
                        } else {
                            ToastManager.showToast("编辑失败");
                            return;
                        }
                        // decodeFile returns null when the file can't be decoded, and then nothing
                        // is uploaded.
                        if (bm != null) {
                            upLodImg(bm);
                        }
                    }
                    break;
            }
        }
        // Runs for any result code, so coming back from the add-category or add-brand screens by
        // pressing back still refreshes the lists.
        switch (requestCode) {
            //从添加分类界面返回
            case 0x0000a100:
                getFenLei();
                break;
            case 0x0000a101:
                getPinPai();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传照片到服务器
    private void upLodImg(Bitmap bm) {
        waitingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // The bitmap is encoded to a string by ImageUtils and sent together with the user token.
        map.put("tokenType", "2");
        map.put("image", ImageUtils.getBitmapString(bm));
        JSONObject jsonParam = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.StoreProduct_ImageUploader,
                jsonParam,
                new UploadImageResponseListener(this),
                new VolleyErrorListener(this, waitingDialog)
        );
        // Uses the long-timeout queue because the request carries the whole encoded image.
        MyApplication.addLongTimeOutRequestQueue(request);
    }


    /**
     * Filled by the response listeners and copied into popList each time a popup opens.
     */
    List<ActivityEntry> fenLeiListData;
    List<BrandBean> pinPaiListData;

    private void getFenLei() {
        // TokenParams.StoreMap supplies the base request fields for both list loads.
        Map<String, Object> map = TokenParams.StoreMap();
        JSONObject                                jsonParam = new JSONObject(map);
        JsonObjectRequest                         request   = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.StoreProductCategory_GetListThreeLevelClassification,
                jsonParam,
                new CategoryTreeResponseListener(this),
                new VolleyErrorListener(this)
        );
        MyApplication.addLongTimeOutRequestQueue(request);
    }

    private void getPinPai() {
        Map<String, Object> map = TokenParams.StoreMap();
        JSONObject          jsonParam = new JSONObject(map);
        JsonObjectRequest   request   = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.StoreProductBrand_GetList,
                jsonParam,
                new BrandListResponseListener(this),
                new VolleyErrorListener(this)
        );
        MyApplication.addLongTimeOutRequestQueue(request);
    }

    /**
     * 下载产品信息并填充
     */
    private void downInfo() {
        Map<String, Object> map = TokenParams.StoreMap();
        // The product id is added to the store parameters so the server returns that product.
        map.put("id", id);
        JSONObject          jsonParam = new JSONObject(map);
        JsonObjectRequest   request   = new JsonObjectRequest(
                Request.Method.POST,
                ApiEndpoints.StoreProduct_GetById,
                jsonParam,
                new ProductDetailResponseListener(this),
                new VolleyErrorListener(this, waitingDialog)
        );
        // The dialog was made non-cancelable in onCreate, so the form stays blocked until a
        // response or error arrives.
        waitingDialog.show();
        MyApplication.addRequestQueue(request);
    }
}
