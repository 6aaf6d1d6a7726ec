/*
 * Builds the start screen in Robolectric with native graphics, so bitmaps can be decoded and
 * compared pixel by pixel. The tests cover the grid's thumbnails against their asset files, a real
 * long press through to the wallpaper and its broadcast, the overlay host's pause and resume, and
 * ViewReplacer's swap of a view in its parent.
 */
package com.mivorio.dev565496.app534642;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's start: the grid, a long press on a thumbnail, and the screen's overlay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	/**
	 * Asset folder shared by the thumbnails and photos.
	 */
	private static final String FOLDER = "Gallery74133/gallery_534642_565496_74133/";

	private ActivityController<Gallery74133> controller;
	private Gallery74133 gallery;
	private GridView grid;

	@Before
	public void start() {
		// setup runs create, start and resume, so the grid is laid out with its children.
		controller = Robolectric.buildActivity(Gallery74133.class).setup();
		gallery = controller.get();
		grid = (GridView) gallery.findViewById(R.id.grid);
	}

	@Test
	public void gridShowsEachThumbnailFromItsAsset() throws Exception {
		String[] files = gallery.getResources().getStringArray(R.array.Gallery74133_photo_index_files);
		// One child per entry in the thumbnail list, so every thumbnail is on screen.
		assertEquals(files.length, grid.getChildCount());
		for (int i = 0; i < files.length; i++) {
			ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
			// The drawable arrives later, so the loop sleeps and drains the main looper, giving up
			// after 500 rounds of 10 ms, about 5 s.
			for (int wait = 0; wait < 500 && thumbnail.getDrawable() == null; wait++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Each row takes the grid's column width, read in onCreate.
			assertEquals(gallery.thumbnailSize, thumbnail.getLayoutParams().width);
			// Pixel-equal to the undecoded-size asset, so thumbnails are shown unscaled.
			assertTrue(((BitmapDrawable) thumbnail.getDrawable()).getBitmap()
					.sameAs(BitmapFactory.decodeStream(gallery.getAssets().open(FOLDER + files[i]))));
		}
	}

	@Test
	public void longPressOnThumbnailSetsItsPhotoAsWallpaper() throws Exception {
		View first = grid.getChildAt(0);
		// The centre of the first thumbnail, in the grid's coordinates.
		float x = first.getLeft() + first.getWidth() / 2F;
		float y = first.getTop() + first.getHeight() / 2F;
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Waits past the long-press and tap timeouts, with 100 ms to spare, so the grid's long
		// press fires before the finger lifts.
		idle(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
		grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		assertTrue(gallery.wallpaperPending);
		// Position 0 maps to photo_1.png in the photo list, and that image reaches the system
		// wallpaper.
		assertTrue(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.sameAs(BitmapFactory.decodeStream(gallery.getAssets().open(FOLDER + "photo_1.png"))));

		gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// The receiver runs, shows the success toast and calls onWallpaperSet.
		idle(0);
		assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertFalse(gallery.wallpaperPending);

		ShadowToast.reset();
		// With nothing pending, a second broadcast shows no toast.
		gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		idle(0);
		assertNull(ShadowToast.getLatestToast());

		// After destroy the receiver is unregistered, so a broadcast leaves the flag set even
		// while true.
		controller.pause().stop().destroy();
		gallery.wallpaperPending = true;
		gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		idle(0);
		assertTrue(gallery.wallpaperPending);
	}

	@Test
	public void runsItsOverlayHostThroughPauseAndResume() {
		// Pause and resume pass through the host without error.
		controller.pause().resume();
		assertTrue(gallery.overlayHost.overlay instanceof NullSlideOverlay);
		assertSame(gallery.overlayHost, gallery.overlayHost.overlay.host);
		// NullSlideOverlay's show returns false, which the host keeps in visible.
		assertFalse(gallery.overlayHost.overlay.visible);
	}

	@Test
	public void replaceWithLayoutPutsTheLayoutAtTheViewsIndex() {
		LinearLayout parent = new LinearLayout(gallery);
		View old = new View(gallery);
		parent.addView(new View(gallery));
		parent.addView(old);
		parent.addView(new View(gallery));
		// The middle child, index 1, is replaced.
		View replacement = ViewReplacer.replaceWithLayout(old, R.layout.index_grid_entry);
		assertEquals(3, parent.getChildCount());
		assertSame(replacement, parent.getChildAt(1));
		assertNotNull(replacement.findViewById(R.id.thumbnail));
		// The old view ends detached from any parent.
		assertNull(old.getParent());
	}

	/**
	 * Advances the main looper's clock by the given time, running everything due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
