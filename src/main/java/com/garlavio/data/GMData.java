/*
 * Holds one resource entry, identified by resId, with bank and program numbers, a favorTime string
 * and a name, and passes it between Android components as a Parcelable. Only isLiked can change
 * after construction; every other field is final. Creator and writeToParcel share the order resId,
 * bank, program, favorTime, resName, isLiked.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GMData implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<GMData> CREATOR = new Creator();
    private final int bank;

    private final String favorTime;

    private boolean isLiked;

    private final String resName;
    private final int program;

    private final int resId;

    public GMData(int resId, int bank, int program, String favorTime, String resName, boolean isLiked) {
        this.resId = resId;
        this.bank = bank;
        this.program = program;
        this.favorTime = favorTime;
        this.resName = resName;
        this.isLiked = isLiked;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GMData(int resId, int bank, int program, String favorTime, String resName, boolean isLiked, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : resId, (mask & 2) != 0 ? 0 : bank, (mask & 4) != 0 ? 0 : program, (mask & 8) != 0 ? null : favorTime, (mask & 16) != 0 ? null : resName, (mask & 32) != 0 ? false : isLiked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<GMData> {
        @Override
        public final GMData createFromParcel(Parcel parcel) {
            // Reads in writeToParcel's order; the last int becomes isLiked, true for any nonzero
            // value.
            return new GMData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final GMData[] newArray(int size) {
            return new GMData[size];
        }
    }

    public final int getBank() {
        return this.bank;
    }

    public final String getFavorTime() {
        return this.favorTime;
    }

    public final int getProgram() {
        return this.program;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getResName() {
        return this.resName;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.resId);
        out.writeInt(this.bank);
        out.writeInt(this.program);
        out.writeString(this.favorTime);
        out.writeString(this.resName);
        out.writeInt(this.isLiked ? 1 : 0);
    }

    public GMData() {
        // Mask 63 sets all six bits, so every argument takes its default: the ints 0, the strings
        // null and isLiked false.
        this(0, 0, 0, null, null, false, 63, null);
    }
}
