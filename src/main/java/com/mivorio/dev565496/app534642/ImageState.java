/*
 * Couples a bitmap with its zoom-and-pan matrix so a deferred setImageState can be carried out
 * after layout.
 */
package com.mivorio.dev565496.app534642;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image and the transform to show it with.
 */
final class ImageState {
	final Bitmap image;
	private final Matrix transform;

	ImageState(Bitmap image, Matrix transform) {
		this.image = image;
		// Stored as given; later changes to that Matrix show through getTransform.
		this.transform = transform;
	}

	Matrix getTransform() {
		return transform;
	}
}
