package com.mivorio.dev565496.app534642;

import android.graphics.Bitmap;

/**
 * Interface for the {@link Bitmap} image cache.
 */
public interface ImageCache
{
    /**
     * Stores a bitmap in the cache associated with the given {@code key}.
     *
     * @param key    The cache key.
     * @param bitmap The {@link Bitmap} to store.
     */
    void put(String key, Bitmap bitmap);

    /**
     * Checks whether the given {@code key} has some associated {@link Bitmap} in the cache.
     *
     * @param key The cache key to check.
     * @return true if some {@link Bitmap} is stored with given {@code key}, false if no such entry exists.
     */
    boolean contains(String key);

    /**
     * Returns a {@link Bitmap} stored with a given {@code key}.
     *
     * @param key The cache key to obtain.
     * @return The {@link Bitmap} or null if it is no longer held.
     */
    Bitmap get(String key);
}
