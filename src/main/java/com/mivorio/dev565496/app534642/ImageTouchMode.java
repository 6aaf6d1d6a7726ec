/*
 * Names the touch modes an image view can be in; the enum itself holds no behaviour.
 */
package com.mivorio.dev565496.app534642;

public enum ImageTouchMode {
	Center, Move, Zoom, Layout, Reset
}
