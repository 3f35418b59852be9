/*
 * Parcelable creator that rebuilds a ParcelModel through its Parcel constructor and allocates
 * ParcelModel arrays of the requested size.
 */
package com.meizu.minigame.sdk.resource;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelModelCreator implements Parcelable.Creator<ParcelModel>{
    @Override
    public ParcelModel createFromParcel(Parcel source) {
        return new ParcelModel(source);
    }

    @Override
    public ParcelModel[] newArray(int size) {
        return new ParcelModel[size];
    }
}
