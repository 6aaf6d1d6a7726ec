/*
 * Runs on the loader's Handler thread to hand an already cached image to the request's callback,
 * wrapped in a new BitmapDrawable.
 */
package com.mivorio.dev565496.app534642;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final /*package*/ class DeliverBitmapRunnable implements Runnable
{
    final LoaderRunnable loaderRunnable;
    final LoadRequest request;

    DeliverBitmapRunnable(LoaderRunnable loaderRunnable, LoadRequest request)
    {
        this.loaderRunnable = loaderRunnable;
        this.request = request;
    }

    @Override
    public final void run()
    {
        if (request.callback != null)
        {
            // The bitmap is fetched again here instead of being passed in, so one dropped from the
            // cache after the loader thread checked it yields no callback.
            Bitmap bitmap = loaderRunnable.loader.cache.get(request.path);
            if (bitmap != null)
            {
                request.callback.onImageLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
