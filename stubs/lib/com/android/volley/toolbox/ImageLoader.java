// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley.toolbox;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

/** Loads bitmaps through the queue, keeping them in the given cache (key: the URL). Call on the main thread. */
public class ImageLoader {
    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    public class ImageContainer {
        private Bitmap bitmap;
        private final String url;
        private Request<?> request;

        ImageContainer(Bitmap bitmap, String url) {
            this.bitmap = bitmap;
            this.url = url;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getRequestUrl() {
            return url;
        }

        /** Stops delivery of a load still in flight. */
        public void cancelRequest() {
            if (request != null) {
                request.cancel();
            }
        }
    }

    private final RequestQueue queue;
    private final ImageCache cache;

    public ImageLoader(RequestQueue queue, ImageCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    /**
     * A cached bitmap is answered at once (isImmediate true). Otherwise the listener first gets an
     * empty container (isImmediate true), then the loaded one (false) or onErrorResponse.
     */
    public ImageContainer get(final String url, final ImageListener listener) {
        Bitmap cached = url == null ? null : cache.getBitmap(url);
        final ImageContainer container = new ImageContainer(cached, url);
        listener.onResponse(container, true);
        if (cached == null) {
            container.request = queue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Object tag, Bitmap bitmap) {
                    cache.putBitmap(url, bitmap);
                    container.bitmap = bitmap;
                    listener.onResponse(container, false);
                }
            }, 0, 0, Bitmap.Config.RGB_565, listener));
        }
        return container;
    }
}
