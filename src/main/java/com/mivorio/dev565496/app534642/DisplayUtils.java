/*
 * Decides whether the display is short by reading metrics from an Activity's default display, or
 * from resources for other contexts, and testing the pixel height against a fixed limit.
 */
package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    public static boolean isSmallScreen(Context context) {
        boolean small;
        DisplayMetrics dm = new DisplayMetrics();
        if (context != null) {
            if (context instanceof Activity) {
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            } else {
                Resources resources = context.getResources();
                if (resources != null) {
                    dm = resources.getDisplayMetrics();
                }
            }
        }
        // A null context yields false; heights up to and including 500 pixels count as small, so
        // 500 gives true and 501 gives false.
        if (context == null || dm == null || dm.heightPixels > 500) {
            small = false;
        } else {
            small = true;
        }
        return small;
    }
}
