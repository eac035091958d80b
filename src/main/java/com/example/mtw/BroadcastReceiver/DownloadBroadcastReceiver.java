/*
 * Steers the upgrade download held by MyApplication from two kinds of broadcast. An intent with
 * type 1 toggles pause and resume; a connectivity change pauses, resumes or starts the download
 * depending on the network. On mobile data the user is asked in a dialog, and the dialog's
 * listener records that consent on the downloader. A receiver has no activity window, so each
 * dialog gets a system-level window type.
 */
package com.example.mtw.BroadcastReceiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import com.example.mtw.MyApplication;
import com.example.mtw.download.UpgradeDownloader;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.AppUtils;
import com.example.mtw.util.NetworkUtils;
import com.example.mtw.util.ToastManager;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		UpgradeDownloader downloadService = MyApplication
				.getDownloadService();
		// type defaults to 0, so only intents that explicitly send 1 take the toggle branch; all
		// others go to the action check.
		int intExtra = intent.getIntExtra("type", 0);
		if (intExtra == 1) // 切换暂停/继续下载
		{
			if (downloadService.isPaused()) { // 暂停
				if (!NetworkUtils.isConnected(context)) {
					ToastManager.showToast("当前网络不可用，无法下载更新");
				} else if (NetworkUtils.isWifi(context)) {
					downloadService.start();
				} else if (com.example.mtw.myStore.account.NetworkUtils
						.getNetworkState(context).equals("mobile")) {
					// This branch asks again even if consent was recorded earlier, because it does
					// not check isDownByMobileNet.
					AlertDialog waringDialog = new AlertDialog.Builder(context)
							.setTitle("提示")
							.setMessage("当前WIFI不可用，使用数据流量下载吗？")
							.setPositiveButton("确定",
									new MobileDataConfirmListener(this,
											downloadService))
							.setNegativeButton("取消", null).create();
					// Android O and later need TYPE_APPLICATION_OVERLAY for windows not tied to an
					// activity. Older releases use TYPE_TOAST when isMinSDK_4_4 holds and
					// TYPE_SYSTEM_ALERT otherwise.
					waringDialog
							.getWindow()
							.setType(
									Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
											: (AppUtils.isMinSDK_4_4() ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
					waringDialog.show();
				} else {
					// Connected, but neither Wi-Fi nor reported as mobile: the download resumes
					// without a prompt.
					downloadService.start();
				}
			} else {
				// A running download is paused by the toggle whatever the network.
				downloadService.pause();
				ToastManager.showToast("下载已暂停");
			}
		} else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) // 监听网络状态变化
		{
			if (downloadService.isDowning()) // 正在下载中...
			{
				if (downloadService.isPaused()) { // 已处于暂停状态
					if (!NetworkUtils.isConnected(context)) {
						ToastManager.showToast("当前网络不可用，已暂停下载更新");
					} else if (NetworkUtils.isWifi(context)) { // 打开WIFI
						downloadService.start();
					} else if (com.example.mtw.myStore.account.NetworkUtils
							.getNetworkState(context).equals("mobile")) {
						if (downloadService.isDownByMobileNet()) // 用户已确认使用移动网络下载
						{
							downloadService.start();
						} else {
							downloadService.pause();
							AlertDialog waringDialog = new AlertDialog.Builder(
									context)
									.setTitle("提示")
									.setMessage("当前WIFI不可用，使用数据流量下载吗？")
									.setPositiveButton("确定",
											new MobileDataConfirmListener(this,
													downloadService))
									.setNegativeButton("取消", null).create();
							waringDialog.getWindow().setType(
									Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
											: (AppUtils.isMinSDK_4_4() ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
							waringDialog.show();
						}
					}
				} else // 下载处于非暂停状态
				{
					if (!NetworkUtils.isConnected(context)) { // 无网络连接
						ToastManager.showToast("当前网络不可用，已暂停下载更新");
						downloadService.pause();
					} else if (com.example.mtw.myStore.account.NetworkUtils
							.getNetworkState(context).equals("mobile")) {
						// A running download on Wi-Fi, or on mobile data with consent already
						// given, is left alone.
						if (!downloadService.isDownByMobileNet()) // 当前处于下载状态，但用户还未确认使用移动网络下载
						{
							// Pausing before asking holds the transfer until the user chooses.
							// Cancel leaves it paused, and OK resumes it through
							// MobileDataResumeListener.
							downloadService.pause();
							AlertDialog waringDialog = new AlertDialog.Builder(
									context)
									.setTitle("提示")
									.setMessage("当前WIFI不可用，使用数据流量下载吗？")
									.setPositiveButton("确定",
											new MobileDataResumeListener(this,
													downloadService))
									.setNegativeButton("取消", null).create();
							waringDialog.getWindow().setType(
									Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
											: (AppUtils.isMinSDK_4_4() ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
							waringDialog.show();
						}
					}
				}
			} else // 未下载
			{
				// These are the same checks DownloadCheckThread makes before a silent download:
				// getWifiOpen, Wi-Fi, and isNewVersion returning 0.
				if (AppPrefs.getWifiOpen(context)
						&& NetworkUtils.isWifi(context)
						&& downloadService.isNewVersion() == 0) { // 打开WIFI
					downloadService.start();
				}
			}
		}
	}
}
