/*
 * Record of one queued image load: the owning loader, the asset path and an optional callback to
 * notify.
 */
package com.mivorio.dev565496.app534642;

final /*package*/ class LoadRequest
{
    final ImageLoader loader;
    final String path;
    final ImageLoadCallback callback;

    public LoadRequest(ImageLoader loader, String path, ImageLoadCallback callback)
    {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
