/*
 * Delivers a loaded thumbnail to an ImageView only if the view still exists and its tag still
 * matches this callback's key, ignoring case. A match also clears the tag, so the image is applied
 * only once.
 */
package com.mivorio.dev565496.app534642;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailLoadCallback implements ImageLoadCallback {

	private final SoftReference<ImageView> viewRef;
	private final String key;
	
	public ThumbnailLoadCallback (ImageView view, String key) {
		this.viewRef = new SoftReference<>(view);
		this.key = key;
	}

	@Override
	public final void onImageLoaded(BitmapDrawable image) {
		ImageView view = this.viewRef.get();
		if (view != null) {
			Object tag = view.getTag();
			if (tag instanceof String) {
				String s = (String) tag;
				boolean same = s.equalsIgnoreCase(this.key);
				if (same) {
					view.setImageDrawable(image);
					view.setTag(null);
				}
			}
		}
	}
}
