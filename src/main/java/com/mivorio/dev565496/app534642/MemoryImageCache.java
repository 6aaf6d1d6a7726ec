/*
 * Synchronized in-memory ImageCache mapping keys to softly referenced bitmaps, so the garbage
 * collector may drop images under memory pressure while their keys stay.
 */
package com.mivorio.dev565496.app534642;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Implementation of the memory-based {@link ImageCache}.
 */
public final class MemoryImageCache implements ImageCache
{
    private final HashMap<String, SoftReference<Bitmap>> entries;

    /**
     * Constructor.
     */
    public MemoryImageCache()
    {
        entries = new HashMap<>();
    }


    @Override
    public final synchronized void put(String key, Bitmap bitmap)
    {
        entries.put(key, new SoftReference<>(bitmap));
    }

    @Override
    public final synchronized boolean contains(String key)
    {
        // True even when the bitmap was already collected, so callers must also check get for
        // null.
        return entries.containsKey(key);
    }

    @Override
    public final synchronized Bitmap get(String key)
    {
        return entries.get(key).get();
    }
}
