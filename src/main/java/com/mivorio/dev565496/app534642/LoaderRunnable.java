/*
 * Drains the ImageLoader's shared request queue on a background thread, decoding each asset image,
 * storing it in the cache and posting delivery to the loader's Handler. Cache hits post a
 * DeliverBitmapRunnable; fresh decodes post a DeliverDrawableRunnable carrying the new drawable.
 */
package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final /*package*/ class LoaderRunnable implements Runnable
{
    final ImageLoader loader;

    LoaderRunnable(ImageLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public final void run()
    {
        // ImageLoader starts a thread per request, all sharing this runnable; locking on it makes
        // them take turns, so a later thread may find the queue already drained and exit at once.
        synchronized (this)
        {
            while (loader.queue.size() > 0)
            {
                // Oldest request first; all removals happen inside this lock, so the size check
                // above still holds.
                LoadRequest request = loader.queue.remove(0);
                if (request == null)
                {
                    // we are done
                    break;
                }

                // An entry can exist whose softly held bitmap was already collected, so contains
                // alone is not enough; such images are decoded again.
                if (loader.cache.contains(request.path) && loader.cache.get(request.path) != null)
                {
                    loader.handler.post(new DeliverBitmapRunnable(this, request));
                }
                else
                {
                    // Once the weakly held context is gone, remaining requests are dropped with no
                    // callback.
                    Context context = loader.contextRef != null ? loader.contextRef.get() : null;
                    if (context != null)
                    {
                        InputStream stream = null;
                        try
                        {
                            stream = context.getResources().getAssets().open(request.path);
                            Bitmap bitmap = ImageUtils.decodeSampled(stream);
                            // A null decode caches nothing and calls back nothing.
                            if (bitmap != null)
                            {
                                loader.cache.put(request.path, bitmap);
                                final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                loader.handler.post(new DeliverDrawableRunnable(this, request, drawable));
                            }
                        }
                        catch (IOException e)
                        {
                            // skip images that can't be read
                        }
                        finally
                        {
                            try
                            {
                                if (stream != null)
                                {
                                    stream.close();
                                }
                            }
                            catch (IOException e)
                            {
                                // ignore
                            }
                        }
                    }
                }
            }
        }
    }
}
