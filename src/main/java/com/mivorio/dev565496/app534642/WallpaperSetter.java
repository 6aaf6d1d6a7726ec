/*
 * Streams an asset straight to WallpaperManager and reports whether that went through; both
 * screens store the result in their wallpaperPending flag.
 */
package com.mivorio.dev565496.app534642;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets a photo from the assets as the wallpaper; both screens use it on a long press.
 */
final class WallpaperSetter {

	/**
	 * @return true when the wallpaper was handed to the WallpaperManager, so that its
	 *         WALLPAPER_CHANGED broadcast is awaited; false when the asset could not be read.
	 */
	static boolean setFromAsset(Context context, String path) {
		InputStream stream = null;
		try {
			// Paths are relative to the assets folder.
			stream = context.getAssets().open(path);
			WallpaperManager.getInstance(context).setStream(stream);
			// Only reached when setStream did not throw, so true means the manager took the
			// stream.
			return true;
		} catch (IOException e) {
			Log.w("WallpaperSetter", "Could not set wallpaper from " + path + ": " + e);
			// Logged and reported as false, so no wallpaper change is awaited.
			return false;
		} finally {
			// Null only when open failed.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}
}
