/*
 * Holds the single camera used by the scanner. init creates the shared instance and openDriver
 * opens and configures the camera. startPreview and stopPreview toggle the preview, and
 * requestPreviewFrame hands one frame to a Handler. Callers must call init before get, and
 * openDriver then startPreview before frames or the flash work. closeDriver stops the preview and
 * releases the camera.
 */
package com.example.mtw.zxing.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码界面的相机：打开/关闭、预览、取预览帧、闪光灯
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private Camera camera;
	private boolean previewing;
	private Handler previewHandler;
	private int previewMessage;

	private CameraManager() {
	}

	/**
	 * Both arguments are unused; only the first call creates the instance, and later calls keep
	 * it.
	 */
	public static void init(Context context, Activity activity) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public Camera getCamere() {
		return camera;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			// Camera.open returns null on devices without a back-facing camera, which becomes an
			// IOException for the caller.
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			// Rotates the preview 90 degrees for a portrait screen. Continuous focus is set only
			// when the device lists it.
			camera.setDisplayOrientation(90);
			Camera.Parameters parameters = camera.getParameters();
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes != null
					&& focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
		}
	}

	public void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			// Clearing the handler keeps a frame already in flight from being delivered after the
			// preview stops.
			previewHandler = null;
			previewing = false;
		}
	}

	/**
	 * 取下一帧预览，送给 handler 的 message，obj 为 byte[]，arg1/arg2 为宽高
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = message;
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					// The handler is cleared after sending, so each request delivers at most one
					// message.
					if (previewHandler != null && size != null) {
						previewHandler.obtainMessage(previewMessage, size.width,
								size.height, data).sendToTarget();
						previewHandler = null;
					}
				}
			});
		}
	}

	public void openLight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void closeLight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlashMode(String mode) {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}
}
