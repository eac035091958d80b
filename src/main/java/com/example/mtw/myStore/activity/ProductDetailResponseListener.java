/*
 * Fills the product-editing form from a product-detail reply, closing the waiting dialog whatever
 * the outcome. On "00" the reply is parsed with Gson, and the shared static bitmapList is rebuilt
 * from the image list as ProductImage entries. An add-picture entry is appended while fewer than
 * nine images exist, and each form field is set from the bean, with category and brand IDs kept as
 * view tags. The picture adapter then redraws. Other codes go to the error handler, log out, or
 * show a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.ProductDetailBean;
import com.example.mtw.myStore.bean.ProductDetailImage;
import com.example.mtw.myStore.bean.ProductImage;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class ProductDetailResponseListener implements Response.Listener<JSONObject> {
    final Activity_Chanpin_Add activity;

    ProductDetailResponseListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Dismissing before the code check closes the dialog on success and on every error path.
        activity.waitingDialog.dismiss();
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            ProductDetailBean bean = new Gson().fromJson(response.toString(), ProductDetailBean.class);

            // Clearing first replaces any pictures left from an earlier load.
            Activity_Chanpin_Add.bitmapList.clear();
            for (int i = 0; i < bean.getImageList().size(); i++) {
                ProductDetailImage img = bean.getImageList().get(i);
                ProductImage product = new ProductImage();
                // Each detail image is copied field by field into the ProductImage type the list
                // holds, with its description becoming the explain text.
                product.setID(img.getID());
                product.setImgPath(img.getImagePath());
                product.setExplain(img.getDescription());
                Activity_Chanpin_Add.bitmapList.add(product);
            }
            // With nine images no add entry is appended; with eight the add entry goes at index 8,
            // the ninth and last slot.
            if (Activity_Chanpin_Add.bitmapList.size() < 9) {
                Activity_Chanpin_Add.bitmapList.add(Activity_Chanpin_Add.btn_add_pic);
            }

            activity.et_name.setText(bean.getTitle());
            activity.et_miaoshu.setText(bean.getDescription());
            activity.et_fenlei.setText(bean.getCategoryName());
            // The tags hold the IDs beside the displayed names, the same way the popup pick
            // listener writes them.
            activity.et_fenlei.setTag(bean.getCategoryID());
            activity.et_pinpai.setText(bean.getBrandName());
            activity.et_pinpai.setTag(bean.getBrandID());
            activity.et_shichangjiage.setText(String.valueOf(bean.getMarketPrice()));
            activity.et_xiaoshoujiage.setText(String.valueOf(bean.getSalePrice()));
            activity.et_jinbi.setText(String.valueOf(bean.getExchangeGold()));
            activity.et_count.setText(String.valueOf(bean.getStock()));
            // The state is not shown on the form; it is copied onto request_bean.
            activity.request_bean.setState(bean.getState());
            activity.add_picture_adapter.notifyDataSetChanged();
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(msg);
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
