/*
 * Relays ad SDK events for an interstitial to its controller, clearing the controller's ad
 * reference when the ad closes or fails to load.
 */
package com.mivorio.dev565496.app534642;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener
{
    final InterstitialController controller;

    InterstitialListener(InterstitialController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onAdLoaded()
    {
        controller.onLoadFinished();
    }

    @Override
    public final void onAdClosed()
    {
        // The ad and the shared display context are cleared before the controller's close callback
        // runs, so that callback already sees both as null.
        controller.interstitialAd = null;
        InterstitialHelperBase.displayContext = null;
        controller.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode)
    {
        controller.onLoadFinished();
        controller.interstitialAd = null;
        controller.onAdFailed();
    }
}
