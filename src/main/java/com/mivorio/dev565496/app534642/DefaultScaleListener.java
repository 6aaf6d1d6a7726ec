package com.mivorio.dev565496.app534642;

/**
 * Default scale listener that accepts every scale event
 *
 */
public class DefaultScaleListener implements ScaleListener {

    public DefaultScaleListener() {
    }

	/**
	 * Default implementation of the onScale listener
	 * 
	 * @return <code>true</code>
	 */
	@Override
	public boolean onScale(PinchGestureDetector detector) {
		// Returns true for every call without reading the detector, which may be null.
		return true;
	}
}
