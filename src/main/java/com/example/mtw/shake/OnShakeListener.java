/*
 * Single no-argument callback run when a shake is reported.
 */
package com.example.mtw.shake;

/**
 * 摇一摇的回调
 */
public interface OnShakeListener {
	void onShake();
}
