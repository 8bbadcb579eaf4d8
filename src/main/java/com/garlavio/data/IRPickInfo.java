/*
 * Describes a pick choice as an enabled flag plus an optional resource file name. It serves
 * BasePickInfo by returning that name from getFileName. It is Parcelable with the order enabled,
 * then resFileName. equals compares both fields, and setters can change either one.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRPickInfo implements BasePickInfo, Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<IRPickInfo> CREATOR = new Creator();
    private boolean enabled;

    private String resFileName;

    public IRPickInfo(boolean enabled) {
        // Mask 2 replaces only resFileName, so this gives a pick with the given flag and a null
        // file name.
        this(enabled, null, 2, null);
    }

    public IRPickInfo(boolean enabled, String resFileName) {
        this.enabled = enabled;
        this.resFileName = resFileName;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public IRPickInfo(boolean enabled, String resFileName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? null : resFileName);
    }

    /** Reads one from a parcel, in writeToParcel's order. */
    public static IRPickInfo createFromParcel(Parcel parcel) {
        return CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<IRPickInfo> {
        @Override
        public final IRPickInfo createFromParcel(Parcel parcel) {
            // Reads enabled as an int, with nonzero meaning true, then resFileName, matching
            // writeToParcel.
            return new IRPickInfo(parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final IRPickInfo[] newArray(int size) {
            return new IRPickInfo[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IRPickInfo) {
            IRPickInfo info = (IRPickInfo) obj;
            // Intrinsics.areEqual treats two null names as equal and otherwise uses String.equals,
            // so (true, null) equals (true, null).
            if (this.enabled == info.enabled && Intrinsics.areEqual(this.resFileName, info.resFileName)) {
                return true;
            }
        }
        // Other types, null, and differing field values reach Object.equals, which compares
        // identity; an identical object already matched above, so this returns false.
        return super.equals(obj);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getResFileName() {
        return this.resFileName;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setResFileName(String resFileName) {
        this.resFileName = resFileName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.resFileName);
    }

    public IRPickInfo() {
        // Mask 3 sets both bits: enabled becomes false and resFileName null.
        this(false, null, 3, null);
    }

    @Override // com.garlavio.data.BasePickInfo
    public String getFileName() {
        return this.resFileName;
    }
}
