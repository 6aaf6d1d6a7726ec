/*
 * Grid adapter for the gallery index, with one cell for each entry in the index-file string array.
 * Each cell is an ImageView sized to the gallery's thumbnailSize. If ImageLoader returns a
 * drawable at once, it is shown straight away; otherwise a ThumbnailLoadCallback fills the view
 * later, but only if the view still shows the same entry.
 */
package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ThumbnailGridAdapter extends BaseAdapter {

	final Gallery74133 gallery;

	private Context context;

	private final LayoutInflater inflater;

	String[] indexFiles;

	private ImageLoader imageLoader = null;

	int indexArrayId = R.array.Gallery74133_photo_index_files;

	Resources res;

	public ThumbnailGridAdapter(Gallery74133 gallery, Context context) {
		this.gallery = gallery;
		this.context = context;
		this.res = gallery.getResources();
		this.indexFiles = res.getStringArray(indexArrayId);
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.create(context);
	}

	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		// No item objects are exposed; callers work from the position, which also serves as the
		// id.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;

		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					v = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (v != null) {
						ThumbnailHolder holder = new ThumbnailHolder();
						holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						v.setTag(holder);
					}
				}
			} else {
				// A recycled cell keeps its holder and the thumbnail size set when it was first
				// inflated.
				v = convertView;
			}

			if (v != null) {
				ThumbnailHolder holder = (ThumbnailHolder) v.getTag();
				if (holder != null && holder.thumbnail != null) {

					String cacheName = "Gallery74133/gallery_534642_565496_74133/" + indexFiles[position];
					ThumbnailLoadCallback callback = new ThumbnailLoadCallback(holder.thumbnail, cacheName);
					// The tag records which entry this view is waiting for. The callback applies
					// its image only while the tag still equals the key, so a recycled cell never
					// receives a thumbnail meant for an earlier position.
					holder.thumbnail.setTag(cacheName);
					BitmapDrawable d = imageLoader.load(cacheName, callback);
					if (d != null) {
						holder.thumbnail.setImageDrawable(d);
						// Clearing the tag after a direct load stops any pending callback for this
						// view from overwriting the image.
						holder.thumbnail.setTag(null);
					}
				}

			}

		}

		return v;
	}

}
