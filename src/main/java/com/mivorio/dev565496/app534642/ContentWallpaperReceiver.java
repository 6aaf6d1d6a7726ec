/*
 * Broadcast receiver tied to one Gallery74133_Content screen. A broadcast that arrives while that
 * screen's wallpaperPending flag is set shows a success toast and calls the screen's
 * onWallpaperSet.
 */
package com.mivorio.dev565496.app534642;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ContentWallpaperReceiver extends BroadcastReceiver {

	final Gallery74133_Content content;

	ContentWallpaperReceiver(Gallery74133_Content content) {
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (content.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
}
