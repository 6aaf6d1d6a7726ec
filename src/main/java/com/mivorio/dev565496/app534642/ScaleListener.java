/*
 * Asked on each pinch move; returning true makes that move the detector's new baseline.
 */
package com.mivorio.dev565496.app534642;

public interface ScaleListener {
    boolean onScale(PinchGestureDetector detector);
}
