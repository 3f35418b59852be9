/*
 * Holds a button's action name and action URL, and can travel through either Java serialization or
 * an Android Parcel. writeToParcel writes the name and then the URL. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 */
package com.meizu.flyme.quickcardsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CardButtonActionModel implements Serializable, Parcelable {

    private String actionName;

    private String actionUrl;

    public String getActionName() {
        return actionName;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionName);
        dest.writeString(this.actionUrl);
    }

    public CardButtonActionModel() {
    }

    /**
     * The read order must mirror writeToParcel. Swapping the reads would put the URL into
     * actionName.
     */
    protected CardButtonActionModel(Parcel in) {
        this.actionName = in.readString();
        this.actionUrl = in.readString();
    }

    public static final Parcelable.Creator<CardButtonActionModel> CREATOR = new Parcelable.Creator<CardButtonActionModel>() {
        @Override
        public CardButtonActionModel createFromParcel(Parcel source) {
            return new CardButtonActionModel(source);
        }

        @Override
        public CardButtonActionModel[] newArray(int size) {
            return new CardButtonActionModel[size];
        }
    };

    /**
     * A fixed id, so the stream class id does not change with later edits to the class.
     */
    private static final long serialVersionUID = 65165684884680L;
}
