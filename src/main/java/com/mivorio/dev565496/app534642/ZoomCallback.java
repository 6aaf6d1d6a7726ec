/*
 * Implemented by ZoomGestureListener, fed by ImageViewTouch's pinch detector.
 */
package com.mivorio.dev565496.app534642;

/**
 * Told of each step of a pinch: the scale factor since the last step, about the focus point.
 */
interface ZoomCallback {
	boolean onZoom(float scaleFactor, float focusX, float focusY);
}
