/*
 * Makes G1DrumStyleSettings parcelable without carrying any of its values. writeToParcel writes
 * only the marker int 1. createFromParcel consumes that int and returns a fresh instance from the
 * no-arg constructor. Whatever the superclass held before parceling is not restored.
 */
package com.garlavio.flowkey.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.g1.data.G1DrumStyleSettings;

public final class FKDrumStyle extends G1DrumStyleSettings implements Parcelable {
    public static final Parcelable.Creator<FKDrumStyle> CREATOR = new ParcelCreator();

    public FKDrumStyle() {
        super();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A single placeholder int keeps the written size non-empty and gives createFromParcel
        // exactly one value to consume.
        out.writeInt(1);
    }

    public static final class ParcelCreator implements Parcelable.Creator<FKDrumStyle> {
        @Override
        public final FKDrumStyle createFromParcel(Parcel parcel) {
            // The marker is read and discarded so the parcel position moves past it; an enclosing
            // object such as FKStyleSettings then reads its next field from the right place.
            parcel.readInt();
            return new FKDrumStyle();
        }

        @Override
        public final FKDrumStyle[] newArray(int size) {
            return new FKDrumStyle[size];
        }
    }
}
