/*
 * Holder stored as each grid cell's tag, keeping a reference to the cell's thumbnail ImageView.
 */
package com.mivorio.dev565496.app534642;

import android.widget.ImageView;

final class ThumbnailHolder {
	ImageView thumbnail = null;
}
