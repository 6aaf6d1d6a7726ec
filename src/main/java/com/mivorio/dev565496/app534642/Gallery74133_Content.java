/*
 * Holds the pager, the shared caption visibility and the wallpaper flag for its
 * PhotoViewerFragment pages. A tap on a page's photo calls toggleVisible, which pushes the new
 * value to every page that exists; a long press sets wallpaperPending through WallpaperSetter, and
 * the registered receiver clears it with onWallpaperSet.
 */
package com.mivorio.dev565496.app534642;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * The photo viewer: one page per photo, opened on the page of the index_position extra.
 */
public class Gallery74133_Content extends FragmentActivity {

	/**
	 * Whether the pages show their title and caption.
	 */
	boolean visible = true;

	/**
	 * Handed to each new page.
	 */
	int viewerOption = 0;

	/**
	 * Set by a page's long press, true while a wallpaper change is awaited.
	 */
	boolean wallpaperPending = false;

	PhotoPagerAdapter adapter;

	private ContentWallpaperReceiver wallpaperReceiver;

	OverlayHost overlayHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery74133_content);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		// Without the extra the viewer opens on the first photo, index 0.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		wallpaperReceiver = new ContentWallpaperReceiver(this);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		overlayHost = new OverlayHost(this, new NullSlideOverlay());
	}

	/**
	 * Shows or hides the title and caption on the pages that exist now; later pages get the new
	 * value when they are made.
	 */
	void toggleVisible() {
		visible = !visible;
		// Walks every index, since only some pages have fragments at a time.
		for (int i = 0; i < adapter.getCount(); i++) {
			Fragment fragment = adapter.getExistingFragment(i);
			// Null for a page that has no fragment now; the cast assumes the adapter only makes
			// PhotoViewerFragment pages.
			if (fragment != null) {
				((PhotoViewerFragment) fragment).setVisible(visible);
			}
		}
	}

	void onWallpaperSet() {
		wallpaperPending = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		overlayHost.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		overlayHost.onResume();
	}

	@Override
	protected void onDestroy() {
		// Balances the registration in onCreate.
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}
}
