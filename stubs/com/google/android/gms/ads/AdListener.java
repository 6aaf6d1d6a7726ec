/*
 * Stand-in for the ads SDK's AdListener, which is not served here: only the members that the app
 * calls. Hears what an InterstitialAd stand-in reports.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
