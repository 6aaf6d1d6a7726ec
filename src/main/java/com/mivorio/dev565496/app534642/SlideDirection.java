/*
 * Slide directions; OverlayHost always passes NONE.
 */
package com.mivorio.dev565496.app534642;

/**
 * Passed to SlideOverlay.show as the current scroll direction.
 */
public enum SlideDirection {
    NONE,
    DOWN,
    UP
}
