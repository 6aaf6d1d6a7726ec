/*
 * Supplies the pages of the photo viewer. Each page is a PhotoViewerFragment built from the same
 * index in three string-array resources (files, titles and captions), and the page count comes
 * from the files array. Live fragments are tracked by position through weak references, so
 * getExistingFragment can return the current fragment for a page without keeping it alive.
 */
package com.mivorio.dev565496.app534642;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates the fragment that displays each photo
 *
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	final Gallery74133_Content content;

	/**
	 * Entries are never removed, only cleared, so a lookup can find a cleared reference and then
	 * returns null.
	 */
	private Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

	public PhotoPagerAdapter(Gallery74133_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}

	public final Fragment getExistingFragment (int position) {
		WeakReference<Fragment> ref = fragments.get(position);
		return ref != null ? ref.get() : null;
	}

	@Override
	public final void destroyItem (ViewGroup container, int position, Object obj) {
		super.destroyItem(container, position, obj);
		WeakReference<Fragment> ref = fragments.get(position);
		if (ref != null) {
			ref.clear();
		}
	}
	
	@Override
	public final int getCount() {
		return content.getResources().getStringArray(R.array.Gallery74133_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;

		Resources res = content.getResources();

		if (res != null) {
			PhotoViewerFragment photoFragment = null;

			String[] files = res.getStringArray(R.array.Gallery74133_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery74133_photo_titles);
			String[] descriptions = res.getStringArray(R.array.Gallery74133_photo_captions);

			if (files != null && titles != null && descriptions != null) {
				// The titles and captions arrays must be at least as long as the files array,
				// because all three are indexed by the same position.
				String cacheName = "Gallery74133/gallery_534642_565496_74133/" + files[position];
				photoFragment = PhotoViewerFragment.newInstance(cacheName, titles[position], descriptions[position], content.visible, content.viewerOption);
			}

			fragment = photoFragment;
		}

		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		
		// The superclass either reuses a fragment it already holds or calls getItem, so recording
		// the reference here covers both paths.
		Object item = super.instantiateItem(container, position);
		PhotoViewerFragment fragment = null;
		
		if (item != null) {
			fragment = (PhotoViewerFragment) item;
			WeakReference<Fragment> ref = fragments.get(position);
			if (ref != null) {
				ref.clear();
			}
			fragments.put(position, new WeakReference<Fragment>(fragment));
		}
		
		return item;
	}
	
	
}
