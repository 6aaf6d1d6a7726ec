/*
 * Used as the listener on an overlay's slide-away animation; SlideOverlayTest expects the content
 * gone about 20 s after showing on a small screen.
 */
package com.mivorio.dev565496.app534642;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the overlay's content once its slide-away animation has ended.
 */
final class OverlayAnimationListener implements Animation.AnimationListener {

	final View view;

	OverlayAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the hidden content also takes no room in the layout.
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
