/*
 * Subclass of SlideOverlay whose overrides all decline: layout id 0, shouldShow false and
 * inflation false.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledSwipeHandler extends SlideOverlay {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    @Override
    protected final boolean onInflated(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup decorViewGroup, SlideDirection currScrollDir) {
        // Returns false at once, ignoring the activity, decor view group and scroll direction.
        return false;
    }
}
