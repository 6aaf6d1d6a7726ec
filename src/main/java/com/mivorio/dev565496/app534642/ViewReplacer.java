/*
 * Swaps a view for a newly inflated layout at the same position in its parent, returning the new
 * view, or null when the view, inflater or parent is missing.
 */
package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer {
    public static View replaceWithLayout(View v, int layoutId) {
        if (v != null) {
            LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                ViewGroup parentContainer = (ViewGroup) v.getParent();
                if (parentContainer != null) {
                    // The index is read before removal so the new view lands where the old one
                    // was, for example child 2 stays at 2.
                    int index = parentContainer.indexOfChild(v);
                    parentContainer.removeView(v);
                    View newView = inflater.inflate(layoutId, parentContainer, false);
                    parentContainer.addView(newView, index);
                    return newView;
                }
            }
        }
        return null;
    }
}
