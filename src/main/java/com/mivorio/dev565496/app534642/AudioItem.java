/*
 * Parcelable with no fields, so any two instances are alike once passed through a Parcel.
 */
package com.mivorio.dev565496.app534642;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable with no state: it writes nothing, and AudioItemCreator reads nothing.
 */
final class AudioItem implements Parcelable {

	/**
	 * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
	 */
	public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
	}
}
