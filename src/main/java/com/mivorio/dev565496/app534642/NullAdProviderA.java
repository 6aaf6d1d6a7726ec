package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * SlideOverlay variant that never displays: show, shouldShow and onInflated all return false, and
 * getLayoutId returns 0, so it supplies no layout.
 */
public final class NullAdProviderA extends SlideOverlay
{
    @Override
    public final boolean show(Activity activity, ViewGroup container, SlideDirection direction)
    {
        return false;
    }

    @Override
    protected final boolean onInflated(Activity activity, View view)
    {
        return false;
    }

    @Override
    protected final int getLayoutId()
    {
        // Zero is never a valid Android resource ID.
        return 0;
    }

    @Override
    protected final boolean shouldShow()
    {
        return false;
    }
}
