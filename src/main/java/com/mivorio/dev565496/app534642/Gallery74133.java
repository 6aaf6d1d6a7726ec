/*
 * The grid's adapter gets the column width and the activity, a tap goes to
 * GalleryItemClickListener, and a long press hands the chosen asset to WallpaperSetter. While a
 * wallpaper is pending, the WALLPAPER_CHANGED receiver acts on the broadcast and then calls
 * onWallpaperSet. The overlay host follows the activity's pause and resume.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The app's start: a grid of thumbnails. A tap opens the photo in the viewer, a long press sets it
 * as the wallpaper.
 */
public class Gallery74133 extends Activity implements AdapterView.OnItemLongClickListener {

	/**
	 * The grid's column width in pixels, given to each new thumbnail row.
	 */
	int thumbnailSize;

	/**
	 * True from a successful hand-off until onWallpaperSet; GalleryTest shows a toast only for a
	 * broadcast that arrives while it is true.
	 */
	boolean wallpaperPending = false;

	private GalleryWallpaperReceiver wallpaperReceiver;

	OverlayHost overlayHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery74133);
		GridView grid = (GridView) findViewById(R.id.grid);
		// Read before the adapter is made, since the adapter sizes each new row from it.
		thumbnailSize = grid.getRequestedColumnWidth();
		grid.setAdapter(new ThumbnailGridAdapter(this, this));
		grid.setOnItemClickListener(new GalleryItemClickListener(this));
		grid.setOnItemLongClickListener(this);
		wallpaperReceiver = new GalleryWallpaperReceiver(this);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		overlayHost = new OverlayHost(this, new NullSlideOverlay());
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid's count comes from Gallery74133_photo_index_files, so this array must list the
		// same photos in the same order.
		String file = getResources().getStringArray(R.array.Gallery74133_photo_files)[position];
		wallpaperPending = WallpaperSetter.setFromAsset(this, "Gallery74133/gallery_534642_565496_74133/" + file);
		// Returning true consumes the press, so no click follows.
		return true;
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
		// Balances the registration in onCreate; broadcasts after destroy no longer reach the
		// receiver.
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}
}
