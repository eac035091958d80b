/*
 * Launches the system gallery picker, camera and crop screens from either a support Fragment or an
 * Activity, each with a fixed request code that the caller matches in onActivityResult. The camera
 * writes to the shared tempFile, while both crop methods ask for the cropped bitmap inline in the
 * result Intent. doPhotoCute first turns a content: Uri into a new MediaStore entry:
 * getImageUrlWithAuthority decodes a downscaled bitmap and writeToTempImageAndGetPathUri inserts
 * it. getRealFileUri relies on getRealFilePath to map content: Uris to file paths through the
 * MediaStore DATA column.
 */
package com.example.mtw.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 媒体文件工具类
 */
public class PhotoUtils {
	


	/**
	 * 从相册选图的请求码
	 */
	public static final int REQUESTCODE_FOR_GALLERY = 2;
	/**
	 * 拍照的请求码
	 */
	public static final int REQUESTCODE_FOR_CAMERA = 257;
	/**
	 * Both crop methods use this code, so the caller tells crop results apart from gallery (2) and
	 * camera (257) results by this value.
	 */
	public static final int REQUESTCODE_FOR_CUT = 3;

	/**
	 * Extension appended to the name of tempFile.
	 */
	private static String imgFormat = ".jpg";

	// 解码图片时的缩放倍数
	private static int mInSampleSize = 4;

	/**
	 * Fixed path passed to the camera as EXTRA_OUTPUT, so each capture overwrites the same file.
	 */
	public static final File tempFile = new File("/mnt/sdcard/cameraTemp"
			+ imgFormat);

	/**
	 * 以 200x200 裁剪图片
	 * 
	 * @param entryTarget
	 *            Fragment or Activity
	 * @param uri
	 *            图片地址
	 */
	public static void doPhotoCute(Object entryTarget, Uri uri) {
		// Delegates with a side length of 200.
		doPhotoCute(entryTarget, uri, 200);
	}

	/**
	 * 以正方形裁剪图片
	 * 
	 * @param entryTarget
	 *            Fragment or Activity
	 * @param uri
	 *            图片地址
	 * @param reSize
	 *            输出边长
	 */
	public static void doPhotoCute(Object entryTarget, Uri uri, int reSize) {
		// content:// 开头的地址先转存为图片地址
		if (uri.toString().startsWith("content:")) {
			// A null result means the image could not be opened or decoded, and nothing is
			// launched.
			String url = getImageUrlWithAuthority(entryTarget, uri);
			if (url == null) {
				return;
			}
			uri = Uri.parse(url);
		}

		// Catches the empty Uri that writeToTempImageAndGetPathUri returns when the MediaStore
		// insert fails.
		if (TextUtils.isEmpty(uri.getPath())) {
			return;
		}

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", reSize);
		intent.putExtra("outputY", reSize);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// The cropped bitmap comes back in the result Intent's extras rather than as a written
		// file.
		intent.putExtra("return-data", true);

		// A target that is neither type is ignored and no crop screen opens.
		if (entryTarget instanceof Fragment) {
			((Fragment) entryTarget).startActivityForResult(intent,
					REQUESTCODE_FOR_CUT);
		} else if (entryTarget instanceof Activity) {
			((Activity) entryTarget).startActivityForResult(intent,
					REQUESTCODE_FOR_CUT);
		}
	}

	/**
	 * 以 16:9 比例裁剪图片
	 * 
	 * @param entryTarget
	 *            Fragment or Activity
	 * @param uri
	 *            图片地址
	 */
	public static void doPhotoCute2(Object entryTarget, Uri uri) {
		// Unlike doPhotoCute, the Uri is passed unchanged, so content: addresses are not converted
		// first.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 100);
		intent.putExtra("aspectX", 16);
		intent.putExtra("aspectY", 9);
		intent.putExtra("return-data", true);

		if (entryTarget instanceof Fragment) {
			((Fragment) entryTarget).startActivityForResult(intent,
					REQUESTCODE_FOR_CUT);
		} else if (entryTarget instanceof Activity) {
			((Activity) entryTarget).startActivityForResult(intent,
					REQUESTCODE_FOR_CUT);
		}
	}

	/**
	 * 从相册选取图片
	 * 
	 * @param entryTarget
	 *            Fragment or Activity
	 */
	public static void doPickPhotoFromGallery(Object entryTarget) {
		// The picked image's Uri arrives in the result Intent under REQUESTCODE_FOR_GALLERY.
		Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
		pickIntent.setType("image/*");
		if (entryTarget instanceof Fragment) {
			((Fragment) entryTarget).startActivityForResult(pickIntent,
					REQUESTCODE_FOR_GALLERY);
		} else if (entryTarget instanceof Activity) {
			((Activity) entryTarget).startActivityForResult(pickIntent,
					REQUESTCODE_FOR_GALLERY);
		}
	}

	/**
	 * 调用相机拍照，照片保存到 tempFile
	 * 
	 * @param entryTarget
	 *            Fragment or Activity
	 */
	public static void doTakePhoto(Object entryTarget) {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE, null);
		// With EXTRA_OUTPUT set, the caller reads the photo from tempFile after
		// REQUESTCODE_FOR_CAMERA rather than from the result Intent.
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(tempFile));

		if (entryTarget instanceof Fragment) {
			try {
				((Fragment) entryTarget).startActivityForResult(takePictureIntent,
						REQUESTCODE_FOR_CAMERA);
			} catch (ActivityNotFoundException e) {
				// A missing camera app is reported as a toast, not thrown.
				ToastManager.showToast("未发现照相设备");
			}
		} else if (entryTarget instanceof Activity) {
			try {
				((Activity) entryTarget).startActivityForResult(takePictureIntent,
						REQUESTCODE_FOR_CAMERA);
			} catch (ActivityNotFoundException e) {
				ToastManager.showToast("未发现照相设备");
			}
		}
	}

	/**
	 * 读取 content:// 地址的图片，缩小后存入媒体库并返回其地址
	 * 
	 * @param entryTarget
	 *            Fragment or Activity
	 * @param uri
	 *            图片地址
	 * @return 媒体库中的图片地址
	 */
	public static String getImageUrlWithAuthority(Object entryTarget,
			Uri uri) {
		InputStream is = null;
		String imgUrl = null;
		Activity context = null;
		// The content resolver is taken from the host Activity, which for a Fragment comes from
		// getActivity().
		if (entryTarget instanceof Fragment) {
			context = ((Fragment) entryTarget).getActivity();
		} else if (entryTarget instanceof Activity) {
			context = (Activity) entryTarget;
		}
		
		if (uri.getAuthority() != null) {
			Bitmap bmp;
			try {

				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 4 keeps every fourth pixel per side; for example, 4000x3000
				// decodes to 1000x750, one sixteenth of the pixels.
				options.inSampleSize = mInSampleSize;

				is = context.getContentResolver().openInputStream(uri);
				bmp = BitmapFactory.decodeStream(is, null, options);

				// decodeStream returns null for data it cannot decode, which leaves imgUrl null.
				if (bmp != null) {
					imgUrl = writeToTempImageAndGetPathUri(context, bmp)
							.toString();
				}

			} catch (FileNotFoundException e) {
				// A Uri that cannot be opened also ends in a null return.
				e.printStackTrace();
			} finally {
				// The stream is closed on every path, including after a failed decode.
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return imgUrl;
	}

	/**
	 * 根据 uri 获取文件的真实路径
	 * 
	 * @param context
	 *            Context
	 * @param uri
	 *            文件地址
	 * @return 文件路径
	 */
	public static String getRealFilePath(final Context context,
			final Uri uri) {
		if (null == uri) {
			return null;
		}
		final String scheme = uri.getScheme();
		String data = null;
		// A Uri without a scheme is taken to be a plain path.
		if (scheme == null) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			// Only the DATA column is requested, and only the first row is read.
			Cursor cursor = context.getContentResolver().query(
					uri,
					new String[] { MediaStore.Images.ImageColumns.DATA }, null,
					null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor
							.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					// getColumnIndex returns -1 when the provider has no such column, which leaves
					// data null.
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				// The cursor is closed whether or not a row was found.
				cursor.close();
			}
		}
		return data;
	}

	/**
	 * 将 content:// 地址转为文件路径地址
	 * 
	 * @param context
	 *            Context
	 * @param uri
	 *            文件地址
	 * @return 文件路径地址
	 */
	public static Uri getRealFileUri(final Context context,
			final Uri uri) {
		// Only content: Uris need a lookup; all others are returned as given.
		if (!uri.toString().startsWith("content:")) {
			return uri;
		} else {
			String url = getRealFilePath(context, uri);
			// Falls back to the original Uri when no file path is found.
			return url == null ? uri : Uri.parse(url);
		}
	}

	/**
	 * 将图片存入媒体库并返回其 Uri，随后回收图片
	 * 
	 * @param bmp
	 * @return
	 */
	public static Uri writeToTempImageAndGetPathUri(Context context,
			Bitmap bmp) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		// insertImage returns the new entry's content Uri as a string, or null if the insert
		// fails.
		String image = MediaStore.Images.Media.insertImage(
				context.getContentResolver(), bmp, "Title", null);
		// The bitmap is recycled here, so callers must not draw or reuse it after this call.
		bmp.recycle();

		// On failure this returns an empty Uri rather than null.
		if (TextUtils.isEmpty(image)) {
			return Uri.parse("");
		} else {
			return Uri.parse(image);
		}

	}
}
