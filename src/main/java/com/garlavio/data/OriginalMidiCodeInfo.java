/*
 * Holds four immutable values: an original code, a simulate code, a drum index and a drum name. It
 * carries them across a Parcel as three ints followed by a string and reads them back in the same
 * order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OriginalMidiCodeInfo implements Parcelable {
    public static final Parcelable.Creator<OriginalMidiCodeInfo> CREATOR = new OriginalMidiCodeInfo.Creator();

    private final int originalCode;
    private final int simulateCode;
    private final int drumIndex;
    private final String drumName;

    public final int getOriginalCode() { return originalCode; }

    public final int getSimulateCode() { return simulateCode; }

    public final int getDrumIndex() { return drumIndex; }

    public final String getDrumName() { return drumName; }

    public int describeContents() {
        return 0;
    }

    public OriginalMidiCodeInfo() {
        // Mask 15 sets all four bits, so this constructor yields 0, 0, 0 and a null drumName.
        this(0, 0, 0, (String)null, 15, (DefaultConstructorMarker)null);
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.originalCode);
        out.writeInt(this.simulateCode);
        out.writeInt(this.drumIndex);
        out.writeString(this.drumName);
    }

    public OriginalMidiCodeInfo(int originalCode, int simulateCode, int drumIndex, String drumName) {
        this.originalCode = originalCode;
        this.simulateCode = simulateCode;
        this.drumIndex = drumIndex;
        this.drumName = drumName;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public OriginalMidiCodeInfo(int originalCode, int simulateCode, int drumIndex, String drumName, int mask,
            DefaultConstructorMarker marker) {
        // Bits 0x1, 0x2 and 0x4 reset the three ints to 0, and bit 0x8 resets drumName to null.
        // For example, mask 0x8 keeps both codes and the index but drops the name.
        this((mask & 1) != 0 ? 0 : originalCode, (mask & 2) != 0 ? 0 : simulateCode, (mask & 4) != 0 ? 0 : drumIndex,
                (mask & 8) != 0 ? null : drumName);
    }

    public static final class Creator implements Parcelable.Creator<OriginalMidiCodeInfo> {
        public OriginalMidiCodeInfo createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the three readInt calls land in
            // originalCode, simulateCode and drumIndex in writeToParcel's order.
            return new OriginalMidiCodeInfo(in.readInt(), in.readInt(), in.readInt(), in.readString());
        }

        public OriginalMidiCodeInfo[] newArray(int size) {
            return new OriginalMidiCodeInfo[size];
        }
    }
}
