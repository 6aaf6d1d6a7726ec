/*
 * Base for overlays placed on top of a screen. show inflates the subclass layout only when
 * shouldShow agrees, lets the subclass set it up in onInflated, and adds it to the given
 * container. On small screens, an UP or DOWN direction schedules a 500 ms slide out by the view's
 * own height 20 seconds later. The lifecycle hooks do nothing by default.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Represents a view that can be displayed over the interface.
 * 
 * On small screens the view is slid out of sight after a delay.
 *
 */
public abstract class SlideOverlay {
	private boolean attached = false;
	boolean visible = false;
	OverlayHost host;

	protected abstract boolean shouldShow ();
	
	protected abstract int getLayoutId ();
	protected void onAttach (Activity activity) {}
	protected void onPause (Activity activity) {}
	protected void onResume (Activity activity) {}
	protected abstract boolean onInflated (Activity activity, View content);
	
	public boolean show (Activity activity, ViewGroup container, SlideDirection direction) {
		boolean result = false;
		if (activity != null && container != null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			
			View content = null;
			
			int layoutId = getLayoutId();
			
			if (shouldShow() && inflater != null) {
				// Inflated with no parent, so the layout root's XML layout params are not applied
				// until the view is added to the container.
				content = inflater.inflate(layoutId, null);
				if (content != null) {
					// The boolean returned by onInflated is not checked; the view is added either
					// way.
					onInflated(activity, content);
				}
			}
			
			if (content != null) {
				container.addView(content);
				
				switch (direction) {
					case UP:
						if (DisplayUtils.isSmallScreen(activity)) {
							Handler fireHandler = new Handler ();
					        // Slides from the view's own position up by one full height of itself
					        // (toYDelta -1, relative to self), which takes it out of sight above
					        // its position.
					        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					        		Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
					        anim.setDuration(500);
					        anim.setInterpolator(new AccelerateInterpolator(1.0f));
					        anim.setAnimationListener(new OverlayAnimationListener(content));
					        // The new Handler uses the calling thread's looper, so
					        // AnimationStarter runs on that thread after 20000 ms.
					        fireHandler.postDelayed(new AnimationStarter(content, anim), 20000);
						}
						break;
					case DOWN:
						if (DisplayUtils.isSmallScreen(activity)) {
							Handler fireHandler = new Handler ();
					        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					        		Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
					        anim.setDuration(500);
					        anim.setInterpolator(new AccelerateInterpolator(1.0f));
					        anim.setAnimationListener(new OverlayAnimationListener(content));
					        fireHandler.postDelayed(new AnimationStarter(content, anim), 20000);
						}
						break;
					default:
						break;
				}
				
				// True whenever a view was added, whatever the direction or screen size.
				result = true;
			}
		}
		
		return result;
	}
}
