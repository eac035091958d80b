/*
 * Checks a server XML feed for a different app version, downloads the package into external
 * storage with resume support, and opens the system installer on the result. start() checks the
 * storage permission, startThread launches a DownloadThread, and that thread calls isNewVersion
 * when no version info is loaded, then startDownload. startDownload streams bytes into the file
 * and posts progress, completion, pause and cancel codes to DownloadHandler, while ErrorHandler
 * handles failures. The flags cancelled, paused, isDowning and downByMobileNet are shared by the
 * download thread, both handlers and public callers through cancel(), pause() and the getters.
 */
package com.example.mtw.download;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.widget.RemoteViews;

import com.example.mtw.BroadcastReceiver.DownloadBroadcastReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.AppVersionInfo;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpgradeDownloader {
	/**
	 * Type codes for createNotification; 0 is also the notification id passed to notify and
	 * cancel, so the progress and paused notifications replace each other in one slot.
	 */
	private static final int NOTIFY_DOW_ID = 0;
	private static final int NOTIFY_OK_ID = 1;
	private static final int NOTIFY_PAUSE_ID = 2;
	private Context mContext;
	private long fileSize = 0;
	/**
	 * Bytes already written to downFile; startDownload seeds it from the file length, so a partial
	 * file is resumed rather than restarted.
	 */
	long downSize = 0;
	AppVersionInfo versionInfo;
	private File destDir;
	File downFile = null;
	boolean paused = false;
	boolean isDowning = false;
	/**
	 * Set true by the constructor and after every finished, cancelled or failed run;
	 * DownloadThread clears it before each run, and the download loop checks it once per chunk.
	 */
	boolean cancelled;

	boolean downByMobileNet = false;

	Handler handler = new DownloadHandler(this);
	private Handler handMessage = new ErrorHandler(this);

	Notification mNotification;
	NotificationManager mNotificationManager;
	/**
	 * Last percentage posted to the handler, from 0 to 100.
	 */
	int progress;
	
	public UpgradeDownloader(Context context) {
		mContext = context;
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		cancelled = true;
	}

	/**
	 * 服务器版本与记录的版本不同时，删除sdcard里已下载的apk并记录新版本
	 * 
	 * @param versionName
	 *            服务器上的版本号
	 */
	private void checkNewVersion(String versionName) {
		SharedPreferences preferences = MyApplication.getContext()
				.getSharedPreferences("app_version", Context.MODE_PRIVATE);
		String app_version = preferences.getString("app_version", "0");
		// With no stored value the default "0" is compared, so on first use any server version
		// deletes the old file and is recorded; this keeps a package from an earlier version from
		// being resumed.
		if (!versionName.equals(app_version)) {
			File app_file = new File(Environment.getExternalStorageDirectory()
					+ "/SampleMall/Download/示例商城用户端.apk");
			app_file.delete();
			preferences.edit().putString("app_version", versionName).apply();
		}
	}

	/**
	 * 更新通知栏消息
	 * 
	 * @param type
	 *            0,正在下载通知 1,下载完成通知 2,下载已暂停通知
	 */
	final void createNotification(int type) {
		long when = System.currentTimeMillis();
		switch (type) {
		case NOTIFY_DOW_ID:
			mNotification = new Notification(R.mipmap.app_logo, "开始下载", when);
			RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(),
					R.layout.upgrade_notification_layout);
			mNotification.flags = Notification.FLAG_ONGOING_EVENT;
			remoteViews.setTextViewText(R.id.tv_status, "正在下载");
			handler.sendEmptyMessage(100);
			// The guard avoids dividing by zero before the size is known; for example downSize
			// 512000 and fileSize 2048000 give "- 25%".
			if (fileSize > 0) {
				remoteViews.setTextViewText(R.id.app_upgrade_progresstext,
						"- " + downSize * 100 / fileSize + "%");
			} else {
				remoteViews.setTextViewText(R.id.app_upgrade_progresstext,
						"- 0%");
			}
			Intent cancelIt = new Intent(mContext,
					DownloadBroadcastReceiver.class);
			PendingIntent cpi = PendingIntent.getBroadcast(mContext, 0,
					cancelIt.putExtra("type", 1),
					PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.ll_citem, cpi);
			mNotification.contentView = remoteViews;
			mNotificationManager.notify(NOTIFY_DOW_ID, mNotification);
			break;
		case NOTIFY_OK_ID:
			mNotification = new Notification(R.mipmap.app_logo, "下载完成", when);
			RemoteViews rv1 = new RemoteViews(mContext.getPackageName(),
					R.layout.upgrade_notification_layout);
			mNotification.flags = Notification.FLAG_ONGOING_EVENT;
			rv1.setTextViewText(R.id.tv_status, "下载完成");
			ToastManager.showToast("下载完成");
			mNotification.contentView = rv1;
			cancelled = true;
			// Marks the downloader idle and removes the ongoing progress notification.
			mNotificationManager.cancel(NOTIFY_DOW_ID);
			break;
		case NOTIFY_PAUSE_ID:
			mNotification = new Notification(R.mipmap.app_logo, "下载已暂停", when);
			RemoteViews rv2 = new RemoteViews(mContext.getPackageName(),
					R.layout.upgrade_notification_layout);
			mNotification.flags = Notification.FLAG_ONGOING_EVENT;
			rv2.setTextViewText(R.id.tv_status, "下载已暂停");
			Intent intent = new Intent(mContext,
					DownloadBroadcastReceiver.class);
			PendingIntent pi1 = PendingIntent.getBroadcast(mContext, 1,
					intent.putExtra("type", 1),
					PendingIntent.FLAG_UPDATE_CURRENT);
			rv2.setOnClickPendingIntent(R.id.ll_citem, pi1);

			mNotification.contentView = rv2;
			// Posting under id 0 replaces the progress notification instead of adding a second
			// one.
			mNotificationManager.notify(NOTIFY_DOW_ID, mNotification);

			break;
		}
	}

	/**
	 * 获得下载的apk版本名
	 * 
	 * @param desDir
	 *            文件路径地址
	 * @return 版本名，无法解析时为null
	 */
	private String getVersionName(String desDir) {
		Context mContext = MyApplication.getContext();
		PackageManager pm = mContext.getPackageManager();
		// Parses the package file on disk; returns null when the file cannot be read as a package,
		// so callers treat null as an unusable download.
		PackageInfo info = pm.getPackageArchiveInfo(desDir,
				PackageManager.GET_ACTIVITIES);
		if (info != null) {
			return info.versionName;
		} else {
			return null;
		}
	}

	// 执行下载的函数
	final void startDownload() {
		// Each early return below clears isDowning again so startThread can launch a later
		// attempt.
		isDowning = true;
		String downloadUrl = versionInfo.getLOADURL();
		readSize = 0;
		progress = 0;
		String sdCardState = Environment.getExternalStorageState();
		boolean sdExist = sdCardState
				.equals(android.os.Environment.MEDIA_MOUNTED);
		if (!sdExist) {
			isDowning = false;
			return;
		}
		if (destDir == null)
			destDir = new File(Environment.getExternalStorageDirectory(),
					"SampleMall/Download");
		if (!destDir.exists()) {
			if (!destDir.mkdirs()) {
				isDowning = false;
				return;
			}
		}

		if (downFile == null)
			downFile = new File(destDir.getPath() + "/示例商城用户端.apk");
		// File.length is 0 when the file does not exist, so a fresh download starts at offset 0.
		downSize = downFile.length();

		InputStream inStream = null;
		RandomAccessFile output = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(downloadUrl);
			// A separate client issues a full GET only to learn the total size and is shut down
			// afterwards so its connection is released.
			HttpClient cli = new DefaultHttpClient();
			try {
				fileSize = cli.execute(new HttpGet(downloadUrl)).getEntity()
						.getContentLength();
			} finally {
				cli.getConnectionManager().shutdown();
			}
			// Example: fileSize 2048000 and downSize 2048000 mean the file is complete; if its
			// version name differs from "1.2.91" it is installed via code 1, otherwise or when
			// unparsable it is deleted and the download restarts from zero.
			if (fileSize != 0 && fileSize <= downSize) {
				// 已下载完整的apk，与当前安装版本（1.2.91）不同则直接安装
				String dowVersionName = getVersionName(downFile.getPath());
				if (dowVersionName != null && !dowVersionName.equals("1.2.91")) {
					handler.sendEmptyMessage(1);
					return;
				} else {
					// 删除与当前版本相同的旧文件
					downFile.delete();
					downFile = new File(destDir.getPath() + "/示例商城用户端.apk");
					downSize = 0;
				}
			}
			// Requests only the missing bytes, for example "bytes=500000-2048000" when 500000
			// bytes are already on disk.
			get.addHeader(new BasicHeader("Range", "bytes=" + downSize + "-"
					+ fileSize));
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();

			inStream = entity.getContent();

			if (inStream == null) {
				throw new RuntimeException("stream is null");
			}

			output = new RandomAccessFile(downFile, "rw");
			// Writing from downSize appends new bytes after the existing data instead of
			// overwriting the file.
			output.seek(downSize);
			byte buffer[] = new byte[1024];

			// Cancel is checked before pause on every chunk; cancel deletes the partial file,
			// while pause keeps it so the next run resumes.
			while (true) {
				// 更改标志位后退出循环
				if (cancelled) {
					handler.sendEmptyMessage(2);
					downFile.delete();
					return;
				}
				if (paused) {
					paused = true;
					Message msg = handler.obtainMessage();
					msg.what = 3;
					msg.arg1 = progress;
					handler.sendMessage(msg);
					return;
				}
				int currentSize = inStream.read(buffer);
				// 读到文件末尾推出循环
				if (currentSize <= 0) {
					handler.sendEmptyMessage(1);
					return;
				}

				output.write(buffer, 0, currentSize);
				downSize += currentSize;
				sendMessage(0);
			}
		} catch (IOException e) {
			// An IOException such as a dropped connection is treated as a pause, keeping the
			// partial file for resuming; any other exception goes to ErrorHandler as a connection
			// failure.
			paused = true;
			Message msg = handler.obtainMessage();
			msg.what = 3;
			msg.arg1 = progress;

			handler.sendMessage(msg);
		} catch (Exception e) {
			handMessage.sendEmptyMessage(0);
		} finally {
			if (inStream != null)
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (output != null)
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * 开新线程，执行下载文件
	 */
	private synchronized void startThread() {
		// Synchronized so two callers cannot both see an idle state and start two threads; calls
		// made while a download runs unpaused are ignored.
		if (!isDowning || paused) {
			isDowning = true;
			paused = false;
			DownloadThread downloadThread = new DownloadThread(this);
			downloadThread.start();
		}
	}

	public void cancel() {
		cancelled = true;
	}

	public int getProgress() {
		return progress;
	}

	public AppVersionInfo getVersionInfo() {
		return versionInfo;
	}

	/** 获取服务器相关参数 */
	public void getXMLElements(String xmlfds) throws IOException {
		URL url = new URL(xmlfds);
		InputStream input = url.openStream();
		// Kept so a failed parse restores the earlier version info instead of leaving a partly
		// filled one.
		AppVersionInfo previous = versionInfo;
		XmlPullParser pull = Xml.newPullParser();
		try {
			pull.setInput(input, "utf-8");
			int event = pull.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					// Only the three tag names below, matched case-insensitively, fill fields; all
					// other tags are skipped.
					versionInfo = new AppVersionInfo();
					break;
				case XmlPullParser.START_TAG:
					String xmlName = pull.getName();
					if (xmlName.equalsIgnoreCase("VERSIONCODE_USER")) {
						versionInfo.setVERSIONCODE(pull.nextText());
					} else if (xmlName.equalsIgnoreCase("FILENAME_USER")) {
						versionInfo.setFILENAME(pull.nextText());
					} else if (xmlName.equalsIgnoreCase("LOADURL_USER")) {
						versionInfo.setLOADURL(pull.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				event = pull.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			versionInfo = previous;
			throw new IOException(e);
		} catch (IOException e) {
			e.printStackTrace();
			versionInfo = previous;
			throw e;
		} finally {
			input.close();
		}
	}

	public void install(File file) {

		Uri contentUri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed because mContext may not be an Activity, and starting an activity from such a
		// context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(contentUri,
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public boolean isDownByMobileNet() {
		return downByMobileNet;
	}

	public boolean isDowning() {
		return isDowning;
	}

	/**
	 * 判断服务器apk版本是否为最新版
	 * 
	 * @return 交互结果: 0,服务器有新版本；1,已是当前版本；-1,获取失败；
	 */
	public int isNewVersion() {
		// Returns 0 when the server version string differs from "1.2.91", 1 when it matches, and
		// -1 on failure; the match is exact, so an older server version also yields 0.
		int status = 1;
		try {
			getXMLElements(ServerUrls.Update_Apk_Url);
			// Runs before the comparison so a stale package from another version is deleted first.
			checkNewVersion(versionInfo.getVERSIONCODE());
			if ("1.2.91".equals(versionInfo.getVERSIONCODE())) {
				status = 1;
			} else {
				status = 0;
			}
			return status;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			status = -1;
		} catch (IOException e) {
			e.printStackTrace();
			handMessage.sendEmptyMessage(0);
			status = -1;
		} catch (Exception e) {
			e.printStackTrace();
			status = -1;
		}
		return status;
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		paused = true;
	}

	public void sendMessage(int what) {
		// Example: downSize 300000 of fileSize 1000000 gives 30; it is posted only when it exceeds
		// progress + 1, so from 28 it posts, but from 29 it waits.
		int processTmp = (int) (100.0D * ((double) downSize / (double) fileSize));
		if (processTmp > 1 + progress) {
			progress = processTmp;

			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.arg1 = progress;

			handler.sendMessage(msg);
		}
	}

	public void setDownByMobileNet(boolean bl) {
		downByMobileNet = bl;
	}


	public boolean start() {
		// Without storage write permission nothing starts and false is returned, so the caller
		// must request the permission and call again.
		if (android.support.v4.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			return false;// 没有权限该有的处理,返回false
		} else {
			startThread();
			return true;
		}

	}

	private int readSize;
}
