/*
 * Test-host shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class
 * in its method signatures, so WallpaperManager fails to load on SDK 35 without it. Nothing
 * calls it on SDK 35.
 */
package android.app.wallpaper;

/**
 * Left empty: only the class existing under this name matters.
 */
public final class WallpaperDescription {
}
