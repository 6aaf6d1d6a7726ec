/*
 * Exercises the photo viewer under Robolectric, reached as a user would: setup opens the gallery,
 * taps the second grid cell, checks the intent that this starts and builds the viewer from it.
 * Each test feeds synthetic MotionEvents to the pager or a photo. It then advances the paused main
 * looper by explicit amounts of virtual time, so double-tap, long-press and animation timing
 * resolve deterministically. Pages are reached through the adapter's existing fragments. Scale and
 * position are read from each photo's image matrix.
 */
package com.mivorio.dev565496.app534642;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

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
 * The viewer, reached from the app's start by a tap on the second thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

	private ActivityController<Gallery74133_Content> controller;
	private Gallery74133_Content content;
	private ViewPager pager;

	@Before
	public void openSecondPhoto() {
		// Cleared so that no instance a previous test left in this static field carries into this
		// one.
		AdDisplayManager.instance = null;
		Gallery74133 gallery = Robolectric.buildActivity(Gallery74133.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.grid);
		// Position 1 is the second thumbnail, which is why the viewer is expected to open on page
		// 1.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// Robolectric records started activities instead of launching them, so the viewer is built
		// by hand from the captured intent.
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery74133_Content.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(Gallery74133_Content.class, intent).setup();
		content = controller.get();
		pager = (ViewPager) content.findViewById(R.id.pager);
		// Runs whatever is already queued on the main looper without moving the clock forward.
		idle(0);
	}

	@Test
	public void opensOnTappedPhotoSwipesAndTogglesTitles() {
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Green circle", text(1, R.id.title));
		assertEquals("A green circle on white", text(1, R.id.caption));

		long t = SystemClock.uptimeMillis();
		// Five 50 px steps from x 300 to 50 within 60 ms make a fast leftward swipe, which must
		// move the pager forward from item 1 to 2.
		pager.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 300, 200));
		for (int i = 1; i <= 5; i++) {
			pager.dispatchTouchEvent(event(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 50, 200));
		}
		pager.dispatchTouchEvent(event(t, t + 60, MotionEvent.ACTION_UP, 50, 200));
		idle(500);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("Blue triangle", text(2, R.id.title));

		// The pager settles on draw, which does not run here: tap the shown photo itself.
		tap(photo(2));
		// The wait passes the double-tap timeout, so the tap can no longer turn into a double tap
		// and is handled as a single one before the checks.
		idle(ViewConfiguration.getDoubleTapTimeout() + 10);
		assertFalse(content.visible);
		for (int page = 1; page <= 2; page++) {
			assertEquals(View.GONE, view(page, R.id.title).getVisibility());
			assertEquals(View.GONE, view(page, R.id.caption).getVisibility());
		}
		// Item 0 is checked through its arguments rather than a view, so the hidden state must
		// also reach what getItem returns.
		assertFalse(content.adapter.getItem(0).getArguments().getBoolean("visible"));

		tap(photo(2));
		idle(ViewConfiguration.getDoubleTapTimeout() + 10);
		assertTrue(content.visible);
		assertEquals(View.VISIBLE, view(2, R.id.title).getVisibility());
		// Between them, the title on page 2 and the caption on page 1 cover both views and both
		// pages for the way back to visible.
		assertEquals(View.VISIBLE, view(1, R.id.caption).getVisibility());
	}

	@Test
	public void zoomsAndPansWithinBounds() {
		ImageViewTouch photo = photo(1);
		assertEquals(1F, photo.getScale(), 0.001F);

		long t = SystemClock.uptimeMillis();
		// A scroll whose down event the listener never saw must not be consumed.
		assertFalse(new ImageGestureListener(photo).onScroll(event(t, t, MotionEvent.ACTION_DOWN, 160, 200),
				event(t, t + 100, MotionEvent.ACTION_MOVE, 100, 150), 60, 50));
		// A fling whose down the photo never saw is ignored, like such a scroll.
		ImageViewTouch next = photo(2);
		// The sequence starts with MOVE and has no DOWN; dispatchTouchEvent must still report the
		// final UP as handled.
		next.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_MOVE, 200, 200));
		next.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_MOVE, 150, 200));
		assertTrue(next.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_UP, 100, 200)));

		// Two taps 60 ms apart, inside the double-tap timeout, form a double tap.
		tap(pager);
		idle(60);
		tap(pager);
		// The scale is still 1 right after the double tap and reaches 2 only after 300 ms more, so
		// the zoom runs over time.
		assertEquals(1F, photo.getScale(), 0.001F);
		idle(300);
		assertEquals(2F, photo.getScale(), 0.001F);
		// At maximum zoom the next zoom step is 1, so another double tap goes back to the unzoomed
		// scale.
		assertEquals(1F, photo.getNextZoom(photo.getMaxZoom(), photo.getMaxZoom()), 0F);

		// Two pointers moving apart about (160, 200): the point under the midpoint stays.
		Matrix before = new Matrix(photo.getImageMatrix());
		float scaleBefore = photo.getScale();
		t = SystemClock.uptimeMillis();
		// The first pointer goes down at x 70; the second then makes a 180 px span centred on 160,
		// which widens to 200 before the pointers lift, so the scale must grow by 200 / 180.
		pager.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 70, 200));
		// The action carries pointer index 1, so it is the second pointer that goes down; the same
		// holds for POINTER_UP below.
		pager.dispatchTouchEvent(pinch(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180));
		pager.dispatchTouchEvent(pinch(t, t + 20, MotionEvent.ACTION_MOVE, 190));
		pager.dispatchTouchEvent(pinch(t, t + 40, MotionEvent.ACTION_MOVE, 200));
		pager.dispatchTouchEvent(pinch(t, t + 50, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
		pager.dispatchTouchEvent(event(t, t + 60, MotionEvent.ACTION_UP, 60, 200));
		assertEquals(scaleBefore * 200F / 180F, photo.getScale(), 0.01F);
		float[] midpoint = {160, 200};
		Matrix inverse = new Matrix();
		before.invert(inverse);
		// The screen midpoint is mapped back through the old matrix into image coordinates, then
		// forward through the new one; if the pinch kept its focus fixed, the point lands at x 160
		// again.
		inverse.mapPoints(midpoint);
		photo.getImageMatrix().mapPoints(midpoint);
		assertEquals(160F, midpoint[0], 0.5F);
		assertEquals(0F, photo.getCenter().left, 0.001F);

		// A drag moves the zoomed photo; one far past its edge leaves the edge at the view's.
		float x = translation(photo)[0];
		// A 20 px drag to the left must lower the horizontal translation.
		drag(pager, SystemClock.uptimeMillis(), 160, 200, 140, 200);
		assertTrue(translation(photo)[0] < x);
		// A 1840 px drag to the right would pull the picture far past its left edge; the left of
		// the shown rectangle must stop at the view's edge, 0, within half a pixel.
		drag(pager, SystemClock.uptimeMillis(), 160, 200, 2000, 200);
		RectF shown = shownRect(photo);
		assertEquals(0F, shown.left, 0.5F);

		// A fling goes on over the following frames.
		t = SystemClock.uptimeMillis();
		// Moves of 10, 10 and 5 px in 30 ms give a leftward velocity; the left edge read right
		// after UP must keep moving over the next 600 ms.
		pager.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 200, 200));
		pager.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_MOVE, 190, 200));
		pager.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_MOVE, 180, 200));
		pager.dispatchTouchEvent(event(t, t + 30, MotionEvent.ACTION_UP, 175, 200));
		float afterUp = shownRect(photo).left;
		idle(600);
		assertTrue(shownRect(photo).left < afterUp);
		assertEquals(0F, photo.getCenter().left, 0.001F);
	}

	@Test
	public void longPressSetsPhotoAsWallpaper() throws Exception {
		ImageViewTouch photo = photo(1);
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 160, 200));
		// The clock is advanced past the long-press timeout while the pointer is still down, so
		// the long press fires before UP is sent.
		idle(ViewConfiguration.getLongPressTimeout() + 100);
		pager.dispatchTouchEvent(event(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 200));
		assertTrue(content.wallpaperPending);
		// The shadow WallpaperManager must hold exactly the asset decoded from photo_2.png, the
		// photo shown on page 1.
		assertTrue(shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.sameAs(BitmapFactory.decodeStream(content.getAssets().open("Gallery74133/gallery_534642_565496_74133/photo_2.png"))));

		// The first broadcast, with a wallpaper pending, must show the success toast and clear the
		// flag; the second, with nothing pending, must show no toast.
		content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		idle(0);
		assertEquals(content.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertFalse(content.wallpaperPending);

		ShadowToast.reset();
		content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		idle(0);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void runsItsOverlayHostThroughPauseAndResume() {
		// Only the state after one pause and resume is checked: by then the overlay must point
		// back to this overlayHost and be hidden.
		controller.pause().resume();
		assertTrue(content.overlayHost.overlay instanceof NullSlideOverlay);
		assertEquals(content.overlayHost, content.overlayHost.overlay.host);
		assertFalse(content.overlayHost.overlay.visible);
	}

	private static void idle(long millis) {
		// Advances the virtual clock by millis and runs every main-looper task that becomes due;
		// no real time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private View view(int page, int id) {
		// Uses the fragment the adapter already holds for the page; if there is none, or it has no
		// view, the chained calls throw.
		return content.adapter.getExistingFragment(page).getView().findViewById(id);
	}

	private String text(int page, int id) {
		return ((TextView) view(page, id)).getText().toString();
	}

	private ImageViewTouch photo(int page) {
		return (ImageViewTouch) view(page, R.id.photo);
	}

	private static float[] translation(ImageViewTouch photo) {
		float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		// In the 3 x 3 values array, MTRANS_X and MTRANS_Y are the matrix's translation.
		return new float[] {values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
	}

	private static RectF shownRect(ImageViewTouch photo) {
		// Maps the drawable's bounds through the image matrix to get where the picture sits in
		// view pixels.
		RectF rect = new RectF(photo.getDrawable().getBounds());
		photo.getImageMatrix().mapRect(rect);
		return rect;
	}

	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		// DOWN and UP share one timestamp, so every tap has zero duration and lands at (160, 200).
		view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 160, 200));
		view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_UP, 160, 200));
	}

	private static void drag(View view, long t, float fromX, float fromY, float toX, float toY) {
		view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, fromX, fromY));
		// Four equal steps 100 ms apart and an UP 600 ms after the last step, at the same point,
		// keep the release velocity near zero; idle(0) then runs whatever the drag posted.
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(event(t, t + i * 100, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4));
		}
		view.dispatchTouchEvent(event(t, t + 1000, MotionEvent.ACTION_UP, toX, toY));
		idle(0);
	}

	private static MotionEvent event(long downTime, long time, int action, float x, float y) {
		return MotionEvent.obtain(downTime, time, action, x, y, 0);
	}

	/** Two pointers, span apart about (160, 200). */
	private static MotionEvent pinch(long downTime, long time, int action, float span) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		properties[0].id = 0;
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = 160 - span / 2;
		coords[0].y = 200;
		coords[1].x = 160 + span / 2;
		coords[1].y = 200;
		// Two pointers with no meta or button state, precision 1 on both axes, device 0 and a
		// touchscreen source.
		return MotionEvent.obtain(downTime, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}
