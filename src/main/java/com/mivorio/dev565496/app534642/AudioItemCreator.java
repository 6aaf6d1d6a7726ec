/*
 * Rebuilds AudioItem objects from a Parcel for Android's Parcelable machinery, creating a fresh
 * default item each time and typed arrays of any requested size.
 */
package com.mivorio.dev565496.app534642;

import android.os.Parcel;
import android.os.Parcelable;

final /*package*/ class AudioItemCreator implements Parcelable.Creator<AudioItem>
{
    @Override
    public final AudioItem createFromParcel(Parcel parcel)
    {
        // Reads nothing from the parcel.
        return new AudioItem();
    }

    @Override
    public final AudioItem[] newArray(int size)
    {
        return new AudioItem[size];
    }
}
