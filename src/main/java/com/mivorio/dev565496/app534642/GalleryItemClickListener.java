/*
 * Turns a tap on a gallery grid entry into a launch of the Gallery74133_Content activity. The
 * tapped position goes in the index_position extra, and the intent is handed to ActivityLauncher.
 */
package com.mivorio.dev565496.app534642;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the selected gallery entry in the gallery content view.
 * 
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	
	final Gallery74133 gallery;

	GalleryItemClickListener (Gallery74133 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		try {
			// The target class is looked up by name; if the lookup fails, the exception is
			// swallowed and the tap does nothing.
			Class<?> classObject = Class.forName("com.mivorio.dev565496.app534642.Gallery74133_Content");
			Intent intent = new Intent(gallery, classObject);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launchIntent(gallery, intent);
		} catch (ClassNotFoundException e) {
		}
	}
}
