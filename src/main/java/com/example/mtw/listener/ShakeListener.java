/*
 * Detects a shake from the accelerometer. start registers this object for accelerometer events at
 * game rate and stop unregisters it. Each event is compared with the last accepted reading, and
 * readings that come sooner than 70 ms after it are dropped. The change across the three axes is
 * divided by the elapsed time, and when the result reaches the threshold the listener given to
 * setOnShakeListener is called. The last reading and its time are kept between calls, and stop and
 * start do not reset them.
 */
package com.example.mtw.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.example.mtw.shake.OnShakeListener;

/**
 * 摇一摇检测：start后监听加速度传感器，摇动速度超过阈值时回调 OnShakeListener.onShake.
 */
public class ShakeListener implements SensorEventListener {

	// 速度阈值，超过即为摇动
	private static final int SPEED_SHRESHOLD = 3000;
	// 两次检测的最小间隔(毫秒)
	private static final int UPTATE_INTERVAL_TIME = 70;

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	private float lastX;
	private float lastY;
	private float lastZ;
	private long lastUpdateTime;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Returns quietly when the sensor service or the accelerometer is missing, so such devices
	 * never report a shake.
	 */
	public void start() {
		if (sensorManager == null) {
			return;
		}
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();
		// lastUpdateTime starts at 0, so the first event gets an interval of the whole epoch time
		// and a speed near zero, and it never counts as a shake.
		long timeInterval = currentUpdateTime - lastUpdateTime;
		if (timeInterval < UPTATE_INTERVAL_TIME) {
			return;
		}
		lastUpdateTime = currentUpdateTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;

		// Worked example: a change of 25 over 80 ms gives 25 / 80 * 10000 = 3125, which passes
		// 3000; the same change over 100 ms gives 2500, which does not.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
		// Events that arrive before a listener is set still update the stored reading.
		if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
