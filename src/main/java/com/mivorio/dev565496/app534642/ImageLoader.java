package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asynchronous loader for images from assets, with a memory cache.
 */
public class ImageLoader
{
    static final String TAG = ImageLoader.class.getName();
    final Handler handler;
    final ImageCache cache;
    private final LoaderRunnable loaderRunnable;
    /**
     * Pending LoadRequests, taken from the front by the loader thread.
     */
    final List<LoadRequest> queue;
    private Thread thread;
    WeakReference<Context> contextRef;

    /**
     * Constructor.
     *
     * @param cache   The {@link ImageCache} to use.
     * @param context The Android Context.
     */
    private ImageLoader(ImageCache cache, Context context)
    {
        // The Handler binds to the constructing thread's Looper, which must exist. Results are
        // delivered on that thread.
        handler = new Handler();
        loaderRunnable = new LoaderRunnable(this);
        this.thread = new Thread(loaderRunnable);
        this.cache = cache;
        queue = Collections.synchronizedList(new ArrayList<LoadRequest>());
        contextRef = new WeakReference<>(context);
    }

    /**
     * Factory method.
     *
     * @param context The Android Context.
     * @return The ImageLoader instance.
     */
    public static ImageLoader create(Context context)
    {
        ImageCache cache = new MemoryImageCache();
        return new ImageLoader(cache, context);
    }

    /**
     * Loads an image from the given path.
     *
     * @param path     The path to the image within assets.
     * @param callback The callback to notify when the image is loaded.
     * @return The cached drawable, or null if the image was queued for loading.
     */
    public final BitmapDrawable load(String path, ImageLoadCallback callback)
    {
        BitmapDrawable drawable = null;
        // contains can be true while get returns null after the soft reference is cleared. That
        // case is queued again, like a miss.
        if (cache.contains(path))
        {
            Bitmap bitmap = cache.get(path);
            drawable = bitmap != null ? new BitmapDrawable(bitmap) : null;
        }
        if (drawable == null)
        {
            LoadRequest request = new LoadRequest(this, path, callback);
            queue.add(request);
            // A Thread can be started only once. A new one starts on first use; after that each
            // request starts another, because a running one may already have seen the queue empty
            // and be on its way out. They take turns on the runnable's lock.
            if (thread.getState() != Thread.State.NEW)
            {
                thread = new Thread(loaderRunnable);
            }
            thread.start();
        }

        // Null means the callback fires later, if the image loads.
        return drawable;
    }

}
