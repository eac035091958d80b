/*
 * Holds process-wide singletons in static fields that onCreate sets once. They are the main
 * request queue, a second queue built with LONG_TIMEOUT_MS, an image loader on the main queue with
 * a bitmap cache, and the upgrade downloader. Other classes reach them through static methods,
 * which see null if called before onCreate. The class also records where a WeChat payment started,
 * loads images into views and requests the region list.
 */
package com.example.mtw;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.download.UpgradeDownloader;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.ServerUrls;

import org.json.JSONObject;

/**
 * 应用入口：全局的请求队列、图片加载、下载更新服务及微信支付的返回类型.
 */
public class MyApplication extends Application {

	/** 图片缓存目录(外部存储下) */
	public static String DEFAULT_CACHE_DIR_IMG = "SampleMall/Cache/img";

	// 上传图片等耗时请求的超时(毫秒)
	private static final int LONG_TIMEOUT_MS = 60000;

	private static MyApplication instance;
	private static RequestQueue mQueue;
	private static RequestQueue mLongTimeOutQueue;
	private static ImageLoader mImageLoader;
	private static UpgradeDownloader downloadService;

	/** 微信支付发起的地方：1 结算，2 充值，3 金币 */
	private static int wxReturnCode;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, because getAddressCode and setCircleImage use the instance as their Context.
		instance = this;
		mQueue = new RequestQueue();
		mLongTimeOutQueue = new RequestQueue(LONG_TIMEOUT_MS);
		// Image loads share mQueue with ordinary requests.
		mImageLoader = new ImageLoader(mQueue, new BitmapCache(this));
		downloadService = new UpgradeDownloader(this);
	}

	public static MyApplication getContext() {
		return instance;
	}

	public static RequestQueue getmQueue() {
		return mQueue;
	}

	public static ImageLoader getmImageLoader() {
		return mImageLoader;
	}

	public static void addRequestQueue(Request request) {
		mQueue.add(request);
	}

	public static void addLongTimeOutRequestQueue(Request request) {
		mLongTimeOutQueue.add(request);
	}

	/** 加载网络图片：加载中显示defaultRes，失败显示errorRes */
	public static void setImage(String url, final ImageView imageView, final int defaultRes, final int errorRes) {
		mImageLoader.get(url, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// On a cache miss the loader first calls back with a null bitmap, so defaultRes
				// shows until a second call brings the image.
				if (response.getBitmap() != null) {
					imageView.setImageBitmap(response.getBitmap());
				} else {
					imageView.setImageResource(defaultRes);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				imageView.setImageResource(errorRes);
			}
		});
	}

	/** 加载网络图片并显示为圆形 */
	public static void setCircleImage(String url, ImageView imageView, int defaultRes) {
		mImageLoader.get(url, ImageUtils.getCircleImageListener(instance, imageView, defaultRes));
	}

	/** 版本更新下载服务 */
	public static UpgradeDownloader getDownloadService() {
		return downloadService;
	}

	public static int getWXReturnCode() {
		return wxReturnCode;
	}

	public static void setWXReturnCode(int code) {
		wxReturnCode = code;
	}

	/** 获取省市区列表，保存到 address_list */
	public static void getAddressCode() {
		// Posts an empty JSON object; the listener gets the "address_list" preferences to keep the
		// reply, and errors go to EmptyErrorListener.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.SysConfig_GetAreaTreeList, new JSONObject(),
				new AddressListResponseListener(instance.getSharedPreferences("address_list", Context.MODE_PRIVATE)),
				new EmptyErrorListener());
		mQueue.add(request);
	}

	/** 手机型号和系统版本 */
	public static String getDeviceInfo() {
		// Manufacturer, a space, the model, " Android " and the release string, in that order.
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
