package com.mivorio.dev565496.app534642;

import android.content.Context;

/**
 * Base of the interstitial helpers.
 */
abstract class InterstitialHelperBase {

	/**
	 * The activity over which the interstitial is shown, shared by all helpers; null while none is.
	 */
	static Context displayContext;
}
