/*
 * Checks runtime permissions and requests the missing ones, then routes the platform's answer back
 * to annotated methods on the requesting object. needPermission asks only when something is
 * missing. The host must pass its own onRequestPermissionsResult call on to this class, with
 * itself as target, for the annotated methods to run.
 */
package com.example.mtw.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 运行时权限.
 * needPermission: 已有权限返回false；否则发出请求并返回true.
 * 请求的结果由 Activity/Fragment 的 onRequestPermissionsResult 交给 onRequestPermissionsResult，
 * 全部允许时调用 @RequestCallback(requestCode) 的方法，否则调用 @RequestPermission(requestCode) 的方法.
 */
public class PermissionHelper {

	public static boolean needPermission(Activity activity, int requestCode, String... permissions) {
		if (allGranted(activity, permissions)) {
			return false;
		}
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
		return true;
	}

	public static boolean needPermission(Fragment fragment, int requestCode, String... permissions) {
		// The check uses the fragment's activity, but the request goes through the fragment, so
		// the answer returns to the fragment's own callback.
		if (allGranted(fragment.getActivity(), permissions)) {
			return false;
		}
		fragment.requestPermissions(permissions, requestCode);
		return true;
	}

	private static boolean allGranted(Context context, String... permissions) {
		// Below API 23 permissions are granted at install time, so nothing is requested.
		if (Build.VERSION.SDK_INT < 23) {
			return true;
		}
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
		// An empty result array counts as denied, and any single denial marks the whole request as
		// denied.
		boolean granted = grantResults.length > 0;
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				granted = false;
			}
		}
		// Walks superclasses up to Object, so annotated methods declared in parent classes,
		// private ones included, are found. Every match is invoked with no arguments.
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				boolean match;
				if (granted) {
					RequestCallback callback = method.getAnnotation(RequestCallback.class);
					match = callback != null && callback.requestCode() == requestCode;
				} else {
					RequestPermission denied = method.getAnnotation(RequestPermission.class);
					match = denied != null && denied.requestCode() == requestCode;
				}
				if (match) {
					invoke(target, method);
				}
			}
		}
	}

	private static void invoke(Object target, Method method) {
		try {
			method.setAccessible(true);
			method.invoke(target);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}
}
