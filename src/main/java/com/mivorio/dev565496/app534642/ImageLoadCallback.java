package com.mivorio.dev565496.app534642;

import android.graphics.drawable.BitmapDrawable;

/**
 * Callback to notify listener the image is done loading.
 */
public interface ImageLoadCallback
{
    /**
     * Called when the requested image is asynchronously loaded.
     *
     * @param drawable The {@link BitmapDrawable} which can be used to populate an {@link android.widget.ImageView} or
     *                 similar view showing images.
     */
    public void onImageLoaded(BitmapDrawable drawable);
}
