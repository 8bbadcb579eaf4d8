/*
 * Holds one IR body setting: an index, an enable byte, an instrument type that G1IRBodyAllSettings
 * uses to find entries, and a selected file name. It is parcelled field by field, and
 * IrBodySettingsCreator reads the fields back in the same order (index, enable, type, name), which
 * is also the constructor argument order.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class G1IRBodySettings implements Parcelable {
    public static final Parcelable.Creator<G1IRBodySettings> CREATOR = new IrBodySettingsCreator();
    private int index;
    private int instrumentType;
    private byte irBodyEnable;
    private String irBodySelFileName;

    public G1IRBodySettings() {
        // Mask 15 sets all four bits, so the result has zero index, enable and type and a null
        // file name.
        this(0, (byte) 0, 0, null, 15, null);
    }

    public G1IRBodySettings(int index, byte irBodyEnable, int instrumentType, String irBodySelFileName) {
        this.index = index;
        this.irBodyEnable = irBodyEnable;
        this.instrumentType = instrumentType;
        this.irBodySelFileName = irBodySelFileName;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public G1IRBodySettings(int index, byte irBodyEnable, int instrumentType, String irBodySelFileName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 stand for index, irBodyEnable, instrumentType and irBodySelFileName;
        // the marker argument is never read.
        this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? (byte) 0 : irBodyEnable, (mask & 4) != 0 ? 0 : instrumentType, (mask & 8) != 0 ? null : irBodySelFileName);
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getInstrumentType() {
        return this.instrumentType;
    }

    public final byte getIrBodyEnable() {
        return this.irBodyEnable;
    }

    public final String getIrBodySelFileName() {
        return this.irBodySelFileName;
    }

    public int describeContents() {
        return 0;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    public final void setIrBodyEnable(byte irBodyEnable) {
        this.irBodyEnable = irBodyEnable;
    }

    public final void setIrBodySelFileName(String irBodySelFileName) {
        this.irBodySelFileName = irBodySelFileName;
    }

    public String toString() {
        int index = this.index;
        int instrumentType = this.instrumentType;
        // irBodyEnable is left out of this text even though it is parcelled.
        return "G1IRBodySettings(index=" + index + ", instrumentType=" + instrumentType + ", irBodySelFileName=" + this.irBodySelFileName + ")";
    }

    /**
     * Order must match createFromParcel; the enable byte sits between the two ints, so moving it
     * on one side only misreads every later field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
        parcel.writeByte(this.irBodyEnable);
        parcel.writeInt(this.instrumentType);
        parcel.writeString(this.irBodySelFileName);
    }

    public static final class IrBodySettingsCreator implements Parcelable.Creator<G1IRBodySettings> {
        @Override
        public G1IRBodySettings createFromParcel(Parcel parcel) {
            return new G1IRBodySettings(parcel.readInt(), parcel.readByte(), parcel.readInt(), parcel.readString());
        }

        @Override
        public G1IRBodySettings[] newArray(int size) {
            return new G1IRBodySettings[size];
        }
    }
}
