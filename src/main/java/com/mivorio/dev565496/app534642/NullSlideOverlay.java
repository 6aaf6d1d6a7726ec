/*
 * SlideOverlay that never displays anything: shouldShow is false, the layout id is 0, and show
 * returns false at once without touching the activity or the container.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlideOverlay extends SlideOverlay {

	@Override
	protected final boolean shouldShow() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean onInflated(Activity activity, View content) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, SlideDirection direction) {
		return false;
	}

}
