/*
 * On a zero status, replaces product_lists on the brand action screen with the list parsed from a
 * ProductListBean and copies each product's name into its objtext. Any other status leaves the
 * list untouched.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.bean.ProductBean;
import com.example.mtw.myStore.bean.ProductListBean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class ProductListResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {
    ProductListResponseListener2(final Activity_Brand_Action brandAction){
        this.brandAction = brandAction;
    }
    private final Activity_Brand_Action brandAction;

    @Override
    public void onResponse(Object tag, JSONObject response) {

        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // Cleared before adding, so each reply replaces the earlier products; no adapter is
            // told of the change here.
            brandAction.product_lists.clear();
            brandAction.product_bean = new Gson().fromJson(response.toString(),
                    ProductListBean.class);
            brandAction.product_lists.addAll(brandAction.product_bean.getList());
            // Each element is cast to ProductBean, so the list must hold only products.
            for (int i = 0; i < brandAction.product_lists.size(); i++) {
                ProductBean product_bean = (ProductBean) brandAction.product_lists.get(i);
                product_bean.setObjtext(product_bean.getName());
            }
        }
    }
}
