/*
 * Wires one SlideOverlay to an activity: links it back to this host, attaches it, shows it in the
 * window's decor view with no slide direction, and forwards the activity's pause and resume to it.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Shows a screen's overlay over its window and passes on the screen's pause and resume.
 */
final class OverlayHost {

	final Activity activity;
	final SlideOverlay overlay;

	OverlayHost(Activity activity, SlideOverlay overlay) {
		this.activity = activity;
		this.overlay = overlay;
		// Set before onAttach and show run.
		overlay.host = this;
		overlay.onAttach(activity);
		// Records show's result; NullSlideOverlay gives false, as GalleryTest checks.
		overlay.visible = overlay.show(activity, (ViewGroup) activity.getWindow().getDecorView(), SlideDirection.NONE);
	}

	void onPause() {
		overlay.onPause(activity);
	}

	void onResume() {
		overlay.onResume(activity);
	}
}
