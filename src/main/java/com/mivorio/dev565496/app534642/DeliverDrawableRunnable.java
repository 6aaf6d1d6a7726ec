/*
 * Carries a drawable decoded on the loader thread to the Handler's thread, where the request's
 * callback receives it.
 */
package com.mivorio.dev565496.app534642;

import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable delivering a freshly loaded drawable to the request's callback.
 */
final /*package*/ class DeliverDrawableRunnable implements Runnable
{
    final LoaderRunnable loaderRunnable;
    final LoadRequest request;
    final BitmapDrawable drawable;

    DeliverDrawableRunnable(LoaderRunnable loaderRunnable, LoadRequest request, BitmapDrawable drawable)
    {
        this.loaderRunnable = loaderRunnable;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run()
    {
        // Requests made without a callback still load and fill the cache; only this delivery step
        // is skipped.
        if (request.callback != null)
        {
            request.callback.onImageLoaded(drawable);
        }
    }
}
