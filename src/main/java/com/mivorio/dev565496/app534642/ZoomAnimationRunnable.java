/*
 * Animates a zoom by calling zoomTo about a fixed centre and re-posting itself to the view's
 * handler until the duration has passed.
 */
package com.mivorio.dev565496.app534642;

final class ZoomAnimationRunnable implements Runnable {

	final ImageViewTouchBase view;

	final float duration;
	final float scaleDelta;
	final float startScale;
	final float centerX;
	final float centerY;

	final long startTime;

	ZoomAnimationRunnable(ImageViewTouchBase view, float duration, long startTime, float startScale, float scaleDelta, float centerX, float centerY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		long currentTime = System.currentTimeMillis();
		float t = Math.min(duration, currentTime - startTime);
		// The scale grows linearly with elapsed milliseconds, so scaleDelta is a rate per
		// millisecond; for example, a start of 1, a delta of 0.005 and a duration of 200 end at a
		// scale of 2.
		float scale = startScale + scaleDelta * t;
		
		view.zoomTo(scale, centerX, centerY);

		// Re-post the runnable on the UI thread until the duration has
		// elapsed so that the animation looks smooth.
		if (t < duration) {
			view.handler.post(this);
		}
	}
}
