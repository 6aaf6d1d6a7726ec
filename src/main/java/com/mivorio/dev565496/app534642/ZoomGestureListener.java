/*
 * Applies each pinch step to an ImageViewTouch: multiplies the stored scale by the step factor,
 * clamps the result between 0.9 and the max zoom, zooms about the focus point and marks the view
 * as scaled.
 */
package com.mivorio.dev565496.app534642;

final class ZoomGestureListener implements ZoomCallback {

	final ImageViewTouch touch;

	ZoomGestureListener(ImageViewTouch touch) {
		this.touch = touch;
	}

	@Override
	public final boolean onZoom(float scaleFactor, float focusX, float focusY) {
		touch.hasScaled = true;
		float scale = touch.currentScaleFactor * scaleFactor;
		float clamped = Math.min(touch.getMaxZoom(), Math.max(scale, 0.9F));
		touch.zoomTo(clamped, focusX, focusY);
		touch.currentScaleFactor = Math.min(touch.getMaxZoom(), Math.max(clamped, 0.9F));
		touch.touchState = 1;
		touch.invalidate();
		return true;
	}
}
