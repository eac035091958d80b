/*
 * Applies a container's shadow offsets and radius to a drawable once, after the first global
 * layout, when the view's measured size is known.
 */
package com.example.mtw.util;

import android.os.Build;
import android.view.ViewTreeObserver;

class ShadowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		final ShadowHelper container;
		final ShadowDrawable shadowDrawable;

		ShadowLayoutListener(ShadowHelper container, ShadowDrawable shadowDrawable) {
			this.container = container;
			this.shadowDrawable = shadowDrawable;
		}

		@Override
		public void onGlobalLayout() {
			shadowDrawable.setOffsetLeft(container.offsetLeft);
			shadowDrawable.setOffsetTop(container.offsetTop);
			shadowDrawable.setOffsetBottom(container.offsetBottom);
			shadowDrawable.setOffsetRight(container.offsetRight);
			shadowDrawable.setRadius(container.radius);
			shadowDrawable.setBounds(0, 0, container.view.getMeasuredWidth(), container.view.getMeasuredHeight());

			if (Build.VERSION.SDK_INT >= 16) {
				// Unregistering makes this run only once; the API 16 check picks the newer method
				// name over the older one.
				container.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else {
				container.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		}
}
