package com.mivorio.dev565496.app534642;

import android.os.Parcel;
import android.os.Parcelable;

final /*package*/ class AudioItemCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Reads nothing from the parcel.
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AudioItem[size];
    }
}
