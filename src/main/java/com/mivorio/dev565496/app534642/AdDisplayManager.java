/*
 * Every screen launch goes through one shared InterstitialController: a loaded ad is shown first
 * and the launch waits for it, otherwise the screen opens at once and a load starts for the next
 * launch.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;

/**
 * Opens screens behind an interstitial when one is loaded, and keeps one loading for the next
 * launch.
 */
final class AdDisplayManager {

	static AdDisplayManager instance;

	InterstitialController controller;

	static synchronized AdDisplayManager getInstance() {
		if (instance == null) {
			instance = new AdDisplayManager();
		}
		return instance;
	}

	void launch(Activity activity, PendingLaunch launch) {
		if (controller == null) {
			// Made on the first launch from the application context, so this long-lived controller
			// holds no activity; its constructor already starts loading.
			controller = new InterstitialController(activity.getApplicationContext());
		}
		if (!controller.show(activity, launch)) {
			launch.run();
			if (!controller.loading) {
				controller.loadAd();
			}
		}
	}
}
