/*
 * Pair of byte values, a root and a chord type, with no setters. It crosses a Parcel as exactly
 * two bytes, written and read in the same order.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class G1Chord implements Parcelable {

    public static final int $stable = 8;
    public static final Creator<G1Chord> CREATOR = new ChordCreator();
    private byte root;
    private byte chordType;

    public G1Chord(byte root, byte chordType) {
        this.root = root;
        this.chordType = chordType;
    }

    public byte getRoot() {
        return root;
    }

    public byte getChordType() {
        return chordType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "G1Chord(root=" + root + ", chordType=" + chordType + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel, root first and then chord type; swapping
        // either side swaps the two values on read.
        dest.writeByte(root);
        dest.writeByte(chordType);
    }

    // Parcelable的静态工厂
    public static final class ChordCreator implements Creator<G1Chord> {
        @Override
        public G1Chord createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the first byte read becomes root and the second
            // becomes chordType.
            return new G1Chord(parcel.readByte(), parcel.readByte());
        }

        @Override
        public G1Chord[] newArray(int i) {
            return new G1Chord[i];
        }
    }
}
