// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.IOException;

/** Downloads and decodes a bitmap (GET). The app passes 0, 0 as the size: no resizing is done. */
public class ImageRequest extends Request<Bitmap> {
    private final Response.Listener<Bitmap> listener;
    private final Bitmap.Config config;

    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
            Bitmap.Config config, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
        this.config = config;
    }

    @Override
    protected Bitmap parseResponse(byte[] data, String charset) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + getUrl());
        }
        return bitmap;
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        listener.onResponse(this, response);
    }
}
