package com.meizu.minigame.sdk.resource;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Preview information of a game that is being installed. It carries no fields yet.
 */
public class ParcelModel implements Parcelable {
    public static final Parcelable.Creator<ParcelModel> CREATOR = new ParcelModelCreator();

    public ParcelModel(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
