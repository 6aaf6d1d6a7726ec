package com.mivorio.dev565496.app534642;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable responsible for starting the specified animation (on specified view, if any).
 */
final /*package*/ class AnimationStarter implements Runnable
{
    /**
     * A weak reference, so a queued starter does not keep a detached view alive.
     */
    private final WeakReference<View> viewRef;
    private final Animation animation;

    /**
     * Constructor.
     *
     * @param view      The view.
     * @param animation The animation.
     */
    public AnimationStarter(View view, Animation animation)
    {
        viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    /**
     * Starts the animation.
     */
    @Override
    public final void run()
    {
        View view = viewRef.get();
        if (view != null && animation != null)
        {
            // A view that has been collected or set to GONE is skipped. INVISIBLE views still get
            // the animation.
            if (view.getVisibility() != View.GONE)
            {
                view.startAnimation(animation);
            }
        }
    }
}
