package com.mivorio.dev565496.app534642;

import android.content.Context;

/**
 * Provides method signatures for a class that can supply the Activity class names for an
 * Activity class.
 */
public interface ClassNameSource {

	/**
	 * Returns the class names supplied by this source.
	 * 
	 * @param context		Context to use
	 * @return				The class names
	 */
	public abstract String[] getClassNamesArray (Context context);	
}
