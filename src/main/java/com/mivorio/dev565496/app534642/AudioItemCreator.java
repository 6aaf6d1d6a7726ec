package com.mivorio.dev565496.app534642;

import android.os.Parcel;
import android.os.Parcelable;

final /*package*/ class AudioItemCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Reads nothing from the parcel; every instance is built with the byte-0 constructor.
        return new AudioItem((byte) 0);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AudioItem[size];
    }
}
