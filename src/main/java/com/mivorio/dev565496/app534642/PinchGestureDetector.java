package com.mivorio.dev565496.app534642;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects and responds to pinch zoom gestures
 *
 */
public final class PinchGestureDetector {
    Context context;
    MotionEvent prevEvent;
    private MotionEvent currEvent;
    boolean inProgress;
    float edgeSlop;
    private float currSpan;
    private float prevSpanX;
    private float prevSpanY;
    private float prevSpan;
    private float spanX;
    private float spanY;
    float focusX;
    float focusY;
    float pressureSum;
    float prevSpanDelta;
    float spanXDiff;
    float spanYDiff;
    float prevPressureSum;
    long timeDiff;
    boolean invalid;
    ScaleListener listener;

    /**
     * Create a pinch gesture detector
     * 
     * @param context The context that receives pinch zoom gestures
     * @param listener The scale listener that will respond to the pinch gesture detector
     */
    public PinchGestureDetector(Context context, ScaleListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * A second pointer going down starts a pinch; each move then updates the spans and asks the
     * listener, whose true answer makes the move the new starting point. Any pointer going up, or
     * a cancel, ends it.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!inProgress && event.getPointerCount() >= 2) {
                    reset();
                    prevEvent = MotionEvent.obtain(event);
                    updateFromEvent(event);
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    updateFromEvent(event);
                    if (listener.onScale(this)) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
        return true;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    public final float getScaleFactor() {
        return getSpan() / getPrevSpan();
    }

    // X of the second pointer, offset by the difference between view and raw coordinates
    static float getSecondPointerX(MotionEvent event) {
        // Needs at least two pointers, because getX(1) fails on a single-pointer event.
        return (event.getX() - event.getRawX()) + event.getX(1);
    }

    // Y of the second pointer, offset by the difference between view and raw coordinates
    static float getSecondPointerY(MotionEvent event) {
        return (event.getY() - event.getRawY()) + event.getY(1);
    }

    /**
     * Recycles both held events. prevEvent must be set again before the next updateFromEvent.
     */
    final void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        invalid = false;
        inProgress = false;
    }

    public final float getSpan() {
        // -1 marks the value as stale. It is computed from spanX/spanY and cached in currSpan
        // until the next update; for example, 30 and 40 give 50.
        if (currSpan == -1F) {
            float dx = spanX;
            float dy = spanY;
            currSpan = (float) Math.sqrt(dx * dx + dy * dy);
        }
        return currSpan;
    }

    public final float getPrevSpan() {
        // Same lazy caching as getSpan, but computed from prevSpanX/prevSpanY and stored in
        // prevSpan.
        if (prevSpan == -1F) {
            float dx = prevSpanX;
            float dy = prevSpanY;
            prevSpan = (float) Math.sqrt(dx * dx + dy * dy);
        }
        return prevSpan;
    }

    /**
     * Requires a non-null prevEvent, and both events must have two pointers. The event is copied
     * with obtain after the previous copy is recycled.
     */
    final void updateFromEvent(MotionEvent event) {
        if (currEvent != null) {
            currEvent.recycle();
        }
        currEvent = MotionEvent.obtain(event);
        currSpan = -1F;
        prevSpan = -1F;
        prevSpanDelta = -1F;
        MotionEvent prev = prevEvent;
        float prevX0 = prev.getX(0);
        float prevY0 = prev.getY(0);
        float prevX1 = prev.getX(1);
        float prevY1 = prev.getY(1);
        float currX0 = event.getX(0);
        float currY0 = event.getY(0);
        float currX1 = event.getX(1);
        float currY1 = event.getY(1);
        float dx = currX1 - currX0;
        float dy = currY1 - currY0;
        prevSpanX = prevX1 - prevX0;
        prevSpanY = prevY1 - prevY0;
        spanX = dx;
        spanY = dy;
        // Focus is the midpoint of the two pointers: (100,200) and (300,400) give (200,300).
        focusX = currX0 + dx * 0.5F;
        focusY = currY0 + dy * 0.5F;
        timeDiff = event.getEventTime() - prev.getEventTime();
        pressureSum = event.getPressure(0) + event.getPressure(1);
        prevPressureSum = prev.getPressure(0) + prev.getPressure(1);
    }
}
