// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;

/**
 * An ImageView that shows the image at a URL through an ImageLoader: the default image while loading
 * or for an empty URL, the error image when the load fails.
 */
public class NetworkImageView extends ImageView {
    private int defaultImageId;
    private int errorImageId;
    private ImageLoader.ImageContainer container;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultImageResId(int defaultImage) {
        defaultImageId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        errorImageId = errorImage;
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        if (container != null) {
            container.cancelRequest();
            container = null;
        }
        if (TextUtils.isEmpty(url)) {
            showImage(defaultImageId);
            return;
        }
        container = imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    setImageBitmap(response.getBitmap());
                } else {
                    showImage(defaultImageId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                showImage(errorImageId);
            }
        });
    }

    private void showImage(int resId) {
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageBitmap(null);
        }
    }
}
