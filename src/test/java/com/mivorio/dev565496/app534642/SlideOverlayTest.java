/*
 * Runs SlideOverlay.show through a minimal subclass on an empty activity's decor view, across
 * screen-size qualifiers, advancing the main looper's clock to watch the slide-away. It covers
 * sliding on a small screen, staying on a larger one, staying when shown with NONE through
 * OverlayHost, and adding nothing when shouldShow is false.
 */
package com.mivorio.dev565496.app534642;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The rule that SlideOverlay.show rests on: content is added, and on a small screen it slides
 * away after 20 s and ends gone.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideOverlayTest {

	private Activity activity;
	private ViewGroup container;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The window's decor view, the same container OverlayHost uses.
		container = (ViewGroup) activity.getWindow().getDecorView();
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void slidesAwayOnASmallScreen() {
		View content = show(SlideDirection.UP);
		// At 19 s the content is still on screen; by 21 s the slide has run and ended GONE.
		idle(19000);
		assertEquals(View.VISIBLE, content.getVisibility());
		idle(2000);
		assertEquals(View.GONE, content.getVisibility());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void overlayHostShowsItWithNoDirectionAndItStays() {
		int children = container.getChildCount();
		// OverlayHost shows it with NONE, so even on a small screen it is still visible after 21
		// s.
		SlideOverlay overlay = new ThumbnailOverlay(true);
		OverlayHost host = new OverlayHost(activity, overlay);
		assertSame(host, overlay.host);
		assertTrue(overlay.visible);
		assertEquals(children + 1, container.getChildCount());
		idle(21000);
		assertEquals(View.VISIBLE, container.getChildAt(children).getVisibility());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void staysOnALargerScreen() {
		View content = show(SlideDirection.DOWN);
		// On a 480 x 800 dp screen it stays even when shown with a direction.
		idle(21000);
		assertEquals(View.VISIBLE, content.getVisibility());
	}

	@Test
	public void addsNothingWhenItShouldNotShow() {
		int children = container.getChildCount();
		// With shouldShow false, show returns false and adds no child.
		assertFalse(new ThumbnailOverlay(false).show(activity, container, SlideDirection.UP));
		assertEquals(children, container.getChildCount());
	}

	/**
	 * Shows the overlay, checks that exactly one child was added, and returns that child, the last
	 * in the container.
	 */
	private View show(SlideDirection direction) {
		int children = container.getChildCount();
		assertTrue(new ThumbnailOverlay(true).show(activity, container, direction));
		assertEquals(children + 1, container.getChildCount());
		return container.getChildAt(children);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Fills the three hooks: shouldShow from the constructor, the grid row layout as content, and
	 * onInflated returning true.
	 */
	private static final class ThumbnailOverlay extends SlideOverlay {
		private final boolean shouldShow;

		ThumbnailOverlay(boolean shouldShow) {
			this.shouldShow = shouldShow;
		}

		@Override
		protected boolean shouldShow() {
			return shouldShow;
		}

		@Override
		protected int getLayoutId() {
			return R.layout.index_grid_entry;
		}

		@Override
		protected boolean onInflated(Activity activity, View content) {
			return true;
		}
	}
}
