package com.mivorio.dev565496.app534642;

import android.graphics.RectF;

final class ScrollAnimationRunnable implements Runnable {

	final ImageViewTouchBase view;

	final float targetX;
	final float targetY;

	final long startTime;

	final float duration;

	float lastX;
	float lastY;

	ScrollAnimationRunnable(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
		this.view = view;
		// Fixed at 500 ms whatever the distance.
		duration = 500f;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		lastX = 0.0F;
		lastY = 0.0F;
	}

	@Override
	public final void run() {
		long currentTime = System.currentTimeMillis();
		// Uses wall-clock time, so a system clock change shifts the animation.
		float t = Math.min(duration, currentTime - startTime);
		// These are eased totals, not per-frame amounts. For a target of 100 the total at 250 ms
		// is 87.5, and the panBy steps sum to exactly the target.
		float newX = Easing.easeOut(t, targetX, duration);
		float newY = Easing.easeOut(t, targetY, duration);

		// Calculate the amount to move since the last step
		float amountX = newX - lastX;
		float amountY = newY - lastY;

		// Go ahead and make the adjustment
		view.panBy(amountX, amountY);

		// Save the last adjustment made to allow for a more accurate next
		// adjustment
		lastX = newX;
		lastY = newY;

		// If the duration hasn't elapsed we'll re-schedule this
		// on the UI handler
		// Otherwise, the animation is done and we'll get the UI to adjust
		// the content to 'make it right'.
		if (t < duration) {
			view.handler.post(this);
		} else {
			// This should adjust the 'current position' so that the content
			// is moved within the bounds of the image view.
			RectF centre = view.getCenter();

			// After the final frame, any offset reported by getCenter is scrolled away to keep the
			// content in bounds.
			if (centre.left != 0 || centre.top != 0) {
				view.scrollBy(centre.left, centre.top);
			}
		}
	}
}
