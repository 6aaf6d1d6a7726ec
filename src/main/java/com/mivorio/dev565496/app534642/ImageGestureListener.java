/*
 * Turns single-pointer gestures on an ImageViewTouch into view changes: double tap steps the zoom
 * with an animation, fling and drag pan the image, and long press and single tap go to the view's
 * click handling. Events with more than one pointer, and any event during an active pinch, are
 * left to the scale detector.
 */
package com.mivorio.dev565496.app534642;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch touch;

	ImageGestureListener(ImageViewTouch touch) {
		this.touch = touch;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		float scale = touch.getScale();
		float targetScale = touch.getNextZoom(scale, touch.getMaxZoom());
		// The target is clamped to the range from 0.9 to the max zoom; for example, a next zoom of
		// 5 with a max of 3 gives 3. currentScaleFactor is kept in step so that later pinches
		// start from this value.
		targetScale = Math.min(touch.getMaxZoom(), Math.max(targetScale, 0.9F));
		touch.currentScaleFactor = targetScale;
		touch.zoomToAnimated(targetScale, event.getX(), event.getY(), 200F);
		touch.invalidate();
		return super.onDoubleTap(event);
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Flings with no start event, with more than one pointer, or during a pinch, are ignored.
		if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
			return false;
		}
		if (touch.scaleDetector.isInProgress()) {
			return false;
		} else {
			// The animated scroll distance is a third of the fling velocity on each axis.
			touch.scrollByAnimated(velocityX / 3F, velocityY / 3F);
			touch.invalidate();
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}

	@Override
	public final void onLongPress(MotionEvent event) {
		super.onLongPress(event);
		// Skipped once a pinch has set hasScaled, so a long press after zooming is not treated as
		// a long click.
		if (!touch.hasScaled) {
			touch.performLongClick();
			ImageViewTouch.onLongClickPerformed();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		if (((e1.getPointerCount() > 1 || e2.getPointerCount() > 1)) ||
				touch.scaleDetector.isInProgress()) {
			return false;
		}
		// At a scale of exactly 1, dragging does nothing. Otherwise the distances are negated so
		// the image follows the finger.
		if (touch.getScale() == 1.0F) {
			return false;
		} else {
			touch.scrollBy(-distanceX, -distanceY);
			touch.invalidate();
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		return touch.performClick() || super.onSingleTapConfirmed(event);
	}
}
