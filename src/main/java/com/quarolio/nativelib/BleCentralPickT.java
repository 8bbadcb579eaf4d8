/*
 * OnRanCallback.onPick delivers these byte pairs in arrays. The class implements Parcelable so it
 * can be put into Android Bundles and Intents.
 */
package com.quarolio.nativelib;

import android.os.Parcel;
import android.os.Parcelable;

public class BleCentralPickT implements Parcelable {
    public byte _string;
    public byte fret;

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this constructor
     * keeps plain construction available.
     */
    public BleCentralPickT() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BleCentralPickT{" +
                "_string=" + _string +
                ", fret=" + fret +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in BleCentralPickT(Parcel). Swapping either
        // side would exchange _string and fret on the way back.
        parcel.writeByte(this._string);
        parcel.writeByte(this.fret);
    }

    public BleCentralPickT(Parcel in) {
        this._string = in.readByte();
        this.fret = in.readByte();
    }

    public static final Parcelable.Creator<BleCentralPickT> CREATOR = new Parcelable.Creator<BleCentralPickT>() {
        @Override
        public BleCentralPickT createFromParcel(Parcel source) {
            return new BleCentralPickT(source);
        }

        @Override
        public BleCentralPickT[] newArray(int size) {
            return new BleCentralPickT[size];
        }
    };
}
