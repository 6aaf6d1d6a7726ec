/*
 * Holds an ImageState and an animate flag so that its image and transform can be applied to the
 * view later, when the runnable runs.
 */
package com.mivorio.dev565496.app534642;

final class PendingTransformRunnable implements Runnable {
	final ImageViewTouchBase view;
	final boolean animate;
	final ImageState result;

	PendingTransformRunnable(ImageViewTouchBase view, ImageState result, boolean animate) {
		this.view = view;
		this.result = result;
		this.animate = animate;
	}

	@Override
	public final void run() {
		view.setImageState(result.image, result.getTransform(), animate);
	}
}
