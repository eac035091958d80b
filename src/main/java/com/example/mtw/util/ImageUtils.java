/*
 * Builds and transforms images: createQRImage encodes text into a square QR bitmap with an
 * optional centred logo, and getBitmapString turns a bitmap into one-line Base64 JPEG text.
 * getCircleImageListener hands Volley's ImageLoader a listener that shows the loaded picture
 * cropped to a circle by toCircle, or a fallback resource.
 */
package com.example.mtw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.Base64;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {

	/**
	 * Width and height of every QR bitmap, in pixels.
	 */
	private static final int QR_SIZE = 400;

	/**
	 * 生成二维码图片.
	 *
	 * @param content 内容
	 * @param logo    放在中间的图标，可为null
	 * @return 二维码，内容为空或无法编码时为null
	 */
	public static Bitmap createQRImage(String content, Bitmap logo) {
		if (content == null || content.length() == 0) {
			return null;
		}
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// A margin of 1 module leaves a thin white border in place of ZXing's wider default.
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try {
			matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
		// Pixels are laid out row by row, so module (x, y) lands at index y*400+x; setPixels below
		// reads them with a stride of 400.
		int[] pixels = new int[QR_SIZE * QR_SIZE];
		for (int y = 0; y < QR_SIZE; y++) {
			for (int x = 0; x < QR_SIZE; x++) {
				pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
		if (logo != null) {
			// The logo takes one fifth of the width: 400/5=80 and left=(400-80)/2=160, so it fills
			// 160 to 240 on both axes.
			int logoSize = QR_SIZE / 5;
			int left = (QR_SIZE - logoSize) / 2;
			// A null source rect draws the whole logo, scaled into the target square.
			new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
		}
		return bitmap;
	}

	/** 图片转为Base64字符串(JPEG) */
	public static String getBitmapString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** 加载完成后显示为圆形图片；加载中或失败时显示defaultRes */
	public static ImageLoader.ImageListener getCircleImageListener(Context context, final ImageView view, final int defaultRes) {
		return new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley calls this first with no bitmap while the image is still loading, so a
				// null bitmap shows the default image instead of leaving the view empty.
				if (response.getBitmap() != null) {
					view.setImageBitmap(toCircle(response.getBitmap()));
				} else {
					view.setImageResource(defaultRes);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				view.setImageResource(defaultRes);
			}
		};
	}

	/** 按短边裁成圆形 */
	static Bitmap toCircle(Bitmap source) {
		// Takes the shorter side: a 300x200 source gives a 200-pixel circle, and the translate
		// below shifts x by -(300-200)/2=-50, centring the crop.
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		android.graphics.Matrix m = new android.graphics.Matrix();
		m.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
		shader.setLocalMatrix(m);
		paint.setShader(shader);
		new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return out;
	}
}
