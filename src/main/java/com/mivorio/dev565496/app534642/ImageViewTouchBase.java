/*
 * Three matrices work together: baseMatrix fits the bitmap into the view, suppMatrix holds the
 * user's zoom and pan, and their product, displayMatrix, is what the ImageView draws with. Zooming
 * and scrolling change only suppMatrix and then use getCenter to pull the image back within the
 * view. Before the first layout a new image is held in pendingTransform and shown from onLayout.
 */
package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view, then zoomed and moved by a second matrix.
 */
public class ImageViewTouchBase extends ImageView {

	/**
	 * Created on the thread that makes the view; it runs the zoom and scroll animation runnables.
	 */
	final Handler handler = new Handler();

	/**
	 * Fits the bitmap into the view, centred.
	 */
	private final Matrix baseMatrix = new Matrix();

	/**
	 * The zoom and pan on top of the fit.
	 */
	private final Matrix suppMatrix = new Matrix();

	/**
	 * Reused by getImageViewMatrix, so each call overwrites what the last one returned.
	 */
	private final Matrix displayMatrix = new Matrix();

	/**
	 * Scratch buffer reused by getScale.
	 */
	private final float[] matrixValues = new float[9];

	private Bitmap bitmap;

	/**
	 * Stays 1 until fitBitmap has seen a bitmap.
	 */
	private float maxZoom = 1F;

	/**
	 * A setImageState that came before the view had a size, run once it is laid out.
	 */
	private Runnable pendingTransform;

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Cleared before running, so a value stored into pendingTransform while it runs is kept
		// for the next layout rather than erased.
		Runnable pending = pendingTransform;
		if (pending != null) {
			pendingTransform = null;
			pending.run();
		} else if (changed && bitmap != null) {
			// A size change refits the base but keeps suppMatrix, so the zoom carries over onto
			// the new fit.
			fitBitmap();
			setImageMatrix(getImageViewMatrix());
		}
	}

	/**
	 * Shows the image with the given zoom and pan (none if null), fading it in if asked.
	 */
	public void setImageState(Bitmap image, Matrix transform, boolean animate) {
		// With no width yet, the fit would be 0 and maxZoom 4 / 0, infinite, so the image waits
		// for layout.
		if (getWidth() <= 0) {
			pendingTransform = new PendingTransformRunnable(this, new ImageState(image, transform), animate);
			return;
		}
		bitmap = image;
		setImageBitmap(image);
		fitBitmap();
		// A null transform leaves suppMatrix at identity: the image fitted and centred, scale 1.
		suppMatrix.reset();
		if (transform != null) {
			suppMatrix.set(transform);
		}
		setImageMatrix(getImageViewMatrix());
		if (animate) {
			AlphaAnimation fadeIn = new AlphaAnimation(0F, 1F);
			fadeIn.setDuration(200);
			startAnimation(fadeIn);
		}
	}

	private void fitBitmap() {
		baseMatrix.reset();
		maxZoom = 1F;
		if (bitmap == null) {
			return;
		}
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		// The smaller ratio fits both sides: a 2000 x 1000 bitmap in a 1000 x 1000 view gives fit
		// 0.5, scaled to 1000 x 500 and moved down 250 to centre it.
		float fit = Math.min(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
		baseMatrix.postScale(fit, fit);
		baseMatrix.postTranslate((viewWidth - bitmap.getWidth() * fit) / 2F, (viewHeight - bitmap.getHeight() * fit) / 2F);
		// Up to four times the size at which the bitmap's pixels match the screen's.
		maxZoom = Math.max(1F, 4F / fit);
	}

	private Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The zoom over the fit, not over the bitmap's pixels: 2 means twice the fitted size.
	 */
	public float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Zooms to the scale, at most getMaxZoom(), keeping the point (centerX, centerY) in place, then
	 * brings the image back within the view.
	 */
	public void zoomTo(float scale, float centerX, float centerY) {
		if (scale > maxZoom) {
			scale = maxZoom;
		}
		// The step from the current scale: from 2 to 3 gives a delta of 1.5 about the centre.
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		RectF center = getCenter();
		// getCenter gives the correcting offset in left and top, so any gap the zoom opened at an
		// edge is closed.
		suppMatrix.postTranslate(center.left, center.top);
		setImageMatrix(getImageViewMatrix());
	}

	public void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
		float startScale = getScale();
		// A rate in scale per millisecond: from 1 to 3 over 200 ms is 0.01, handed to
		// ZoomAnimationRunnable with the start time.
		float scaleDelta = (scale - startScale) / durationMs;
		handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), startScale, scaleDelta, centerX, centerY));
	}

	/**
	 * Moves the image by (x, y), kept within the view.
	 */
	public void scrollBy(float x, float y) {
		panBy(x, y);
		RectF center = getCenter();
		// The second pan undoes any part of the first that left a gap at an edge.
		panBy(center.left, center.top);
	}

	/**
	 * Moves the image by (x, y) over the next 500 ms, easing out, then back within the view.
	 */
	public void scrollByAnimated(float x, float y) {
		handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), x, y));
	}

	/**
	 * Moves the image by (dx, dy), wherever that takes it.
	 */
	public void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * The offset, in left and top, that brings the image back within the view: centred along an
	 * axis where it is smaller than the view, its edges to the view's edges where it is larger.
	 */
	public RectF getCenter() {
		if (bitmap == null) {
			return new RectF(0F, 0F, 0F, 0F);
		}
		RectF rect = new RectF(0F, 0F, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0F, 0F);
	}

	/**
	 * Example in a 1000-pixel view: an image at 100..700 is smaller, so the result is 200 - 100 =
	 * 100, centring it at 200..800; one at 50..1550 gives -50; one at -700..800 gives 200; one at
	 * -200..1300 already covers the view and gives 0.
	 */
	private static float offset(float start, float end, int viewSize) {
		if (end - start < viewSize) {
			return (viewSize - (end - start)) / 2F - start;
		} else if (start > 0) {
			return -start;
		} else if (end < viewSize) {
			return viewSize - end;
		}
		return 0F;
	}
}
