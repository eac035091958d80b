/*
 * Adds an uploaded picture to the product screen's shared bitmapList, closing the waiting dialog
 * first. On "00" a ProductImage holding only the returned imagePath is inserted just before the
 * last entry, and the list is trimmed back to nine. Other codes go to the error handler, log out,
 * or show a toast, with RequestParameterNull given its own retry message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.ProductImage;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class UploadImageResponseListener implements Response.Listener<JSONObject> {
    final Activity_Chanpin_Add activity;

    UploadImageResponseListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        activity.waitingDialog.dismiss();
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            ProductImage product = new ProductImage();
            product.setImgPath(response.optString("imagePath"));
            // Inserting at size minus one keeps the add-picture entry at the end; the list must be
            // non-empty here, since an empty list gives index -1.
            Activity_Chanpin_Add.bitmapList.add(Activity_Chanpin_Add.bitmapList.size() - 1, product);
            // Example: eight pictures plus the add entry make 9, and inserting makes 10. The last
            // item, the add entry, is then removed, leaving nine pictures and no slot for adding
            // more.
            if (Activity_Chanpin_Add.bitmapList.size() > 9) {
                Activity_Chanpin_Add.bitmapList.remove(Activity_Chanpin_Add.bitmapList.size() - 1);
            }
            activity.add_picture_adapter.notifyDataSetChanged();
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(msg);
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("RequestParameterNull")) {
            ToastManager.showToast("请求服务器出错,请重试");
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
