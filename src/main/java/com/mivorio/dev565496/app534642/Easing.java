package com.mivorio.dev565496.app534642;

public final class Easing {
	/**
	 * Calculate a position on a simple ease out curve. <code>t</code> is the current time, <code>r</code>
	 * is the total range of values from start to end and <code>d</code> is the duration (the upper
	 * limit of <code>t</code>).
	 * 
	 * @param t		Current time
	 * @param r		Total range of values from start to end
	 * @param d		Duration (upper limit of <code>t</code>)
	 * @return		The eased value
	 */
	public static float easeOut (float t, float r, float d) {
		// Cubic ease out. With r=100 and t=d/2 this gives 100*((-0.5)^3+1) = 87.5, and t=d gives
		// exactly r.
		return r * ((t = t/d - 1f) * t * t + 1f);
	}
}
