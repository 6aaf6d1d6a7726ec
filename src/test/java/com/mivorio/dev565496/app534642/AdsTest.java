/*
 * Drives the grid's first thumbnail tap through AdDisplayManager and checks each interstitial
 * outcome in Robolectric: nothing loaded yet, a loaded ad that then closes, and a failed load. A
 * last test launches screens by class name through ActivityLauncher.
 */
package com.mivorio.dev565496.app534642;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The interstitial before a screen opens, and launching a screen by its class name.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private Gallery74133 gallery;
	private GridView grid;
	private ShadowActivity shadow;

	@Before
	public void start() {
		// Drops the shared manager, so each test starts with no controller and a fresh first load.
		AdDisplayManager.instance = null;
		gallery = Robolectric.buildActivity(Gallery74133.class).setup().get();
		grid = (GridView) gallery.findViewById(R.id.grid);
		shadow = shadowOf(gallery);
	}

	@Test
	public void loadedAdIsShownBeforeTheViewerOpens() {
		// The first tap makes the controller, whose ad is not loaded yet, so the viewer opens at
		// once.
		tapFirstThumbnail();
		assertViewerStarted();

		// Running the main looper lets the pending load finish.
		shadowOf(Looper.getMainLooper()).idle();
		tapFirstThumbnail();
		// The ad is showing, so the launch is held and nothing has started.
		assertNull(shadow.getNextStartedActivity());
		assertSame(gallery, InterstitialHelperBase.displayContext);

		// In this host the ad closes on the next looper run, and the posted launch starts the
		// viewer.
		shadowOf(Looper.getMainLooper()).idle();
		assertViewerStarted();
		assertNull(InterstitialHelperBase.displayContext);
		// A close also starts the next load, already finished here.
		assertTrue(AdDisplayManager.getInstance().controller.interstitialAd.isLoaded());
	}

	@Test
	public void failedLoadLetsTheNextLaunchRunAtOnce() {
		tapFirstThumbnail();
		assertViewerStarted();
		// Reports a failed load with error code 3 through the controller's listener.
		new InterstitialListener(AdDisplayManager.getInstance().controller).onAdFailedToLoad(3);

		tapFirstThumbnail();
		// With no ad loaded, the launch runs at once and launch() leaves a load under way.
		assertViewerStarted();
		assertTrue(AdDisplayManager.getInstance().controller.loading);
	}

	@Test
	public void launchesAScreenByClassName() {
		ActivityLauncher.launchActivityByName(gallery, "Gallery74133_Content", "any");
		Intent intent = assertViewerStarted();
		// Masks out other flags, checking only FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		ActivityLauncher.launchActivityByName(gallery, "NoSuchScreen", "any");
		// Even after posted work has run, an unknown name starts nothing.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadow.getNextStartedActivity());
	}

	private void tapFirstThumbnail() {
		grid.performItemClick(grid.getChildAt(0), 0, 0);
	}

	/**
	 * Consumes the next started intent and fails unless it targets the viewer.
	 */
	private Intent assertViewerStarted() {
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(Gallery74133_Content.class.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
