package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable pick of a drum/bass style for one preset slot: the style file, its tempo and its
 * time signature ("4/4"); getFileName exposes resFileName through BasePickInfo.
 */
public final class DrumPickInfo implements BasePickInfo, Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<DrumPickInfo> CREATOR = new Creator();
    private String resFileName;
    private int bpm;
    private String timeSignature;

    public DrumPickInfo(String resFileName, int bpm, String timeSignature) {
        this.resFileName = resFileName;
        this.bpm = bpm;
        this.timeSignature = timeSignature;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public DrumPickInfo(String resFileName, int bpm, String timeSignature, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : resFileName, (mask & 2) != 0 ? 0 : bpm, (mask & 4) != 0 ? null : timeSignature);
    }

    public DrumPickInfo() {
        this(null, 0, null, 7, null);
    }

    /** Reads one from a parcel, in writeToParcel's order. */
    public static DrumPickInfo createFromParcel(Parcel parcel) {
        return CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<DrumPickInfo> {
        @Override
        public final DrumPickInfo createFromParcel(Parcel parcel) {
            return new DrumPickInfo(parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final DrumPickInfo[] newArray(int size) {
            return new DrumPickInfo[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrumPickInfo)) {
            return false;
        }
        DrumPickInfo info = (DrumPickInfo) obj;
        return this.bpm == info.bpm && Intrinsics.areEqual(this.resFileName, info.resFileName)
                && Intrinsics.areEqual(this.timeSignature, info.timeSignature);
    }

    @Override
    public int hashCode() {
        int result = this.resFileName == null ? 0 : this.resFileName.hashCode();
        result = result * 31 + this.bpm;
        return result * 31 + (this.timeSignature == null ? 0 : this.timeSignature.hashCode());
    }

    public final String getResFileName() {
        return this.resFileName;
    }

    public final void setResFileName(String resFileName) {
        this.resFileName = resFileName;
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final String getTimeSignature() {
        return this.timeSignature;
    }

    public final void setTimeSignature(String timeSignature) {
        this.timeSignature = timeSignature;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.resFileName);
        out.writeInt(this.bpm);
        out.writeString(this.timeSignature);
    }

    @Override // com.garlavio.data.BasePickInfo
    public String getFileName() {
        return this.resFileName;
    }
}
