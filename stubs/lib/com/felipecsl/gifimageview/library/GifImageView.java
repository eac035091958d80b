// Stand-in for the GifImageView library (com.felipecsl.gifimageview.library): small working replacement written from the app's calls.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a GIF given as bytes. This stand-in shows the first frame only: startAnimation and
 * stopAnimation keep that frame on screen.
 */
public class GifImageView extends ImageView {
    private byte[] bytes;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Decodes the bytes and shows the first frame. */
    public void showImage() {
        if (bytes != null) {
            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    public void startAnimation() {
        showImage();
    }

    public void stopAnimation() {
    }
}
