/*
 * Volley string request whose form body carries an avatar upload: the stored login token, a fixed
 * type of 3, the bitmap encoded to a string by ImageUtils, and the fragment's imgFormat as ex.
 */
package com.example.mtw.activity.person;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ImageUtils;

import java.util.HashMap;
import java.util.Map;

class AvatarUploadRequest extends StringRequest {
    final Login_After_Fragment fragment;
    final Bitmap img;

    AvatarUploadRequest(Login_After_Fragment login_After_Fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Bitmap bitmap) {
        super(method, url, listener, errorListener);
        this.fragment = login_After_Fragment;
        this.img = bitmap;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("token", AppPrefs.getToken(this.fragment.getActivity()));
        params.put("type", "3");
        params.put("imgstr", ImageUtils.getBitmapString(this.img));
        params.put("ex", this.fragment.imgFormat);
        return params;
    }
}
