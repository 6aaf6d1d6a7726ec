/*
 * Wraps one startActivity call as a Runnable, so a launch can wait for an ad and be posted to a
 * Handler.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.content.Intent;

/**
 * A screen waiting to be opened: starts the intent from the activity when run.
 */
final class PendingLaunch implements Runnable {

	final Activity activity;
	final Intent intent;

	PendingLaunch(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
