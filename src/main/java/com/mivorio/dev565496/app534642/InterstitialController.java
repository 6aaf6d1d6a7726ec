/*
 * AdDisplayManager calls show; when it returns false nothing is held. Once an ad is shown, the
 * launch waits in waitingLaunch until the listener reports the ad closed or failed, and is then
 * posted to the main thread; a close also starts loading the next ad.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads interstitials and shows one before a launch, which runs once the ad has gone.
 */
final class InterstitialController extends InterstitialHelperBase {

	InterstitialAd interstitialAd;

	/**
	 * True from loadAd until onLoadFinished; AdDisplayManager starts a new load only when it is
	 * false.
	 */
	boolean loading = false;

	/**
	 * Bound to the main looper, so the launch runs on the main thread whichever thread reports the
	 * ad's end.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	private final Context context;

	private PendingLaunch waitingLaunch;

	InterstitialController(Context context) {
		this.context = context;
		loadAd();
	}

	void loadAd() {
		// A new ad object and listener for every load.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdListener(new InterstitialListener(this));
		loading = true;
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows a loaded ad over the activity, the launch waiting for it to close.
	 *
	 * @return false, with nothing shown, when no ad is loaded.
	 */
	boolean show(Activity activity, PendingLaunch launch) {
		if (interstitialAd == null || !interstitialAd.isLoaded()) {
			return false;
		}
		// The shared static field records the activity the ad covers.
		displayContext = activity;
		waitingLaunch = launch;
		interstitialAd.show();
		return true;
	}

	void onLoadFinished() {
		loading = false;
	}

	void onAdClosed() {
		runWaitingLaunch();
		loadAd();
	}

	void onAdFailed() {
		// A failure runs the waiting launch too, so a screen never stays blocked, but starts no
		// new load.
		runWaitingLaunch();
	}

	private void runWaitingLaunch() {
		PendingLaunch launch = waitingLaunch;
		// Cleared before posting, so a second close or failure report cannot open the screen
		// twice.
		waitingLaunch = null;
		if (launch != null) {
			handler.post(launch);
		}
	}
}
