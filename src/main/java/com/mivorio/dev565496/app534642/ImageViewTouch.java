/*
 * Pinch steps go from PinchGestureDetector through ZoomCallback to ZoomGestureListener, while
 * taps, double taps and flings go through ImageGestureListener. onTouchEvent feeds every event to
 * both detectors and always claims the gesture.
 */
package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo: double tap, pinch, drag and fling, through ImageGestureListener and a
 * PinchGestureDetector.
 */
public class ImageViewTouch extends ImageViewTouchBase {

	PinchGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	/**
	 * Set by a pinch; a long press in the same gesture then performs no long click.
	 */
	boolean hasScaled = false;

	/**
	 * The scale that pinches and double taps have reached.
	 */
	float currentScaleFactor = 1F;

	int touchState = 0;

	public ImageViewTouch(Context context) {
		super(context);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		final ZoomCallback zoomCallback = new ZoomGestureListener(this);
		// The anonymous listener forwards each pinch step's factor and focus point to the zoom
		// callback and returns its answer.
		scaleDetector = new PinchGestureDetector(context, new ScaleListener() {
			@Override
			public boolean onScale(PinchGestureDetector detector) {
				return zoomCallback.onZoom(detector.getScaleFactor(), detector.focusX, detector.focusY);
			}
		});
		gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
		// Lets a long press become a long click on this view.
		setLongClickable(true);
	}

	/**
	 * Double taps step the zoom up by doubling it, and back to 1 from the maximum.
	 */
	float getNextZoom(float scale, float maxZoom) {
		// Within 0.01 below the maximum counts as at it, so float drift on the last step still
		// wraps to 1. With maxZoom 3, taps go 1, 2, 3, then 1.
		if (scale >= maxZoom - 0.01F) {
			return 1F;
		}
		// Doubling is capped at the maximum: 2 with maxZoom 3 gives 3, not 4.
		return Math.min(maxZoom, scale * 2F);
	}

	/**
	 * Called after a long click on the photo; there is nothing more to do for one in this build.
	 */
	static void onLongClickPerformed() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Cleared only when the first finger goes down, so a pinch marks the whole gesture.
			hasScaled = false;
		}
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			// A pinch, or a drag on a zoomed photo, is the photo's; the pager keeps other swipes.
			getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_POINTER_DOWN || getScale() > 1F);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Always true, so this view keeps receiving the rest of each gesture.
		return true;
	}
}
