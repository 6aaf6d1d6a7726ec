/*
 * newInstance packs the page's data into arguments, and onCreateView reads them back to fill the
 * texts and decode the photo from the assets. Tap and long press reach the hosting
 * Gallery74133_Content: a tap toggles visibility on all pages, a long press sets the wallpaper.
 * setVisible writes into the arguments, so a view made again later starts with the current value.
 */
package com.mivorio.dev565496.app534642;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the viewer: the photo, zoomable, with its title and caption.
 */
public class PhotoViewerFragment extends Fragment {

	private TextView title;
	private TextView caption;

	/**
	 * Kept in arguments because the framework keeps them when it recreates the fragment, which
	 * fields would not survive.
	 */
	public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean visible, int viewerOption) {
		Bundle args = new Bundle();
		args.putString("path", path);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putInt("viewerOption", viewerOption);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final String path = args.getString("path");
		View view = inflater.inflate(R.layout.photo_viewer, container, false);
		title = (TextView) view.findViewById(R.id.title);
		caption = (TextView) view.findViewById(R.id.caption);
		title.setText(args.getString("title"));
		caption.setText(args.getString("caption"));
		// Runs after title and caption are found, so the stored value applies to the new view at
		// once.
		setVisible(args.getBoolean("visible"));

		ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.photo);
		InputStream stream = null;
		try {
			stream = getActivity().getAssets().open(path);
			// No transform, so the photo starts fitted, and with no fade. If the asset cannot be
			// read, the view is left with no image and only a warning is logged.
			photo.setImageState(ImageUtils.decodeSampled(stream), null, false);
		} catch (IOException e) {
			Log.w("PhotoViewerFragment", "Could not read " + path + ": " + e);
		} finally {
			// Closed in every case; stream is null only when open itself failed.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Gallery74133_Content) getActivity()).toggleVisible();
			}
		});
		photo.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Gallery74133_Content content = (Gallery74133_Content) getActivity();
				// Records on the activity whether a WALLPAPER_CHANGED broadcast is now awaited.
				content.wallpaperPending = WallpaperSetter.setFromAsset(content, path);
				return true;
			}
		});
		return view;
	}

	/**
	 * Shows or hides the title and caption; kept in the arguments for a view made again later.
	 */
	void setVisible(boolean visible) {
		// Stored even with no view, so a later onCreateView shows the right state.
		getArguments().putBoolean("visible", visible);
		// Null before onCreateView; the value then only waits in the arguments.
		if (title != null) {
			int visibility = visible ? View.VISIBLE : View.GONE;
			title.setVisibility(visibility);
			caption.setVisibility(visibility);
		}
	}
}
